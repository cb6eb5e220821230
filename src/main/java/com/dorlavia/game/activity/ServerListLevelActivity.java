/*
 * Server-backed level list: each page comes from ServerGameClient.getLevels for the locally stored
 * user, and picking a level opens the server scores for that level.
 */
package com.dorlavia.game.activity;

import android.content.Intent;

import com.dorlavia.game.GameSettings;
import com.dorlavia.game.Level;
import com.dorlavia.game.io.LocalUserStore;
import com.dorlavia.game.io.ServerGameClient;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class ServerListLevelActivity
        extends AbstractLevelGameActivity {

    protected final List loadLevels(int pageIndex, int pageSize) {
        List list = ServerGameClient.getLevels(getApplicationContext(), LocalUserStore.load(this, GameSettings.getUserName(this)), pageIndex, pageSize);
        if (list != null) {
            // Sorted ascending by id; a null result is passed through, so the adapter stops
            // loading.
            Collections.sort(list, new Comparator() {
                public final int compare(Object obj, Object obj1) {
                    Level level = (Level) obj;
                    Level level1 = (Level) obj1;
                    long id1 = level.getId();
                    long id2 = level1.getId();
                    return id1 >= id2 ? id1 <= id2 ? 0 : 1 : -1;
                }
            });
        }
        return list;
    }

    protected final void onLevelSelected(Level level) {
        Intent intent = new Intent(this, ServerScoreByLevelActivity.class);
        // The Level travels as a Serializable extra keyed by its class name, which is the key
        // ServerScoreByLevelActivity reads back; showAd is forwarded too.
        intent.putExtra(Level.class.getName(), level);
        intent.putExtra("com.dorlavia.game.activity.showAd", showAd);
        startActivity(intent);
    }
}
