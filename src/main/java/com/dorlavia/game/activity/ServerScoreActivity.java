/*
 * Shows the server's top scores 30 per page, loading the next page when the list reaches its end.
 * Each page is fetched for the locally stored user, sorted highest score first and passed to
 * showScores. Each row gets a rank, and a row whose score equals the row before it takes that
 * row's rank.
 */
package com.dorlavia.game.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.dorlavia.android.util.widget.ErrorDialogs;
import com.dorlavia.android.util.widget.list.PListAdapter;
import com.dorlavia.game.GameService;
import com.dorlavia.game.GameSettings;
import com.dorlavia.game.Score;
import com.dorlavia.game.Scores;
import com.dorlavia.game.io.LocalUserStore;
import com.dorlavia.game.io.ServerGameClient;

import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

public class ServerScoreActivity
        extends GameActivity {

    /**
     * Maps each Integer row position to the Long rank given to it; createItemView reads the entry
     * for the previous row to carry ties forward.
     */
    private final HashMap ranks = new HashMap();

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setAdapter(new ServerScoreAdapter(this));
    }

    private final class ServerScoreAdapter
            extends PListAdapter {

        private ServerScoreActivity activity;

        public ServerScoreAdapter(Context context) {
            super(context, GameService.PAGINATION_COUNT_SCORES_DEFAULT);
            activity = ServerScoreActivity.this;
            setMode(PListAdapter.Mode.ENDLESS);
        }

        protected final View createItemView(Object object, int position) {
            Score score = (Score) object;
            // Rank starts as position + 1 and takes the previous row's rank when both scores are
            // equal and that rank is recorded: scores 500, 500, 400 at positions 0 to 2 give ranks
            // 1, 1, 3.
            Long rank = Long.valueOf(position + 1);
            if (position - 1 >= 0) {
                Score previous = (Score) getItem(position - 1);
                Score current = (Score) getItem(position);
                if (previous.getLevelScore() == current.getLevelScore()) {
                    Long previousRank = (Long) activity.ranks.get(Integer.valueOf(position - 1));
                    if (previousRank != null)
                        rank = previousRank;
                }
            }
            activity.ranks.put(Integer.valueOf(position), rank);
            return new ScoreItemView(activity, score, rank.longValue());
        }

        protected final List loadPage(int pageIndex, int pageSize) {
            Scores scores = ServerGameClient.getTop(activity.getApplicationContext(), LocalUserStore.load(activity, GameSettings.getUserName(activity)), pageIndex, pageSize);
            if (scores != null) {
                // Descending by score: comparing 400 with 500 returns 1, so 500 comes first; the
                // order holds only within one page.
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
            super.onPageLoaded(list);
            // list is null when the server returned no scores.
            activity.showScores(list);
        }
    }
}
