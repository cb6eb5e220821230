/*
 * Builds the spinner animation used while content loads; each call returns a new instance, so
 * several views can spin independently.
 */
package com.dorlavia.android.util.widget;

import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

public final class AnimationFactory {

    /**
     * One turn a second around the view's centre, forever.
     */
    public static Animation createLoadingAnimation() {
        RotateAnimation animation = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(1000);
        // Linear interpolation keeps the speed constant, so each repeat joins the last without
        // slowing at the turn.
        animation.setInterpolator(new LinearInterpolator());
        animation.setRepeatCount(Animation.INFINITE);
        return animation;
    }
}
