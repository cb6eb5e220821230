/*
 * Sets the global provider to a DefaultProvider built with 1 when the application is created.
 */
package com.dorlavia.spray;

import unnamed.DefaultProvider;
import unnamed.Globals;

/**
 * Application entry point
 */
public class Application extends android.app.Application {

	public static final int defaultValue = 0;

	@Override
	public final void onCreate() {

		super.onCreate();

		Globals.provider = new DefaultProvider(1);
	}

}
