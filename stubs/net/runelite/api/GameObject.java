// Stand-in of the client's game object.
package net.runelite.api;

import net.runelite.api.coords.WorldPoint;

public class GameObject extends TileObject {
	public GameObject(int id, WorldPoint worldLocation) {
		super(id, worldLocation);
	}
}
