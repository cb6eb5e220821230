/*
 * Names the spots where ads are requested; APP_BACK is its only value.
 */
package com.dorlavia.android.util.gps;

/**
 * Where in the app an ad is asked for.
 */
public enum AdPlacement {
	APP_BACK
}
