/*
 * Serializable list of Score that also carries a user position, a user score and a User. Because
 * it is an ArrayList, the score screens sort it in place. toString prints only these extra fields,
 * not the entries.
 */
package com.dorlavia.game;

import java.io.Serializable;
import java.util.ArrayList;

public class Scores
        extends ArrayList<Score>
        implements Serializable {

    private static final long serialVersionUID = 1L;

    private long userPosition;
    private long userScore;
    private User user;

    public final User getUser() {
        return user;
    }


    public final long getUserPosition() {
        return userPosition;
    }

    public final long getUserScore() {
        return userScore;
    }

    @Override
    public String toString() {
        return "Scores{" +
                "userPosition=" + userPosition +
                ", userScore=" + userScore +
                ", user=" + user +
                '}';
    }
}
