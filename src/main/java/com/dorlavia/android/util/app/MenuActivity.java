/*
 * Builds a vertical root layout with a menu column that takes all spare height, then in
 * onPostCreate hands that column to the subclass through a MenuBuilder. createAdView appends a
 * frame below the menu and adds to the root layout, so it must run after onCreate has built that
 * layout.
 */
package com.dorlavia.android.util.app;

import android.app.Activity;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import unnamed.AdManager;
import unnamed.AdProvider;
import unnamed.EventTracker;

/**
 * A vertical list of buttons, made by createButtons once the subclass's onCreate has run.
 */
public abstract class MenuActivity
        extends Activity {

    public EventTracker tracker = new EventTracker();
    protected AdManager adManager;
    protected FrameLayout adView;
    private LinearLayout layout;
    private LinearLayout menu;

    protected abstract void createButtons(MenuBuilder menuBuilder);

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        menu = new LinearLayout(this);
        menu.setOrientation(LinearLayout.VERTICAL);
        // Height 0 with weight 1 makes the menu fill the space left over, so an ad frame added
        // later sits at the bottom.
        layout.addView(menu, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(layout);
    }

    @Override
    protected void onPostCreate(Bundle bundle) {
        super.onPostCreate(bundle);
        // onPostCreate runs after the subclass's onCreate, so fields set there are ready when the
        // buttons are built.
        createButtons(new MenuBuilder(menu));
    }

    protected void createAdView() {
        adView = new FrameLayout(this);
        layout.addView(adView);
        adManager = AdProvider.getInstance().createAdManager(true, this);
    }
}
