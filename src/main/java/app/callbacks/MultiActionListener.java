/*
 * Shares one click listener across unrelated screens, choosing the behavior by the action code and
 * casting target to the type that code expects. Code 0 closes a DefiniteActivity's message dialog,
 * 1 starts a purchase of the first product, 2 opens the app's store page from settings, 3 resumes
 * the quiz with a fresh question, and any other code handles login.
 */
package app.callbacks;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.prirorio.calculusgame.game.DefiniteActivity;
import com.prirorio.calculusgame.game.GameActivity;
import com.prirorio.calculusgame.quiz.QuizMain;
import com.prirorio.calculusgame.startups.LoginActivity;
import com.prirorio.calculusgame.startups.WelcomeActivity;

public final class MultiActionListener implements View.OnClickListener {
    public final int action;
    public final Object target;

    public MultiActionListener(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            // The target must match the type each code casts to, or the click throws
            // ClassCastException.
            case 0:
                DefiniteActivity definiteActivity = (DefiniteActivity) target;
                definiteActivity.playSound(definiteActivity.touchSoundId);
                definiteActivity.messageDialog.dismiss();
                break;
            case 1:
                GameActivity gameActivity = (GameActivity) target;
                // productList must hold at least one entry, or get(0) throws.
                gameActivity.launchPurchaseFlow(gameActivity.productList.get(0));
                break;
            case 2:
                SettingsFragment settingsFragment = (SettingsFragment) target;
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.prirorio.calculusgame"));
                settingsFragment.startActivity(intent);
                break;
            case 3:
                QuizMain q = (QuizMain) target;
                q.playSound(q.clickSound);
                q.refreshQuestion();
                q.quizDialog.dismiss();
                // Unpausing comes last, after the new question is loaded and the dialog is closed.
                q.setPaused(false);
                break;
            default:
                LoginActivity loginActivity = (LoginActivity) target;
                // An empty username shows a toast and keeps the login screen open. The text is not
                // trimmed, so a name made only of spaces passes.
                if (loginActivity.usernameField.getText().toString().length() < 1) {
                    Toast.makeText(loginActivity, "Please enter Username", Toast.LENGTH_LONG).show();
                } else {
                    // The name is saved under "keyUser" before WelcomeActivity starts, and finish
                    // removes the login screen from the back stack.
                    loginActivity.prefs.edit().putString("keyUser", loginActivity.usernameField.getText().toString()).apply();
                    loginActivity.startActivity(new Intent(loginActivity, WelcomeActivity.class));
                    loginActivity.finish();
                }
                break;
        }
    }
}
