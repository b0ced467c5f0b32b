/*
 * Sets the activity's networkFlag from a DNS lookup of a fixed host: 1 when the name resolves, 0
 * when it throws UnknownHostException.
 */
package app.callbacks;

import com.prirorio.calculusgame.game.GameActivity;

import java.net.InetAddress;
import java.net.UnknownHostException;

public final class NetworkCheckRunnable
        implements Runnable {

    public final GameActivity gameActivity;

    public NetworkCheckRunnable(GameActivity gameActivity) {

        this.gameActivity = gameActivity;
    }

    @Override
    public final void run() {

        GameActivity gameActivity = this.gameActivity;

        try {

            // A returned InetAddress never equals the String "", so a successful lookup always
            // gives 1.
            if (!InetAddress.getByName("www.google.com").equals("")) {

                gameActivity.networkFlag = 1;

            } else {

                gameActivity.networkFlag = 0;
            }

        } catch (UnknownHostException e) {

            e.printStackTrace();
            gameActivity.networkFlag = 0;
        }
    }
}
