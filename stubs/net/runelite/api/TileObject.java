// Stand-in of the client's tile object: an object of the scene standing on one tile.
package net.runelite.api;

import java.awt.Polygon;

import net.runelite.api.coords.LocalPoint;
import net.runelite.api.coords.WorldPoint;
import net.unethicalite.client.Static;

public abstract class TileObject {
	private final int id;
	private final WorldPoint worldLocation;

	protected TileObject(int id, WorldPoint worldLocation) {
		this.id = id;
		this.worldLocation = worldLocation;
	}

	public int getId() {
		return id;
	}

	public WorldPoint getWorldLocation() {
		return worldLocation;
	}

	public LocalPoint getLocalLocation() {
		return LocalPoint.fromWorld(Static.getClient(), worldLocation);
	}

	public Polygon getCanvasTilePoly() {
		return Perspective.getCanvasTilePoly(Static.getClient(), getLocalLocation());
	}
}
