/*
 * Reacts to the settings theme radio group by updating the "keyBlue" entry in the fragment's
 * colorPrefs. Checking radioButton2 stores "1", checking radioButton1 removes the key, and any
 * other id leaves the preferences unchanged.
 */
package app.callbacks;

import com.prirorio.calculusgame.R;

public final class BlueThemeListener implements android.widget.RadioGroup.OnCheckedChangeListener {
    public final SettingsFragment fragment;

    public BlueThemeListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(android.widget.RadioGroup group, int checkedId) {
        SettingsFragment fragment = this.fragment;
        android.content.SharedPreferences.Editor editor;
        if (checkedId == R.id.radioButton2) {
            editor = fragment.colorPrefs.edit().putString("keyBlue", "1");
            editor.apply();
        } else if (checkedId == R.id.radioButton1) {
            editor = fragment.colorPrefs.edit().remove("keyBlue");
            editor.apply();
        }
    }
}
