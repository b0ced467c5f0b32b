/*
 * Runs the action tied to a big-dialog button and then dismisses bigDialog. The action is picked
 * by the string resource id passed at construction. Start may show the one-time intro, watch and
 * watchNow go through the rewarded-ad check, download opens the pro game link, and clear wipes the
 * drop grid along with its saved progress.
 */
package app.callbacks;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import prefs.PrefsHelper;

import com.prirorio.calculusgame.R;
import com.prirorio.calculusgame.game.GameActivity;

import java.util.Objects;

public final class GameButtonListener implements View.OnClickListener {
    public final GameActivity activity;
    public final int stringId;

    public GameButtonListener(GameActivity activity, int stringId) {
        this.activity = activity;
        this.stringId = stringId;
    }

    @Override
    public void onClick(View v) {
        activity.playSound(activity.touchSoundId);

        if(stringId == R.string.start){
            activity.setOrientationLocked(false);
            String intro = activity.settingsPrefs.getString("keyIntro", "");

            // The intro is shown only once
            if(Objects.equals(intro, "")) {
                new IntroDialogFragment().show(activity.getSupportFragmentManager(), "introFrag");
                PrefsHelper.putString(activity.settingsPrefs, "keyIntro", "1");
            }

        }

        if(stringId == R.string.watch){
            activity.checkConnectionAndReward();
        }

        if(stringId == R.string.watchNow){
            // watchNow differs from watch only by setting adFlag to 1 before the same connection
            // and reward check.
            activity.adFlag = 1;
            activity.checkConnectionAndReward();
        }
        if(stringId == R.string.download_App){
            String url = activity.getResources().getString(R.string.pro_game);
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            activity.startActivity(intent);
        }

        if(stringId == R.string.clear) {
            // Each TextView cell's saved value is keyed by its resource entry name, so clearing
            // writes "" under that name and empties the text. Children that are not TextViews are
            // skipped.
            for (int i2 = 0; i2 < activity.dropGrid.getChildCount(); i2++) {
                View view = activity.dropGrid.getChildAt(i2);
                if (view instanceof TextView) {
                    TextView view1 = (TextView) activity.dropGrid.getChildAt(i2);
                    String name = activity.getResources().getResourceEntryName(view1.getId());
                    activity.progressPrefs.edit().putString(name, "").apply();
                    view1.setText("");
                }
            }
            // Clap count and moves are zeroed both in memory and in progressPrefs, and the moves
            // display is refreshed afterwards to show 0.
            activity.clapCount = 0;
            activity.progressPrefs.edit().putString("keyClapCount", String.valueOf(0)).apply();
            activity.moves = 0;
            activity.progressPrefs.edit().putString("keyMoves", String.valueOf(0)).apply();
            activity.updateMovesDisplay();
        }

        // Reached after whichever branch ran, so the dialog closes even for a string id that
        // matches none of them.
        activity.bigDialog.dismiss();
    }
}
