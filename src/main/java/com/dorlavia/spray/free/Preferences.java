/*
 * Settings screen built in code. setUpPreferences builds the tree and applies the style. It sets a
 * gradient divider when the style defines a title colour. It lets an ad manager add its own
 * entries, creating one first if none exists. buildPreferences replaces the whole screen with
 * several entries: share and follow actions, a shake checkbox, three sliders, a colour section, a
 * miscellaneous section with orientation and web view entries, and reset and paid-version actions.
 * The orientation summary uses a cached portrait flag. The first time, the flag is worked out from
 * the display size and stored.
 */
package com.dorlavia.spray.free;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.preference.Preference;
import android.preference.PreferenceGroup;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.WindowManager;
import android.widget.ListView;

import unnamed.AdProvider;
import unnamed.AppServices;
import unnamed.BasePreferenceActivity;
import unnamed.ColorPreference;
import unnamed.Messages;
import unnamed.NativeOrientationPreference;
import unnamed.OrientationChangeListener;
import unnamed.PreferenceSection;
import unnamed.PreferencesClickListener;
import unnamed.ResetPreference;
import unnamed.SliderPreference;
import unnamed.StyleManager;
import unnamed.StyledCheckBoxPreference;
import unnamed.WebViewPreference;

/**
 * Preferences Activity
 */
public class Preferences extends BasePreferenceActivity {

	@Override
	public final void setUpPreferences() {

		LayoutInflater inflater = getLayoutInflater();
		inflater.inflate(layoutId, null);


		buildPreferences();

		// apply style
		applyStyle();

		ListView listView = getListView();
		listView.setCacheColorHint(Color.TRANSPARENT);

		if (StyleManager.getStyle().has("style.text.title.color")) {
			// The divider fades from transparent to the style's title colour and back to
			// transparent, and is 2 px high.
			listView.setDivider(new GradientDrawable(GradientDrawable.Orientation.RIGHT_LEFT, new int[]{
					Color.TRANSPARENT, StyleManager.getColor("style.text.title.color"), Color.TRANSPARENT
			}));
			listView.setDividerHeight(2);
		}

		// AppServices is initialised before createAdManager, and only when no ad manager exists
		// yet.
		if (adManager == null){

			AppServices.instance.init(this);

			final AdProvider manager = AdProvider.getInstance();

			adManager = manager.createAdManager(false, this);

		}

		if (adManager != null) {

			adManager.addPreferences(getPreferenceScreen());

		}

	}

	public final void buildPreferences() {

		// Each call starts from a new empty screen, so repeated calls replace the entries instead
		// of adding duplicates.
		setPreferenceScreen(getPreferenceManager().createPreferenceScreen(this));

		{
			Preference preference = addActionPreference(R.drawable.ic_action_share, "share");
			preference.setOnPreferenceClickListener(new PreferencesClickListener(this,1));
			// The explicit orders -4 and -3 sort share and then follow ahead of the entries added
			// later without an explicit order.
			preference.setOrder(-4);
		}

		{

			Preference preference = addActionPreference(R.drawable.ic_action_facebook, "follow.us");
			preference.setOnPreferenceClickListener(new PreferencesClickListener(this,2));
			preference.setOrder(-3);

		}

		{
			PreferenceGroup preference = getPreferenceScreen();

			StyledCheckBoxPreference mustBeShake = new StyledCheckBoxPreference(this);
			mustBeShake.setKey("must.be.shake");
			mustBeShake.setTitle(Messages.getString("must.be.shake"));
			// The checkbox reads as checked until the user changes the stored value.
			mustBeShake.setDefaultValue(true);
			preference.addPreference(mustBeShake);
		}

		{


			// The last argument is 0, 1 and 2 across the three sliders.
			Preference anglePref = new SliderPreference(this, "angle", 5, 80, 50, 0);
			// Slider titles are looked up in the "structure" message group, while section and
			// reset titles use "android-util".
			anglePref.setTitle(Messages.get("angle",
					"structure"));
			getPreferenceScreen().addPreference(anglePref);

		}

		{


			Preference particlesCountPref = new SliderPreference(this, "particles.count", 100,
					1000, 450, 1);
			particlesCountPref.setTitle(Messages.get("particles.count",
					"structure"));
			getPreferenceScreen().addPreference(particlesCountPref);

		}

		{
			Preference agePref = new SliderPreference(this, "age", 10, 90,
					70, 2);
			agePref.setTitle(Messages.get("age",
					"structure"));
			getPreferenceScreen().addPreference(agePref);

		}

		{
			String title = Messages.get("colors", "android-util");
			{
				PreferenceSection preference = new PreferenceSection(this);
				preference.setTitle(title);
				getPreferenceScreen().addPreference(preference);

				{
					ColorPreference backgroundColorPref = new ColorPreference(this,
							"background.color", Color.BLACK);
					preference.addPreference(backgroundColorPref);
				}

				{
					// Uses the inherited defaultColor, while the other three colours default to
					// fixed black or gray.
					ColorPreference particlesColorPref = new ColorPreference(this,
							"particles.color", defaultColor);
					preference.addPreference(particlesColorPref);
				}

				{
					ColorPreference sprayColorPref = new ColorPreference(this, "spray.color",
							Color.GRAY);
					preference.addPreference(sprayColorPref);
				}

				{
					ColorPreference sprayButtonColorPref = new ColorPreference(this,
							"spray.button.color", Color.GRAY);
					preference.addPreference(sprayButtonColorPref);
				}
			}
		}

		{
			String title = Messages.get("miscellaneous", "android-util");
			{
				PreferenceSection preference = new PreferenceSection(this);
				preference.setTitle(title);
				getPreferenceScreen().addPreference(preference);

				// Held in a final local so the change listener and the orientation cache below
				// share the same preferences.
				final SharedPreferences sharedPreferences = this.preferences;

				{
					NativeOrientationPreference orientationPref = new NativeOrientationPreference(this);
					orientationPref.setKey("orientation.native");
					orientationPref
							.setTitle(Messages.getString("orientation.native"));
					orientationPref.setDefaultValue(true);

					orientationPref.setOnPreferenceChangeListener(new OrientationChangeListener(this,
									sharedPreferences));

					boolean shouldBePortrait;
					{
						// A stored flag wins; the display is only measured when the key has never
						// been written.
						if (sharedPreferences.contains("orientation.native.portrait")) {

							shouldBePortrait = sharedPreferences.getBoolean("orientation.native.portrait",
									false);

						} else {

							// determine orientation
							boolean isDefaultLandscape;

							WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
							if (windowManager != null) {

								Display defaultDisplay = windowManager.getDefaultDisplay();
								if (defaultDisplay != null) {

									int width = defaultDisplay.getWidth();

									int height = defaultDisplay.getHeight();

									// A 1080 x 1920 display gives width < height, so the stored
									// flag is portrait = true. A square display counts as
									// landscape. A missing window manager or display falls back to
									// portrait.
									if (width < height) {

										isDefaultLandscape = false; //portrait

									} else {

										isDefaultLandscape = true; //landscape

									}

								} else {

									isDefaultLandscape = false; // portrait

								}

							} else {

								isDefaultLandscape = false; // portrait

							}

							// cache result
							sharedPreferences.edit().putBoolean("orientation.native.portrait",
									!isDefaultLandscape).apply();

							shouldBePortrait = !isDefaultLandscape;
						}
					}
					// The summary shows the portrait or landscape text from the "android-util"
					// group, matching the cached or computed flag.
					orientationPref.setSummary(Messages.get((shouldBePortrait) ?
									("orientation.portrait") :
									("orientation.landscape")
							,
							"android-util"));
					preference.addPreference(orientationPref);
				}

				{

					WebViewPreference preferenceWebView = new WebViewPreference(this);
					preference.addPreference(preferenceWebView);

				}

			}
		}

		{
			ResetPreference resetPref = new ResetPreference(this);
			resetPref.setTitle(Messages.get("preference.reset.title",
					"android-util"));
			resetPref.setOnPreferenceClickListener(new PreferencesClickListener(this,0));
			getPreferenceScreen().addPreference(resetPref);

		}

		{
			// Icon 0 and no explicit order place this entry after reset, in the order entries were
			// added.
			Preference preference = addActionPreference(0, "paid.version");
			preference.setOnPreferenceClickListener(new PreferencesClickListener(this,3));
		}

	}

	/**
	 * Registers this class with Messages at construction, before any Messages lookup runs in
	 * setUpPreferences.
	 */
	public Preferences() {

		Messages.register(this.getClass());

	}

}
