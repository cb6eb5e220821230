/*
 * Serializable entry holding one user's score on one level; the score lists sort on getLevelScore,
 * and levelId is read only by toString.
 */
package com.dorlavia.game;

import java.io.Serializable;

public class Score
        implements Serializable {

    private static final long serialVersionUID = 1L;

    private String userName;
    private long levelId;
    private long levelScore;

    public final long getLevelScore() {
        return levelScore;
    }

    public final String getUserName() {
        return userName;
    }

    @Override
    public String toString() {
        return "Score{" +
                "userName=" + userName +
                ", levelId=" + levelId +
                ", levelScore=" + levelScore +
                '}';
    }
}
