/*
 * Keeps a serializable set of users, finds one by its trimmed name, and updates a user by
 * replacing the stored entry that has the same name.
 */
package com.dorlavia.game.io;

import com.dorlavia.game.User;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Iterator;

public class SaverObject implements Serializable{

	private static final long serialVersionUID = 1L;

	private HashSet users = new HashSet();

	final User findUser(String name)
	{
		// Only the search key is trimmed, so a stored name with surrounding spaces never matches.
		String newName = name.trim();
		Iterator iterator = users.iterator();
		while (iterator.hasNext())
		{
			User user = (User) iterator.next();
			if (user.getName().equals(newName))
			{
				return user;
			}
		}
		return null;
	}

	public final HashSet getUsers() {
		return users;
	}

	public final void addUser(User user)
	{
		users.add(user);
	}

	final void updateUser(User user)
	{
		User u = findUser(user.getName());
		// When no user has that name, u is null, so nothing is removed and the update acts as a
		// plain add.
		users.remove(u);
		addUser(user);
	}

	@Override
	public String toString() {
		return "SaverObject{" +
				"users=" + users +
				'}';
	}
}
