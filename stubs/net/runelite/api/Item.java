// Stand-in of the client's item, with the actions of its menu.
package net.runelite.api;

import java.util.Arrays;
import java.util.List;

import net.unethicalite.client.Static;

public class Item {
	private final int id;
	private final List<String> actions;

	public Item(int id, String... actions) {
		this.id = id;
		this.actions = Arrays.asList(actions);
	}

	public int getId() {
		return id;
	}

	public boolean hasAction(String... names) {
		return Arrays.stream(names).anyMatch(actions::contains);
	}

	/** Clicks the first of the named actions that the item has: identifier the item id, opcode the action's number. */
	public void interact(String... names) {
		for (String name : names) {
			if (actions.contains(name)) {
				Static.getClient().interact(id, actions.indexOf(name) + 1, -1, -1);
				return;
			}
		}
	}
}
