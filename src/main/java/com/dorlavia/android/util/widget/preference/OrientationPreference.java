/*
 * Builds the native-orientation entry: on its first build it records whether the screen was
 * portrait, shows that as its summary, and hands changes to an OrientationChangeListener.
 */
package com.dorlavia.android.util.widget.preference;

import android.content.res.Configuration;

import unnamed.Messages;
import unnamed.NativeOrientationPreference;
import unnamed.OrientationChangeListener;

/**
 * The native-orientation entry of the older screens: the native orientation is the one the
 * screen had when first built, cached under orientation.native.portrait.
 */
public class OrientationPreference extends NativeOrientationPreference {

    public OrientationPreference(PPreferenceActivity activity, int orientation) {
        super(activity);
        setKey(KEY);
        setTitle(Messages.getString(KEY));
        setDefaultValue(true);
        // Written only once, so later builds in another orientation keep the first answer; any
        // orientation but landscape, undefined included, counts as portrait.
        if (!activity.preferences.contains("orientation.native.portrait")) {
            activity.preferences.edit().putBoolean("orientation.native.portrait",
                    orientation != Configuration.ORIENTATION_LANDSCAPE).apply();
        }
        boolean portrait = activity.preferences.getBoolean("orientation.native.portrait", true);
        // The summary text comes from the "android-util" bundle.
        setSummary(Messages.get(portrait ? "orientation.portrait" : "orientation.landscape", "android-util"));
        setOnPreferenceChangeListener(new OrientationChangeListener(activity, activity.preferences));
    }
}
