/*
 * Stores the sound switch inversely: checking it removes keySound, unchecking writes "1", so the
 * key's presence means sound is off.
 */
package app.quiz.ui;

import android.widget.CompoundButton;

public final class SoundToggleListener implements CompoundButton.OnCheckedChangeListener {

  public final QuizSettingsFragment settings;

  public SoundToggleListener(QuizSettingsFragment settings) {
    this.settings = settings;
  }

  @Override
  public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    if (isChecked) {
      settings.soundPrefs.edit().remove("keySound").apply();
    } else {
      settings.soundPrefs.edit().putString("keySound", "1").apply();
    }
  }
}
