/*
 * Builds the settings dialog: it styles the dialog window, then restores the sound switch and font
 * size choice from the "fileQuiz" preferences. Changes and the OK, rate, feedback and policy taps
 * go to listeners that receive this fragment. While the fragment is active, back recreates the
 * host activity without a transition and closes the dialog. Views are kept in public fields so
 * those listeners can reach them.
 */
package app.quiz.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.DialogFragment;

import app.callbacks.ActionClickListener;
import app.callbacks.ButtonClickListener;
import app.callbacks.HintClickListener;
import app.callbacks.NextQuestionClickListener;

import com.prirorio.calculusgame.R;

import java.util.Objects;

public class QuizSettingsFragment extends DialogFragment {

    /**
     * Both preference fields open the same file, fileQuiz, so the sound and font keys live side by
     * side.
     */
    public SharedPreferences soundPrefs;
    public SharedPreferences fontPrefs;
    public TextView okButton, rateUsView, feedbackView, policyView;
    public SwitchCompat soundSwitch;
    public RadioGroup fontGroup;
    public RadioButton defaultFontButton, mediumFontButton, largeFontButton, smallFontButton;
    public static final int NO_FLAGS = 0;

    //Set Menu Themes and Backgrounds
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.quiz_settings, container, false);
        Dialog dialog = getDialog();
        // Window setup runs only when the fragment is shown as a dialog that has a window;
        // otherwise only the view is built.
        if (null != dialog) {
            if (null != dialog.getWindow()) {
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
                // Neither an outside tap nor a cancel closes the dialog; it closes through dismiss
                // calls such as the back handler's.
                dialog.setCanceledOnTouchOutside(false);
                setCancelable(false);
                dialog.getWindow().setBackgroundDrawableResource(R.drawable.dialog_bg);
            }
        }
        soundPrefs = requireActivity().getSharedPreferences("fileQuiz", Context.MODE_PRIVATE);
        fontPrefs = requireActivity().getSharedPreferences("fileQuiz", Context.MODE_PRIVATE);
        okButton = (TextView) view.findViewById((R.id.settingsOk));
        soundSwitch = view.findViewById(R.id.soundOnOff);
        fontGroup = view.findViewById(R.id.radiosFont);
        defaultFontButton = (RadioButton) view.findViewById(R.id.defaultFont);
        mediumFontButton = (RadioButton) view.findViewById(R.id.mediumFont);
        largeFontButton = (RadioButton) view.findViewById(R.id.largeFont);
        smallFontButton = (RadioButton) view.findViewById(R.id.smallFont);
        rateUsView = (TextView) view.findViewById(R.id.rate_us);
        feedbackView = (TextView) view.findViewById(R.id.feedback);
        policyView = (TextView) view.findViewById(R.id.policy);
        String sTemp = soundPrefs.getString("keySound", "");
        // Any stored keySound value turns the switch off; an empty or missing value leaves the
        // switch in its layout default.
        if (!Objects.equals(sTemp, "")) soundSwitch.setChecked(false);

        // Listeners are attached only after the saved states are restored, so setting those states
        // does not fire them as if the user had made a change.
        soundSwitch.setOnCheckedChangeListener(new SoundToggleListener(this));

        // The font keys are checked in the order small, medium, large, and the first holding "1"
        // wins; with none, the default button is checked. For example, keySmall "" and keyMedium
        // "1" checks medium, whatever keyLarge holds.
        if (fontPrefs.getString("keySmall", "").equals("1")) {
            smallFontButton.setChecked(true);
        } else if (fontPrefs.getString("keyMedium", "").equals("1")) {
            mediumFontButton.setChecked(true);
        } else if (fontPrefs.getString("keyLarge", "").equals("1")) {
            largeFontButton.setChecked(true);
        } else {
            defaultFontButton.setChecked(true);
        }

        fontGroup.setOnCheckedChangeListener(new FontSizeListener(this));

        okButton.setOnClickListener(new ActionClickListener(4, this));
        rateUsView.setOnClickListener(new ButtonClickListener(4, this));
        feedbackView.setOnClickListener(new HintClickListener(4, this));
        policyView.setOnClickListener(new NextQuestionClickListener(2,this));

        // The callback is enabled from the start and registered with this fragment as owner, so it
        // acts only while the fragment is started and is removed when the fragment is destroyed.
        OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            @Override
            public final void handleOnBackPressed() {
                // Recreate rebuilds the host activity, and the zero arguments to
                // overridePendingTransition suppress its enter and exit animations.
                requireActivity().recreate();
                requireActivity().overridePendingTransition(0, 0);
                dismiss();
            }
        };
        requireActivity().getOnBackPressedDispatcher().addCallback(this, callback);

        return view;
    }

}
