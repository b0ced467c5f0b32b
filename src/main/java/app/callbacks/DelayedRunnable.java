/*
 * Deferred startup work chosen by type: type 0 restores a game session from SharedPreferences into
 * the GameActivity held by a StartTask payload, and every other type checks network reachability
 * for a QuizMain payload. The payload must match the type, because each branch casts it and a
 * mismatch throws ClassCastException. The session path rebuilds question, progress, zoom factors,
 * coins and the equation spinner, calling onQuestionChanged, loadProgress and updateProgress more
 * than once along the way.
 */
package app.callbacks;

import android.widget.ArrayAdapter;

import com.prirorio.calculusgame.R;
import com.prirorio.calculusgame.game.GameActivity;
import com.prirorio.calculusgame.game.GameActivity.StartTask;
import com.prirorio.calculusgame.quiz.QuizMain;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Objects;

public final class DelayedRunnable
        implements Runnable {

    public final int type;
    public final Object payload;

    public DelayedRunnable(int type, Object payload) {

        this.type = type;
        this.payload = payload;
    }

    @Override
    public final void run() {

        switch (this.type) {
            default: {

                QuizMain quizMain = (QuizMain) this.payload;

                try {

                    // A returned InetAddress never equals the String "", so a lookup that returns
                    // sets networkFlag to 1; only UnknownHostException yields 0.
                    if (!InetAddress.getByName("www.google.com").equals("")) {

                        quizMain.networkFlag = 1;

                    } else {

                        quizMain.networkFlag = 0;
                    }

                } catch (UnknownHostException e) {

                    e.printStackTrace();
                    quizMain.networkFlag = 0;
                }
                return;
            }

            case 0: {

                StartTask startTask = (StartTask) this.payload;
                GameActivity gameActivity = startTask.activity;

                // An empty or missing "question" means no saved session: the player starts at
                // question 1, stage 1, with no moves or claps, and sees the intro.
                if (gameActivity.questionPrefs.getString("question", "").equals("")) {

                    gameActivity.currentQuestion = 1;
                    gameActivity.stage = 1;
                    gameActivity.moves = 0;
                    gameActivity.clapCount = 0;
                    gameActivity.showIntroDialog();

                } else {

                    // Values are stored as strings; a non-numeric one makes parseInt throw
                    // NumberFormatException.
                    gameActivity.currentQuestion =
                            Integer.parseInt(
                                    Objects.requireNonNull(
                                            gameActivity.questionPrefs.getString("question", "0")));

                    gameActivity.onQuestionChanged();
                    gameActivity.loadProgress();
                }

                gameActivity.onQuestionChanged();
                gameActivity.updateMovesDisplay();
                gameActivity.progressPrefs
                        .edit()
                        .putString("keyClapCount", String.valueOf(gameActivity.clapCount))
                        .apply();
                gameActivity.updateProgress();
                gameActivity.saveStage();

                // keyMagnify holds the settings seek bar value, 0 to 40. Example: 20 gives 20/100
                // + 1.5 = 1.7 portrait and 20/500 + 1.25 = 1.29 landscape; 40 gives 1.9 and 1.33.
                if (gameActivity.magnifyPrefs.getString("keyMagnify", "").equals("")) {

                    gameActivity.portraitZoom = 1.5f;
                    gameActivity.landscapeZoom = 1.25f;

                } else {

                    String magnify =
                            Objects.requireNonNull(gameActivity.magnifyPrefs.getString("keyMagnify", ""));
                    gameActivity.portraitZoom =
                            (Integer.parseInt(magnify) / 100.0f) + 1.5f;

                    gameActivity.landscapeZoom =
                            (Integer.parseInt(magnify) / 500.0f) + 1.25f;
                }

                // Coins are loaded only when keyPremium is empty; a player with no saved coins
                // starts with 100.
                if (gameActivity.premiumPrefs.getString("keyPremium", "").equals("")) {

                    int coins;
                    if (gameActivity
                            .coinPrefs
                            .getString("keyCoins", "")
                            .equals("")) {

                        coins = 100;
                    } else {
                        coins =
                                Integer.parseInt(gameActivity.coinPrefs.getString("keyCoins", ""));
                    }

                    gameActivity.coins = coins;
                    gameActivity.updateCoinsDisplay();
                }

                gameActivity.onLevelStart();
                ArrayAdapter spinnerAdapter =
                        new ArrayAdapter<>(
                                gameActivity,
                                R.layout.spinner_item,
                                gameActivity.spannedList);

                spinnerAdapter.setDropDownViewResource(R.layout.spinner_drop_down_item);
                gameActivity.equationSpinner.setAdapter(spinnerAdapter);
                // The spinner is 0-based while questions start at 1, so question 5 selects index
                // 4.
                gameActivity.equationSpinner.setSelection(gameActivity.currentQuestion - 1);
                gameActivity.onQuestionChanged();
                gameActivity.loadProgress();
                gameActivity.updateProgress();


                // The selection listener is attached only after the selection and progress have
                // been restored.
                gameActivity.equationSpinner.setOnItemSelectedListener(new QuestionSpinnerListener(gameActivity));

                return;
            }
        }
    }
}
