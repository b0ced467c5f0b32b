/*
 * Switches on kind and casts target to the screen that kind expects. Kind 0 shows the basic
 * screen's solution for the current question, 1 closes the game screen's alert dialog, 2 closes
 * the tutor dialog, and 3 opens the quiz's download message. Any other kind opens a mail composer
 * with a subject from the settings fragment.
 */
package app.callbacks;

import android.content.Intent;
import android.net.Uri;
import android.text.Html;
import android.view.View;

import app.quiz.ui.QuizSettingsFragment;
import com.prirorio.calculusgame.R;
import com.prirorio.calculusgame.game.BasicActivity;
import com.prirorio.calculusgame.game.GameActivity;
import com.prirorio.calculusgame.game.TutorDialogFragment;
import com.prirorio.calculusgame.quiz.QuizMain;

public final class HintClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public HintClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override public void onClick(View v) {
        switch(kind) {
            case 2:
            {
                TutorDialogFragment tdf = (TutorDialogFragment)target;
                tdf.fadeIn(tdf.nextButton);
                // Destroying the WebView frees it before the dialog closes; after destroy it must
                // not be used again.
                tdf.webView.destroy();
                tdf.dismiss();

            }
            break;
            case 3:
            {
                QuizMain qm = (QuizMain)target;
                // The menu button animates, then the download dialog opens with title, message and
                // two button string resources.
                qm.animateButton(qm.menuButton);
                qm.showMessageDialog(R.string.download_title,R.string.download_message,
                        R.string.download_App, R.string.cancel);
            }
            break;
            default:
            {
                androidx.fragment.app.Fragment fragment
                        = (QuizSettingsFragment)target;
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("mailto:support@app-developer.example"));
                intent.putExtra(Intent.EXTRA_SUBJECT, "CALCULUS PRO");
                // startActivity throws ActivityNotFoundException when no installed app handles the
                // mailto URI.
                fragment.startActivity(intent);
            }
            break;
            case 1:
            {
                GameActivity activity = (GameActivity)target;
                // Only dismisses the alert; no other game state changes.
                activity.alertDialog.dismiss();
            }
            break;
            // Questions 1 to 13 show a stored solution, and 14 to 24 show one built here from
            // HTML; any other currentQuestion leaves the solution view unchanged.
            case 0:
            {
                BasicActivity activity = (BasicActivity)target;
                // Entry 4 is read, so every choiceList array must hold at least five entries or an
                // ArrayIndexOutOfBoundsException is thrown.
                if(activity.currentQuestion == 1) activity.solutionView.setText(activity.choiceList1[4]);
                if(activity.currentQuestion == 2) activity.solutionView.setText(activity.choiceList2[4]);
                if(activity.currentQuestion == 3) activity.solutionView.setText(activity.choiceList3[4]);
                if(activity.currentQuestion == 4) activity.solutionView.setText(activity.choiceList4[4]);
                if(activity.currentQuestion == 5) activity.solutionView.setText(activity.choiceList5[4]);
                if(activity.currentQuestion == 6) activity.solutionView.setText(activity.choiceList6[4]);
                if(activity.currentQuestion == 7) activity.solutionView.setText(activity.choiceList7[4]);
                if(activity.currentQuestion == 8) activity.solutionView.setText(activity.choiceList8[4]);
                if(activity.currentQuestion == 9) activity.solutionView.setText(activity.choiceList9[4]);
                if(activity.currentQuestion == 10) activity.solutionView.setText(activity.choiceList10[4]);
                if(activity.currentQuestion == 11) activity.solutionView.setText(activity.choiceList11[4]);
                if(activity.currentQuestion == 12) activity.solutionView.setText(activity.choiceList12[4]);
                if(activity.currentQuestion == 13) activity.solutionView.setText(activity.choiceList13[4]);
                // Html.fromHtml turns sup into a raised span and each small into a smaller size,
                // so the fraction in the exponent is raised and shrunk twice; question 14 shows
                // 3/8 x to the power 4/3 plus c.
                if(activity.currentQuestion == 14) activity.solutionView.setText(
                        Html.fromHtml(" = ³⁄₈ x<sup><small>" +
                        "<small>⁴⁄₃</small></small></sup> + c"));
                if(activity.currentQuestion == 15) activity.solutionView.setText(
                        Html.fromHtml(" = ⁴⁄₉ x<sup><small>" +
                        "<small>³⁄₂</small></small></sup> + c"));
                if(activity.currentQuestion == 16) activity.solutionView.setText(
                        Html.fromHtml(" = ⁴⁄₂₅ x<sup><small>" +
                        "<small>⁵⁄₂</small></small></sup> + c"));
                if(activity.currentQuestion == 17) activity.solutionView.setText(
                        Html.fromHtml(" = – x<sup><small>" +
                        "<small>¹⁄₃</small></small></sup> + c"));
                if(activity.currentQuestion == 18) activity.solutionView.setText(
                        Html.fromHtml(" = ²⁄₃ x<sup><small>" +
                        "<small>³⁄₂</small></small></sup> + c"));
                if(activity.currentQuestion == 19) activity.solutionView.setText(
                        Html.fromHtml(" = ²⁄₅ x<sup><small>" +
                        "<small>⁵⁄₂</small></small></sup> + c"));
                // Negative exponents are written as text inside the tags, so question 20 shows
                // minus 1/3 x to the power minus 3 plus c.
                if(activity.currentQuestion == 20) activity.solutionView.setText(
                        Html.fromHtml(" = – ¹⁄₃ x<sup><small>" +
                        "<small> – 3</small></small></sup> + c"));
                if(activity.currentQuestion == 21) activity.solutionView.setText(
                        Html.fromHtml(" = – ³⁄₄ x<sup><small>" +
                        "<small> – 4</small></small></sup> + c"));
                if(activity.currentQuestion == 22) activity.solutionView.setText(
                        Html.fromHtml(" = – 2 x<sup><small>" +
                        "<small> ¹⁄₂</small></small></sup> + c"));
                // Question 23 has two raised exponents in one string, giving 4/5 x to the 5/2 plus
                // 4 x to the 1/2 plus c.
                if(activity.currentQuestion == 23) activity.solutionView.setText(
                        Html.fromHtml(" = ⁴⁄₅x<sup><small>" +
                        "<small> ⁵⁄₂</small></small></sup> + 4x<sup><small>" +
                        "<small> ¹⁄₂ </small></small></sup> + c"));
                // Question 24 mixes a Unicode superscript for x⁵ with tagged exponents for the
                // negative powers minus 2 and minus 1.
                if(activity.currentQuestion == 24) activity.solutionView.setText(
                        Html.fromHtml(" = ¹⁄₅ x⁵ – ¹⁄₂ x<sup><small>" +
                        "<small> – 2</small></small></sup> – x <sup><small>" +
                        "<small> – 1 </small></small></sup> + c"));
            }
            break;
        }
    }
}
