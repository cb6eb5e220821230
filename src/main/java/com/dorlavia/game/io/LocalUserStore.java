/*
 * Keeps users in one serialized SaverObject file in the app's private files directory. Every call
 * reads the whole file; save then updates the user in memory and rewrites the file. Both public
 * methods are synchronized on the class, so within this process a read and its rewrite never
 * interleave. Input, output and class errors surface as RuntimeException.
 */
package com.dorlavia.game.io;

import android.content.Context;

import com.dorlavia.game.User;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.UUID;

/**
 * The users of this device, in a SaverObject in the app's files.
 */
public final class LocalUserStore {

    private static final String FILE_NAME = "users.ser";

    /**
     * The stored user of that name, or a new one with a fresh key.
     */
    public static synchronized User load(Context context, String name) {
        User user = read(context).findUser(name);
        // A new user gets the trimmed name and a random UUID as key, and is not written until save
        // is called.
        return user != null ? user : new User(name.trim(), UUID.randomUUID().toString());
    }

    public static synchronized void save(Context context, User user) {
        SaverObject saverObject = read(context);
        saverObject.updateUser(user);
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file(context)))) {
            out.writeObject(saverObject);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    private static SaverObject read(Context context) {
        File file = file(context);
        // A missing file means no users yet, so an empty SaverObject is used instead of an error.
        if (!file.exists()) {
            return new SaverObject();
        }
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
            return (SaverObject) in.readObject();
        } catch (IOException | ClassNotFoundException e) {
            throw new RuntimeException(e);
        }
    }

    private static File file(Context context) {
        return new File(context.getFilesDir(), FILE_NAME);
    }
}
