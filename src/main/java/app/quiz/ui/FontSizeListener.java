/*
 * Saves the font size chosen in a radio group into settings.fontPrefs as three string flags: the
 * chosen size's key gets "1" and the other two are cleared to "". Some writes go through
 * PrefsHelper.putString and others through edit().apply(), each as a separate edit.
 */
package app.quiz.ui;

import android.widget.RadioGroup;

import com.prirorio.calculusgame.R;

import prefs.PrefsHelper;

public final class FontSizeListener implements RadioGroup.OnCheckedChangeListener {

  public final QuizSettingsFragment settings;

  public FontSizeListener(QuizSettingsFragment settings) {
    this.settings = settings;
  }

  @Override
  public void onCheckedChanged(RadioGroup group, int checkedId) {
    if (checkedId == R.id.smallFont) {
      PrefsHelper.putString(settings.fontPrefs, "keySmall", "1");
      settings.fontPrefs.edit().putString("keyLarge", "").apply();
      settings.fontPrefs.edit().putString("keyMedium", "").apply();
    } else if (checkedId == R.id.mediumFont) {
      PrefsHelper.putString(settings.fontPrefs, "keyMedium", "1");
      PrefsHelper.putString(settings.fontPrefs, "keySmall", "");
      settings.fontPrefs.edit().putString("keyLarge", "").apply();
    } else if (checkedId == R.id.largeFont) {
      PrefsHelper.putString(settings.fontPrefs, "keyLarge", "1");
      settings.fontPrefs.edit().putString("keySmall", "").apply();
      settings.fontPrefs.edit().putString("keyMedium", "").apply();
    } else if (checkedId == R.id.defaultFont) {
      PrefsHelper.putString(settings.fontPrefs, "keyLarge", "");
      PrefsHelper.putString(settings.fontPrefs, "keyMedium", "");
      settings.fontPrefs.edit().putString("keySmall", "").apply();
    } else {
      // Ids other than the four size buttons leave the preferences unchanged.
      return;
    }
  }
}
