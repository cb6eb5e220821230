/*
 * Menu button handler that opens ServerListLevelActivity with the menu's showAd flag and logs a
 * tracker event when a tracker is set.
 */
package com.dorlavia.game.activity;

import android.content.Intent;
import android.view.View;

final class ServerLevelResultClickListener implements View.OnClickListener {
    private MenuScoreActivity activity;

    ServerLevelResultClickListener(MenuScoreActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View view) {
        Intent intent = new Intent(this.activity, ServerListLevelActivity.class);
        // Same extra key that MenuScoreActivity reads, so the next screen sees the same flag.
        intent.putExtra("com.dorlavia.game.activity.showAd", this.activity.showAd);
        this.activity.startActivity(intent);
        if (this.activity.tracker != null) {
            this.activity.tracker.trackEvent("Start Server Level Result Button");
        }
    }
}
