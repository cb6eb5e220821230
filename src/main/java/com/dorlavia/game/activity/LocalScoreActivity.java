/*
 * Shows the levels stored on this device for the current user, with their total score. The adapter
 * uses mode NONE and no page size, so a single load reads the stored user, lists its levels sorted
 * by id and replaces the list. onPageLoaded then adds up the scores for the header.
 */
package com.dorlavia.game.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.dorlavia.android.util.widget.list.PListAdapter;
import com.dorlavia.game.GameSettings;
import com.dorlavia.game.Level;
import com.dorlavia.game.User;
import com.dorlavia.game.io.LocalUserStore;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class LocalScoreActivity
        extends GameActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        prepareLocalScores();
        super.onCreate(savedInstanceState);
        setAdapter(new LocalScoreAdapter(this));
    }

    @Override
    protected void onResume() {
        // reset() empties the list and re-arms row 0, so each return to this screen reloads from
        // the store.
        getAdapter().reset();
        super.onResume();
    }

    private final class LocalScoreAdapter
            extends PListAdapter {
        private LocalScoreActivity activity;

        LocalScoreAdapter(Context context) {
            super(context);
            activity = LocalScoreActivity.this;
        }

        protected final View createItemView(Object object) {
            Level level = (Level) object;
            return new LevelScoreView(getContext(), level);
        }

        protected final List loadPage(int pageIndex, int pageSize) {
            User user = LocalUserStore.load(getContext(), GameSettings.getUserName(activity));
            // The whole level set is one page and the page arguments are ignored; it is sorted
            // ascending by id because set order is unspecified.
            ArrayList list = new ArrayList(user.getLevels());
            Collections.sort(list, new Comparator() {
                public final int compare(Object obj, Object obj1) {
                    Level level = (Level) obj;
                    Level level1 = (Level) obj1;
                    long id1 = level.getId();
                    long id2 = level1.getId();
                    return id1 >= id2 ? id1 <= id2 ? 0 : 1 : -1;
                }
            });
            return list;
        }

        protected final void onLoadError(Throwable throwable,
                                         boolean reportErrors) {
            // Errors are only printed; no dialog is shown.
            throwable.printStackTrace();
        }

        protected final void onPageLoaded(List list) {
            // Adds up every level's score, so 120 and 80 give 200, and shows the total with the
            // user name; the last argument is fixed at 0.
            long total = 0L;
            for (Object level : list) {
                total += ((Level) level).getScore();
            }

            activity.showScore(total, GameSettings.getUserName(activity), 0L);
        }
    }

}
