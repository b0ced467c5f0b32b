package app.chapter;

import android.content.Intent;

import com.prirorio.calculusgame.dashboard.MainDashboard;
import com.prirorio.calculusgame.startups.LoginActivity;
import com.prirorio.calculusgame.startups.WelcomeActivity;

/**
 * Run on the UI thread 1.2 s after the dashboard opens. While the splash's "keyWelcome" flag
 * (fileMath) is set, it opens LoginActivity when no "keyUser" name is saved in fileQuiz, and
 * WelcomeActivity otherwise; WelcomeActivity clears the flag.
 */
public final class LoginOrWelcomeRunnable implements Runnable {
    public final MainDashboard dashboard;

    public LoginOrWelcomeRunnable(MainDashboard mainDashboard) {
        dashboard = mainDashboard;
    }

    @Override
    public void run() {
        // With keyWelcome false or absent, nothing opens.
        if (dashboard.mathPrefs.getBoolean("keyWelcome", false)) {
            // A stored empty name counts the same as no name.
            if (dashboard.quizPrefs.getString("keyUser", "").equals("")) {
                dashboard.startActivity(new Intent(dashboard, LoginActivity.class));
            } else {
                dashboard.startActivity(new Intent(dashboard, WelcomeActivity.class));
            }
        }
    }
}
