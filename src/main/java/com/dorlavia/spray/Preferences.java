/*
 * Settings screen, plus the keys and static getters that other code uses to read the same stored
 * values. The seek bar and colour getters supply a fallback for a missing key that matches the
 * default given to their widget in createPreferences, such as 50 for the angle and 450 for the
 * particle count. createPreferences builds the screen in display order: a follow link, the shake
 * checkbox, three seek bars, a colours category, a miscellaneous category and a reset entry.
 */
package com.dorlavia.spray;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.preference.CheckBoxPreference;
import android.preference.Preference;
import android.preference.PreferenceCategory;
import android.preference.PreferenceScreen;

import com.dorlavia.android.util.R;
import com.dorlavia.android.util.sound.ihm.VolumePreference;
import com.dorlavia.android.util.widget.preference.OrientationPreference;
import com.dorlavia.android.util.widget.preference.PPreferenceActivity;
import com.dorlavia.android.util.widget.preference.SeekBarPreference;

import unnamed.ColorPreference;
import unnamed.Messages;
import unnamed.PreferenceFactory;

public class Preferences extends PPreferenceActivity {

	public static final String ANGLE = "angle";

	public static final String MUST_BE_SHAKE = "must.be.shake";

	public static final String SPRAY_COLOR = "spray.color";

	private static final String SPRAY_BUTTON_COLOR = "spray.button.color";

	private static final String BACKGROUND_COLOR = "background.color";

	public static final String PARTICLES_COLOR = "particles.color";

	public static final String PARTICLES_COUNT = "particles.count";

	public static final String AGE = "age";

	/**
	 * Shared by getParticlesColor and the particles colour widget, so both use one fallback.
	 */
	public static final int defaultParticlesColor = defaultColor;

	public static boolean isShakeRequired(final SharedPreferences preferences) {
		// Defaults to true, so shaking is required until the user turns it off.
		return preferences.getBoolean(MUST_BE_SHAKE, true);
	}

	public static int getAngle(final SharedPreferences pref) {
		return pref.getInt(ANGLE, 50);
	}

	public static int getSprayColor(final SharedPreferences preferences) {
		return preferences.getInt(SPRAY_COLOR, Color.GRAY);
	}

	public static int getSprayButtonColor(final SharedPreferences preferences) {
		return preferences.getInt(SPRAY_BUTTON_COLOR, Color.GRAY);
	}

	public static int getBackgroundColor(final SharedPreferences preferences) {
		return preferences.getInt(BACKGROUND_COLOR, Color.BLACK);
	}

	public static int getParticlesColor(final SharedPreferences preferences) {
		return preferences.getInt(PARTICLES_COLOR, defaultParticlesColor);
	}

	public static int getParticlesCount(final SharedPreferences preferences) {
		return preferences.getInt(PARTICLES_COUNT, 450);
	}

	public static float getAge(final SharedPreferences preferences) {
		// The seek bar stores a whole number from 10 to 90, returned here as a fraction of 100:
		// the default 70 gives 0.7, and the ends give 0.1 and 0.9.
		return (float) preferences.getInt(AGE, 70) / 100f;
	}

	@Override
	public final boolean isPreferenceFeatureEnabled() {
		return true;
	}

	@Override
	public void createPreferences() {
		// A fresh screen must be installed first, because every later step adds to
		// getPreferenceScreen().
		setPreferenceScreen(getPreferenceManager().createPreferenceScreen(this));
		addIconPreference("follow.us", R.drawable.ic_action_facebook)
				.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
					@Override
					public boolean onPreferenceClick(Preference preference) {
						followUs();
						return true;
					}
				});
		PreferenceScreen preferenceScreen = getPreferenceScreen();
		CheckBoxPreference shakePreference = new CheckBoxPreference(this);
		// The checkbox is given the same key that isShakeRequired reads.
		PreferenceFactory.setUp(shakePreference, MUST_BE_SHAKE);
		preferenceScreen.addPreference(shakePreference);
		// Passing this twice fills both the Preferences and the Context parameters.
		SeekBarPreference anglePreference = new AnglePreference(this, this, ANGLE);
		anglePreference.setTitle(Messages.getString(ANGLE));
		getPreferenceScreen().addPreference(anglePreference);

		SeekBarPreference particlesCount = new ParticlesCountPreference(this, this,
				PARTICLES_COUNT);
		particlesCount.setTitle(Messages.getString(PARTICLES_COUNT));
		getPreferenceScreen().addPreference(particlesCount);

		SeekBarPreference age = new AgePreference(this, this, AGE);
		age.setTitle(Messages.getString(AGE));
		getPreferenceScreen().addPreference(age);

		// The colour widgets get the same keys and fallback colours as the getters above, so an
		// unset colour means the same thing in both places.
		PreferenceCategory colorsPreferenceCategory = addCategory(Messages.getString("colors"));

		colorsPreferenceCategory.addPreference(new ColorPreference(this, BACKGROUND_COLOR,
				Color.BLACK));
		colorsPreferenceCategory.addPreference(new ColorPreference(this, PARTICLES_COLOR,
				defaultParticlesColor));
		colorsPreferenceCategory.addPreference(new ColorPreference(this, SPRAY_COLOR,
				Color.GRAY));

		colorsPreferenceCategory.addPreference(new ColorPreference(this,
				SPRAY_BUTTON_COLOR, Color.GRAY));

		PreferenceCategory otherPreferenceCategory = addCategory(Messages
				.getString("miscellaneous"));
		otherPreferenceCategory.addPreference(new OrientationPreference(this, orientation));
		otherPreferenceCategory.addPreference(new VolumePreference(this));

		Preference preference = PreferenceFactory.create(this);
		preference.setTitle(Messages.getString("preference.reset.title"));
		preference.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
			@Override
			public boolean onPreferenceClick(Preference clicked) {
				resetToDefaults();
				// Returning true marks the click as handled.
				return true;
			}
		});
		getPreferenceScreen().addPreference(preference);
	}
}
