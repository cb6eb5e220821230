/*
 * Turns ad error codes and adapter class names into labels, and reports ad events to
 * EventTracker.instance as a format_action element with a source message, also writing them to
 * Logcat when AppConfig.isDebug() is true. The methods are static and share no state.
 */
package com.dorlavia.android.util.ads;

import android.util.Log;

import unnamed.AppConfig;
import unnamed.EventTracker;

public final class Mediation {

    // Maps ad request error codes to readable names
    public static String getErrorName(int errorcode) {

        switch (errorcode) {
        case 0:
            return "INTERNAL_ERROR";
        case 1:
            return "INVALID_REQUEST";
        case 2:
            return "NETWORK_ERROR";
        case 3:
            return "NO_FILL";
        default:
            // Codes outside 0 to 3 come back as plain digits, so 7 gives "7".
            return String.valueOf(errorcode);
        }
    }

    /**
     * Suffixes are matched in order; null or a name ending in none of them yields UNKNOWN.
     */
    public static SOURCE findSource(CharSequence mediation) {

        if (mediation == null)
            return SOURCE.UNKNOWN;

        String string = mediation.toString();

        if (string.endsWith("AdMobAdapter")) {
            return SOURCE.ADMOB;
        }

        if (string.endsWith("FacebookAdapter")) {
            return SOURCE.FACEBOOK;
        }

        if (string.endsWith("MoPubAdapter")) {
            return SOURCE.MOPUB;
        }

        if (string.endsWith("InfosAppsAdapter")) {
            return SOURCE.INFOSAPPS;
        }

        return SOURCE.UNKNOWN;

    }

    public static void logWarning(String source, String message) {

        // Warnings go only to Logcat, and only in debug; nothing is tracked.
        if (AppConfig.isDebug()) {
            Log.w("Ads", source + " -> " + message);
        }

    }

    /**
     * BANNER, FAIL, ADMOB and "NO_FILL" give element "banner_fail" and message "admob (NO_FILL)";
     * a null errorName leaves just "admob".
     */
    public static void logEvent(FORMAT format, ACTION action, SOURCE source, String errorName) {

        String element = format.toString().toLowerCase() + "_" + action.toString().toLowerCase();
        String message = source.toString().toLowerCase();
        if (errorName != null) {
            message += " (" + errorName + ")";
        }
        EventTracker.instance.logEvent(element, message);
        if (AppConfig.isDebug()) {
            Log.e("Ads", element + " -> " + message);
        }

    }

    public enum FORMAT {
        BANNER, INTERSTITIAL, NATIVE,
    }

    public enum ACTION {
        SHOW, CLICK, FAIL,
    }

    public enum SOURCE {
        ADMOB, FACEBOOK, MOPUB, INFOSAPPS, UNKNOWN,
    }

}
