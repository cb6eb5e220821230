/*
 * Serializable player record: a name and key set by the constructor, a serverKey that starts at
 * -1, and a set of Level entries.
 */
package com.dorlavia.game;

import java.io.Serializable;
import java.util.HashSet;

public class User
        implements Serializable {

    private static final long serialVersionUID = 1L;

    private String name;
    private String key;
    private long serverKey = -1;
    private HashSet<Level> levels = new HashSet<Level>();

    public User(String name, String key) {
        this.name = name;
        this.key = key;
    }

    public final String getName() {
        return name;
    }

    /**
     * Returns the live set, so adding to it changes this user; Level equality by id keeps one
     * entry per id.
     */
    public final HashSet<Level> getLevels() {
        return levels;
    }

    @Override
    public String toString() {
        return "User{" +
                "name=" + name +
                "key=" + key +
                "serverKey=" + serverKey +
                "levels=" + levels +
                '}';
    }
}
