/*
 * Reads the player name and server URL from the default shared preferences, falling back to the
 * bundle's "user.name" text and the game_server_url string resource when nothing is stored.
 * USER_NAME and SERVER_URL are the keys both values are kept under.
 */
package com.dorlavia.game;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.dorlavia.spray.free.R;

import unnamed.Messages;

/**
 * The player's name and the game server's address, kept in the default shared preferences.
 */
public final class GameSettings {

    public static final String USER_NAME = "game.user.name";
    public static final String SERVER_URL = "game.server.url";

    public static String getUserName(Context context) {
        return preferences(context).getString(USER_NAME, Messages.get("user.name", "android-game"));
    }

    public static String getServerUrl(Context context) {
        return preferences(context).getString(SERVER_URL, context.getString(R.string.game_server_url));
    }

    private static SharedPreferences preferences(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }
}
