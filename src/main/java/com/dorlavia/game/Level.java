/*
 * Serializable level record with an id and a score; equals and hashCode use the id only, so a
 * HashSet such as User's levels keeps one Level per id whatever its score.
 */
package com.dorlavia.game;

import java.io.Serializable;

public class Level
        implements Serializable {

    private static final long serialVersionUID = 1L;

    private long id;
    private long score;

    public final long getId() {
        return id;
    }

    public final long getScore() {
        return score;
    }

    @Override
    public boolean equals(Object object) {
        boolean equals = false;
        // getClass rather than instanceof, so an instance of a subclass never equals a Level.
        if (object != null && getClass() == object.getClass()) {
            Level level = (Level) object;
            equals = id == level.id;
        }
        return equals;
    }

    @Override
    public int hashCode() {
        // Folds the 64-bit id into an int and adds 469; id 5 gives 5 ^ 0 = 5, then 474.
        int i = (int) (id ^ id >>> 32);
        return i + 469;
    }

    @Override
    public String toString() {
        return "Level{" +
                "id=" + id +
                ", score=" + score +
                '}';
    }
}
