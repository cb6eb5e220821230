/*
 * Menu button handler that opens ServerScoreActivity with the menu's showAd flag and logs a
 * tracker event when a tracker is set.
 */
package com.dorlavia.game.activity;

import android.content.Intent;
import android.view.View;

final class ServerResultClickListener implements View.OnClickListener {
    private MenuScoreActivity activity;

    ServerResultClickListener(MenuScoreActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View view) {
        Intent intent = new Intent(this.activity, ServerScoreActivity.class);
        // Same extra key that MenuScoreActivity reads, so the score screen gets the same flag.
        intent.putExtra("com.dorlavia.game.activity.showAd", this.activity.showAd);
        this.activity.startActivity(intent);
        if (this.activity.tracker != null) {
            this.activity.tracker.trackEvent("Start Server Result Button");
        }
    }
}
