/*
 * Declares paged score and level lookups for a User, user synchronize and reset calls, and
 * page-size limits and defaults; the server score screens page with
 * PAGINATION_COUNT_SCORES_DEFAULT, 30 rows at a time.
 */
package com.dorlavia.game;

public interface GameService {

    public static final int PAGINATION_COUNT_SCORES_MAX = 100;
    public static final int PAGINATION_COUNT_SCORES_DEFAULT = 30;
    public static final int PAGINATION_COUNT_LEVELS_MAX = 100;
    public static final int PAGINATION_COUNT_LEVELS_DEFAULT = 100;

    Scores getTop(User user, int pageIndex, int pageSize);

    Levels getLevels(User user, int pageIndex, int pageSize);

    Scores getTopByLevel(User user, Level level, int pageIndex, int pageSize);

    User synchronize(User user);

    User reset(User user);

}
