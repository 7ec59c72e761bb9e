// Stand-in of the client's NPC.
package net.runelite.api;

import net.runelite.api.coords.WorldPoint;

public class NPC extends Actor {
	private static int nextIndex;

	private final int id;
	/**
	 * The index comes from a counter shared by every NPC ever created and never reused, unlike the
	 * client, where it is the NPC's slot in the client's NPC list.
	 */
	private final int index = nextIndex++;
	private boolean dead;

	public NPC(int id, String name, WorldPoint worldLocation) {
		super(name, worldLocation);
		this.id = id;
	}

	@Override
	public int getId() {
		return id;
	}

	public int getIndex() {
		return index;
	}

	public boolean isDead() {
		return dead;
	}

	public void setDead(boolean dead) {
		this.dead = dead;
	}
}
