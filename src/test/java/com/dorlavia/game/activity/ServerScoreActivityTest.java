/*
 * Runs a local game server on a free port and points the app at it through the server URL setting.
 * It uploads several users and checks the ranking screen, then checks that an unreachable server
 * brings up an alert dialog.
 */
package com.dorlavia.game.activity;

import static com.dorlavia.game.activity.GameTests.await;
import static com.dorlavia.game.activity.GameTests.level;
import static com.dorlavia.game.activity.GameTests.user;
import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;

import com.dorlavia.game.GameSettings;
import com.dorlavia.game.User;
import com.dorlavia.game.io.LocalUserStore;
import com.dorlavia.game.io.ServerGameClient;
import com.dorlavia.game.server.GameServer;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.net.ServerSocket;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ServerScoreActivityTest {

    private final Context context = RuntimeEnvironment.getApplication();

    private void useServer(int port) {
        // commit writes synchronously, so an activity started afterwards reads the new URL.
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putString(GameSettings.SERVER_URL, "http://localhost:" + port).commit();
    }

    private ServerScoreActivity start() {
        return Robolectric.buildActivity(ServerScoreActivity.class,
                new Intent(context, ServerScoreActivity.class)).setup().get();
    }

    @Test
    public void ranksUsersBySummedScore() throws Exception {
        // Port 0 lets the system pick a free port, which is then read back from the server's
        // address.
        HttpServer server = GameServer.start(0);
        try {
            useServer(server.getAddress().getPort());
            User me = user(GameSettings.getUserName(context), level(1, 30), level(2, 10));
            LocalUserStore.save(context, me);
            // The totals are dave 10, the local user 30 + 10 = 40, bob 40 and carol 50. The two
            // scores of 40 share rank 2, so dave takes rank 4, and the local user's row reads
            // Player.
            for (User user : new User[] {user("dave", level(3, 10)), me, user("bob", level(2, 40)), user("carol", level(1, 50))}) {
                ServerGameClient.synchronize(context, user);
            }
            ServerScoreActivity activity = start();
            await(() -> GameTests.loaded(activity));
            assertEquals(Arrays.asList("1 carol 50", "2 Player 40", "2 bob 40", "4 dave 10"), GameTests.rows(activity));
            assertEquals("Score 40", activity.scoreView.getText().toString());
            assertEquals("Position 2", activity.positionView.getText().toString());
        } finally {
            // Stopping the server in finally releases the port even when an assertion fails.
            server.stop(0);
        }
    }

    @Test
    public void showsErrorWhenServerIsDown() throws Exception {
        int port;
        // Binding and then closing a socket yields a port on which nothing listens.
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        useServer(port);
        start();
        // await fails the test if no dialog appears within its roughly five seconds.
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
    }
}
