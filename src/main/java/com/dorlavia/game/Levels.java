/*
 * Serializable list of Level that also carries a User, readable through getUser.
 */
package com.dorlavia.game;

import java.io.Serializable;
import java.util.ArrayList;

public class Levels
        extends ArrayList<Level>
        implements Serializable {

    private static final long serialVersionUID = 1L;

    private User user;

    public final User getUser() {
        return user;
    }
}
