// Stand-in of the client's ground object: one that lies flat on its tile.
package net.runelite.api;

import net.runelite.api.coords.WorldPoint;

public class GroundObject extends TileObject {
	public GroundObject(int id, WorldPoint worldLocation) {
		super(id, worldLocation);
	}
}
