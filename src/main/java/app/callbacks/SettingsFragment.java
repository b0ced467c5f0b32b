/*
 * Non-cancelable settings dialog that reads and writes four options in the "fileSettings"
 * preferences file: sound, magnify level, colour theme and font. onCreateView styles the dialog,
 * restores each control from its stored string and only then attaches its change listener, so
 * restoring writes nothing. Magnify is saved on each seek bar change; sound, colour and font are
 * handed to separate listener classes. Back, through either the dialog key listener or the
 * activity's back dispatcher, recreates the activity and dismisses the dialog.
 */
package app.callbacks;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.DialogFragment;

import com.prirorio.calculusgame.R;

import java.util.Objects;

/** Settings Fragment. */
public class SettingsFragment
        extends DialogFragment {

    /**
     * Activity.MODE_PRIVATE, so the preferences file is readable only by this app.
     */
    public static final int DEFAULT_MODE =
            Activity.MODE_PRIVATE;
    public SharedPreferences soundPrefs;
    public SharedPreferences magnifyPrefs;
    public SharedPreferences colorPrefs;
    public SharedPreferences fontPrefs;
    public TextView settingsOkButton;
    public TextView rateUsButton;
    public TextView feedbackButton;

    public SwitchCompat soundSwitch;
    public SeekBar magnifySeekBar;
    /**
     * Last seek bar value, set by onProgressChanged and written straight to keyMagnify.
     */
    public int magnifyProgress;
    public RadioGroup colorRadioGroup;
    public RadioGroup fontRadioGroup;
    public RadioButton colorRadioButton1;
    public RadioButton colorRadioButton2;
    public RadioButton fontRadioButton1;
    public RadioButton fontRadioButton2;

    @Override
    public final View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root =
                inflater.inflate(
                        R.layout.settings_game,
                        container,
                        false);

        // Runs only when getDialog() and its window exist; otherwise the dialog styling below is skipped.
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog()
                    .getWindow()
                    .setBackgroundDrawable(
                            new ColorDrawable(Color.TRANSPARENT));
            getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            getDialog().setCanceledOnTouchOutside(false);

            setCancelable(false);
            getDialog().setCancelable(false);
            // The dialog is not cancelable, so Back on it is handed to the Back callback below.
            getDialog().setOnKeyListener((dialog, keyCode, event) -> {
                // Both key actions of Back are consumed, but only ACTION_UP forwards it, so one
                // press triggers the back callback once.
                if (keyCode != KeyEvent.KEYCODE_BACK) return false;
                if (event.getAction() == KeyEvent.ACTION_UP) {
                    requireActivity().getOnBackPressedDispatcher().onBackPressed();
                }
                return true;
            });

            getDialog()
                    .getWindow()
                    .setBackgroundDrawableResource(
                            R.drawable.dialog_bg);
        }

        // All four fields open the same "fileSettings" file; the options are told apart only by
        // key.
        soundPrefs = requireActivity().getSharedPreferences("fileSettings", DEFAULT_MODE);
        magnifyPrefs = requireActivity().getSharedPreferences("fileSettings", DEFAULT_MODE);
        colorPrefs = requireActivity().getSharedPreferences("fileSettings", DEFAULT_MODE);
        fontPrefs = requireActivity().getSharedPreferences("fileSettings", DEFAULT_MODE);

        settingsOkButton = root.findViewById(R.id.settingsOk);
        soundSwitch = root.findViewById(R.id.soundOnOff);
        magnifySeekBar = root.findViewById(R.id.magnifyBar);
        colorRadioButton1 = root.findViewById(R.id.radioButton1);
        colorRadioButton2 = root.findViewById(R.id.radioButton2);
        fontRadioButton1 = root.findViewById(R.id.radioButton3);
        fontRadioButton2 = root.findViewById(R.id.radioButton4);
        colorRadioGroup = root.findViewById(R.id.radios);
        fontRadioGroup = root.findViewById(R.id.radiosFont);
        rateUsButton = root.findViewById(R.id.rate_us);
        feedbackButton = root.findViewById(R.id.feedback);

        // Range 0 to 40; startup turns a stored value v into portrait zoom 1.5 + v/100 and
        // landscape zoom 1.25 + v/500.
        magnifySeekBar.setMax(40);

        // An empty keyMagnify means never set and shows 0; a stored non-numeric string would make
        // parseInt throw.
        if (Objects.equals(magnifyPrefs.getString("keyMagnify", ""), "")) {
            magnifySeekBar.setProgress(0);
        } else {
            magnifySeekBar.setProgress(
                    Integer.parseInt(
                            Objects.requireNonNull(magnifyPrefs.getString("keyMagnify", ""))));
        }

        magnifySeekBar.setOnSeekBarChangeListener(
                new SeekBar.OnSeekBarChangeListener() {
                    @Override
                    public void onProgressChanged(
                            SeekBar seekBar, int progress, boolean fromUser) {
                        // Each change, dragged or programmatic, is written immediately as a
                        // decimal string.
                        magnifyProgress = progress;
                        magnifyPrefs
                                .edit()
                                .putString("keyMagnify", String.valueOf(magnifyProgress))
                                .apply();
                    }

                    @Override
                    public void onStartTrackingTouch(SeekBar seekBar) {}

                    @Override
                    public void onStopTrackingTouch(SeekBar seekBar) {}
                });

        // Any non-empty keySound value shows sound as off; an empty one keeps the switch state
        // from the layout.
        if (!(Objects.equals(soundPrefs.getString("keySound", ""), ""))) {
            soundSwitch.setChecked(false);
        }

        soundSwitch.setOnCheckedChangeListener(new SoundToggleListener(this));

        // keyBlue empty selects the first colour button and any stored value the second; keyFont
        // works the same way for the font buttons.
        if (Objects.equals(colorPrefs.getString("keyBlue", ""), "")) {
            colorRadioButton1.setChecked(true);
        } else {
            colorRadioButton2.setChecked(true);
        }
        colorRadioGroup.setOnCheckedChangeListener(new BlueThemeListener(this));

        if (fontPrefs.getString("keyFont", "").equals("")) {
            fontRadioButton1.setChecked(true);
        } else {
            fontRadioButton2.setChecked(true);
        }

        fontRadioGroup.setOnCheckedChangeListener(new FontChoiceListener(this));

        settingsOkButton.setOnClickListener(new b6.ViewClickListener(2, this));
        rateUsButton.setOnClickListener(new MultiActionListener(2, this));
        feedbackButton.setOnClickListener(new ActionClickListener(2, this));

        // The callback is tied to the activity's lifecycle and enabled from the start, so it takes
        // Back before callbacks added earlier.
        requireActivity().getOnBackPressedDispatcher()
                .addCallback(
                        requireActivity(),
                        new OnBackPressedCallback(true) {
                            @Override
                            public final void handleOnBackPressed() {
                                // The activity is rebuilt with its transition animation suppressed
                                // by overridePendingTransition(0, 0), then the dialog is
                                // dismissed.
                                requireActivity().recreate();
                                requireActivity().overridePendingTransition(0, 0);
                                dismiss();
                            }
                        });
        return root;
    }
}
