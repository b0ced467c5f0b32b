/*
 * Dialog-style start screen that greets a first-time or returning user, depending on whether the
 * welcome key in fileQuiz is non-empty. For a returning user, onCreate builds a resume message
 * from the saved chapter, method, level and question, and the shared click listener reopens the
 * matching game activity or QuizMain. For a new user, the close layout is hidden and continue
 * records the welcome key. Reset clears that key, sets keyLogin to 0 and returns to LoginActivity.
 */
package com.prirorio.calculusgame.startups;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prirorio.calculusgame.R;
import com.prirorio.calculusgame.game.BasicActivity;
import com.prirorio.calculusgame.game.DefiniteActivity;
import com.prirorio.calculusgame.game.ReverseActivity;
import com.prirorio.calculusgame.quiz.QuizMain;

import androidx.appcompat.app.AppCompatActivity;

import prefs.PrefsHelper;

import text.TextUtil;

import java.util.Objects;

public class WelcomeActivity extends AppCompatActivity {
    public TextView continueButton;
    public LinearLayout closeLayout;
    public TextView cancelButton;
    public TextView welcomeTextView;
    public TextView usernameView;
    public TextView resetButton;
    public TextView resumeTextView;
    /**
     * All of these preference fields point to only two files, fileQuiz and fileMath, so several of
     * them read and write the same store.
     */
    public SharedPreferences userPrefs;
    public SharedPreferences quizPrefs;
    public SharedPreferences loginPrefs;
    public SharedPreferences welcomePrefs;
    public SharedPreferences questionPrefs;
    public SharedPreferences levelPrefs;
    public SharedPreferences chapterPrefs;
    public SharedPreferences methodPrefs;
    public String chapter;
    public String method;
    public int level;
    public int question;


    @Override
    public void onBackPressed() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {




        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);



        overridePendingTransition(R.anim.anim_in, 0);


        continueButton = (TextView) findViewById(R.id.continueBtn);
        closeLayout = (LinearLayout) findViewById(R.id.closeLayout);
        cancelButton = (TextView) findViewById(R.id.cancelBtn);
        welcomeTextView = (TextView) findViewById(R.id.welcomeText);
        usernameView = (TextView) findViewById(R.id.username);
        resetButton = (TextView) findViewById(R.id.resetBtn);
        resumeTextView = (TextView) findViewById(R.id.resumeText);
        userPrefs = getSharedPreferences("fileQuiz", Context.MODE_PRIVATE);
        quizPrefs = getSharedPreferences("fileQuiz", Context.MODE_PRIVATE);
        loginPrefs = getSharedPreferences("fileQuiz", Context.MODE_PRIVATE);

        welcomePrefs = getSharedPreferences("fileMath", Context.MODE_PRIVATE);


        questionPrefs = getSharedPreferences("fileMath", Context.MODE_PRIVATE);
        levelPrefs = getSharedPreferences("fileQuiz", Context.MODE_PRIVATE);
        chapterPrefs = getSharedPreferences("fileMath", Context.MODE_PRIVATE);
        methodPrefs = getSharedPreferences("fileMath", Context.MODE_PRIVATE);
        // The stored user name is shown in upper case, or an empty string when it is unset.
        usernameView.setText(Objects.requireNonNull(userPrefs.getString("keyUser", "")).toUpperCase());

        // setting welcome back key to be false
        welcomePrefs.edit().putBoolean("keyWelcome", false).apply();

        if (!quizPrefs.getString("welcome", "").equals("")) {
            welcomeTextView.setText(R.string.welcome_back);

            String resumeMsg;
            chapter = chapterPrefs.getString("gameChapter", "");
            // Level and question are stored as strings; a missing entry gives 1, and a non-numeric
            // one throws NumberFormatException.
            level = Integer.parseInt(levelPrefs.getString("quizLevel", "1"));
            question = Integer.parseInt(questionPrefs.getString("gameQuestion", "1"));
            // Chapter GAME shows the saved game method. Any chapter other than C1 or C3, including
            // the empty default, is shown as DIFFERENTIATION.
            if (chapter.equals("GAME"))
            {
                method = methodPrefs.getString("keyMethod", "");
                resumeMsg = "You were playing " + method; // the text after you were playing will be replaced with the game method

            } else {
                if (chapter.equals("C1")) {
                    method = "INTEGRATION";
                } else if (chapter.equals("C3")) {
                    method = "DIFFERENTIALS";
                } else {
                    method = "DIFFERENTIATION";
                }
                resumeMsg = "You left off at " + method + " – LEVEL " + level;
            }
            // For example, chapter C1 at level 2 gives the prefix "You left off at INTEGRATION –
            // LEVEL 2", which TextUtil.build receives with " – QUESTION " appended, plus the
            // question number and the closing question.
            resumeMsg = TextUtil.build(new StringBuilder(resumeMsg).append(" – QUESTION "), question, ". Do you want to resume at that spot?");

            resumeTextView.setText(resumeMsg);
        } else {
            welcomeTextView.setText(R.string.welcome1);
            // A new user has nothing to resume, so the close layout is hidden and continue is
            // relabelled as start.
            closeLayout.setVisibility(View.GONE);
            continueButton.setText(R.string.start);
        }


        cancelButton.setOnClickListener(onClickListener);
        resetButton.setOnClickListener(onClickListener);
        continueButton.setOnClickListener(onClickListener);
        // prevent dismiss on touch outside
        setFinishOnTouchOutside(false);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * One listener serves all three buttons and tells them apart by comparing the clicked view
     * with the fields.
     */
    public final View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v == continueButton) {
                // returning user: reopen the screen they left off at

                if (!quizPrefs.getString("welcome", "").equals("")) {

                    // chapter was set in onCreate's returning-user branch. For GAME, the method is
                    // read again and matched against three names; if none matches, no activity
                    // starts but the screen still finishes.
                    if (chapter.equals("GAME")) {

                        method = methodPrefs.getString("keyMethod", "");
                        if (method.equals("BASIC INTEGRALS")) {

                            startActivity(new Intent(WelcomeActivity.this, BasicActivity.class));
                        }
                        if (method.equals("REVERSE DIFFERENTIATION")) {

                            startActivity(new Intent(WelcomeActivity.this, ReverseActivity.class));
                        }
                        if (method.equals("DEFINITE INTEGRALS")) {
                            startActivity(new Intent(WelcomeActivity.this, DefiniteActivity.class));
                        }


                    } else {
                        startActivity(new Intent(WelcomeActivity.this, QuizMain.class));
                    }
                } else {
                    // first start: remember that the welcome screen was shown
                    PrefsHelper.putString(quizPrefs, "welcome", "1");
                }

                // Both the resume path and the first-start path close this screen with the
                // anim_out exit transition.
                finish();
                overridePendingTransition(0, R.anim.anim_out);

            }


            if (v == cancelButton) {
                finish();
                overridePendingTransition(0, R.anim.anim_out);
            }
            if (v == resetButton) {
                // forget the welcome state and log the user out
                quizPrefs.edit().remove("welcome").apply();
                loginPrefs.edit().putString("keyLogin", "0").apply();

                // Unlike cancel and continue, this exit runs without the anim_out transition.
                startActivity(new Intent(WelcomeActivity.this, LoginActivity.class));



                finish();

            }
        }
    };
}
