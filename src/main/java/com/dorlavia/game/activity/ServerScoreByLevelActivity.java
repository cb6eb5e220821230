/*
 * Shows the server's top scores for one level, 30 per page in ENDLESS mode. The level arrives as a
 * Serializable intent extra. Each page is fetched for the locally stored user, sorted highest
 * score first and passed to showScores.
 */
package com.dorlavia.game.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.dorlavia.android.util.widget.ErrorDialogs;
import com.dorlavia.android.util.widget.list.PListAdapter;
import com.dorlavia.game.GameService;
import com.dorlavia.game.GameSettings;
import com.dorlavia.game.Level;
import com.dorlavia.game.Score;
import com.dorlavia.game.Scores;
import com.dorlavia.game.io.LocalUserStore;
import com.dorlavia.game.io.ServerGameClient;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class ServerScoreByLevelActivity
        extends GameActivity {

    private Level level;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Set before setAdapter; loadPage reads this field, and loads start only when the list
        // asks for its placeholder row.
        level = (Level) getIntent().getSerializableExtra(Level.class.getName());
        setAdapter(new ServerScoreByLevelAdapter(this));
    }

    private final class ServerScoreByLevelAdapter
            extends PListAdapter {

        private ServerScoreByLevelActivity activity;

        public ServerScoreByLevelAdapter(Context context) {
            super(context, GameService.PAGINATION_COUNT_SCORES_DEFAULT);
            activity = ServerScoreByLevelActivity.this;
            setMode(PListAdapter.Mode.ENDLESS);
        }

        protected final View createItemView(Object object, int position) {
            Score score = (Score) object;
            // Rank is simply position + 1, so equal scores get different ranks here.
            return new ScoreItemView(activity, score, position + 1);
        }

        protected final List loadPage(int pageIndex, int pageSize) {
            Scores scores = ServerGameClient.getTopByLevel(activity.getApplicationContext(), LocalUserStore.load(activity, GameSettings.getUserName(activity)), level, pageIndex, pageSize);
            if (scores != null) {
                // Same descending comparator as the overall scores: higher levelScore first,
                // within each page.
                Collections.sort(scores, new Comparator() {
                    public final int compare(Object obj, Object obj1) {
                        Score score = (Score) obj;
                        Score score1 = (Score) obj1;
                        long levelScore1 = score.getLevelScore();
                        long levelScore2 = score1.getLevelScore();
                        return levelScore2 >= levelScore1 ? levelScore2 <= levelScore1 ? 0 : 1 : -1;
                    }
                });
            }
            return scores;
        }

        protected final void onLoadError(Throwable throwable,
                                         boolean reportErrors) {
            ErrorDialogs.show(getContext(),
                    throwable);
        }

        protected final void onPageLoaded(List list) {
            // Unlike ServerScoreActivity, this does not call the base hook, which is empty.
            activity.showScores(list);
        }

    }

}
