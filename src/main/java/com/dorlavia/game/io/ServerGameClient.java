/*
 * Each public method names a server method and passes its arguments to call, casting the
 * deserialized reply to the expected type. call builds the URL from the configured server address,
 * writes the argument array as one serialized object in a POST body, checks for HTTP 200 and reads
 * one object back. Network, status and class errors are all rethrown as RuntimeException; the
 * calls block, so they must run off the main thread, for instance in an AndroidWorker's compute.
 */
package com.dorlavia.game.io;

import android.content.Context;

import com.dorlavia.game.GameSettings;
import com.dorlavia.game.Level;
import com.dorlavia.game.Levels;
import com.dorlavia.game.Scores;
import com.dorlavia.game.User;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Calls the game server: posts the Java-serialized arguments to &lt;server url&gt;/&lt;method&gt; and
 * reads back the Java-serialized result.
 */
public final class ServerGameClient {

    public static Scores getTop(Context context, User user, int pageIndex, int pageSize) {
        return (Scores) call(context, "getTop", user, pageIndex, pageSize);
    }

    public static Levels getLevels(Context context, User user, int pageIndex, int pageSize) {
        return (Levels) call(context, "getLevels", user, pageIndex, pageSize);
    }

    public static Scores getTopByLevel(Context context, User user, Level level, int pageIndex, int pageSize) {
        return (Scores) call(context, "getTopByLevel", user, level, pageIndex, pageSize);
    }

    public static User synchronize(Context context, User user) {
        return (User) call(context, "synchronize", user);
    }

    private static Object call(Context context, String method, Object... args) {
        try {
            // For example, method "getTop" is appended after a slash to the configured server URL.
            URL url = new URL(GameSettings.getServerUrl(context) + "/" + method);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            try {
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                // Closing the stream completes the request body before the status is read.
                try (ObjectOutputStream out = new ObjectOutputStream(connection.getOutputStream())) {
                    // The varargs arrive as one Object[]: getTop sends user, pageIndex and
                    // pageSize, with the ints boxed.
                    out.writeObject(args);
                }
                if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    throw new IOException(url + ": " + connection.getResponseCode() + " " + connection.getResponseMessage());
                }
                try (ObjectInputStream in = new ObjectInputStream(connection.getInputStream())) {
                    return in.readObject();
                }
            } finally {
                // Runs whether the call returns or throws.
                connection.disconnect();
            }
        } catch (IOException | ClassNotFoundException e) {
            throw new RuntimeException(e);
        }
    }
}
