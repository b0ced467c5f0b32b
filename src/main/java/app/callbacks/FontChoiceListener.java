/*
 * Reacts to the font radio group by updating the "keyFont" entry in the fragment's fontPrefs.
 * Checking radioButton4 stores "1", checking radioButton3 removes the key, and any other id leaves
 * the preferences unchanged.
 */
package app.callbacks;

import com.prirorio.calculusgame.R;

public final class FontChoiceListener implements android.widget.RadioGroup.OnCheckedChangeListener {
    public final SettingsFragment fragment;

    public FontChoiceListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(android.widget.RadioGroup group, int checkedId) {
        SettingsFragment fragment = this.fragment;
        android.content.SharedPreferences.Editor editor;
        if (checkedId == R.id.radioButton4) {
            editor = fragment.fontPrefs.edit().putString("keyFont", "1");
            editor.apply();
        } else if (checkedId == R.id.radioButton3) {
            editor = fragment.fontPrefs.edit().remove("keyFont");
            editor.apply();
        }
    }
}
