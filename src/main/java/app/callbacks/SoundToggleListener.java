/*
 * Stores the sound switch in soundPrefs with inverted storage. Checking the switch removes
 * "keySound" and unchecking it writes "1", so the key is present only while the switch is
 * unchecked.
 */
package app.callbacks;

public final class SoundToggleListener implements android.widget.CompoundButton.OnCheckedChangeListener {
    public final SettingsFragment fragment;

    public SoundToggleListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(android.widget.CompoundButton button, boolean isChecked) {
        SettingsFragment fragment = this.fragment;
        android.content.SharedPreferences.Editor editor = isChecked ? fragment.soundPrefs.edit().remove("keySound") :
                fragment.soundPrefs.edit().putString("keySound", "1");
        editor.apply();
    }
}
