/*
 * A checkbox stored under "sound.enabled", titled from the message bundle by that same key, on by
 * default until the user changes it.
 */
package com.dorlavia.android.util.sound.ihm;

import android.content.Context;
import android.preference.CheckBoxPreference;

import unnamed.Messages;

/**
 * Sound on or off; SoundPlayer reads it.
 */
public class VolumePreference extends CheckBoxPreference {

    public static final String KEY = "sound.enabled";

    public VolumePreference(Context context) {
        super(context);
        setKey(KEY);
        setTitle(Messages.getString(KEY));
        setDefaultValue(true);
    }
}
