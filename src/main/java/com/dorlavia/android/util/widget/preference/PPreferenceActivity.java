/*
 * Subclasses fill the screen in createPreferences. setUpPreferences records the current
 * orientation first so entries can read it, then styles the list and, in the free package with the
 * feature on, lets the ad manager append its entries. resetToDefaults runs it again.
 */
package com.dorlavia.android.util.widget.preference;

import android.preference.PreferenceCategory;
import android.preference.Preference;

import unnamed.AdProvider;
import unnamed.BasePreferenceActivity;
import unnamed.PreferenceSection;

/**
 * The older preference screens, built through createPreferences.
 */
public abstract class PPreferenceActivity extends BasePreferenceActivity {

    /**
     * The orientation of the screen when it was built, as in Configuration.orientation.
     */
    protected int orientation;

    public abstract void createPreferences();

    /**
     * Whether the ad network adds its own entries.
     */
    public abstract boolean isPreferenceFeatureEnabled();

    @Override
    public final void setUpPreferences() {
        // Must come before createPreferences, which may read orientation.
        orientation = getResources().getConfiguration().orientation;
        createPreferences();
        applyStyle();
        if (isPreferenceFeatureEnabled() && getPackageName().endsWith(".free")) {
            // A rebuild, such as after resetToDefaults, reuses the existing manager rather than
            // creating a second one.
            if (adManager == null) {
                adManager = AdProvider.getInstance().createAdManager(false, this);
            }
            adManager.addPreferences(getPreferenceScreen());
        }
    }

    public final Preference addIconPreference(String key, int icon) {
        // Only swaps the argument order for addActionPreference.
        return addActionPreference(icon, key);
    }

    public final PreferenceCategory addCategory(String title) {
        PreferenceCategory category = new PreferenceSection(this);
        category.setTitle(title);
        getPreferenceScreen().addPreference(category);
        return category;
    }
}
