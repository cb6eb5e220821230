/*
 * Maps BaseActivity's hooks onto overridable no-op methods: setUpContent builds the layout, then
 * asks for a banner ad if the feature is on, and resume, pause and release follow the lifecycle.
 * The hooks are final, so subclasses go through these methods.
 */
package com.dorlavia.android.util.app;

import android.widget.ImageView;

import unnamed.BaseActivity;

/**
 * The older screens: createLayout, resume, pause and release run from the lifecycle.
 */
public abstract class PActivity extends BaseActivity {

    public void createLayout() {
    }

    public void resume() {
    }

    public void pause() {
    }

    public void release() {
    }

    public abstract void openPreferences();

    /**
     * Whether the screen shows ads.
     */
    public abstract boolean isFeatureEnabled();

    @Override
    public final void setUpContent() {
        createLayout();
        // setUpAds only creates an ad manager when the package name ends in ".free".
        if (isFeatureEnabled()) {
            setUpAds(true);
        }
    }

    @Override
    public final void onResumed() {
        resume();
    }

    @Override
    public final void onPaused() {
        pause();
    }

    @Override
    public final void destroy() {
        release();
    }

    public final ImageView createIcon(int drawable) {
        ImageView icon = new ImageView(this);
        icon.setImageResource(drawable);
        return icon;
    }

    /**
     * Only the free package links to the maker's other apps.
     */
    public final boolean hasAppsButton() {
        // A package name ending ".free" gives true; any other ending gives false.
        return getPackageName().endsWith(".free");
    }
}
