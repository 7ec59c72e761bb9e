// Stand-in of the client's world point: a tile of the game world on a plane.
package net.runelite.api.coords;

import net.runelite.api.Client;

public record WorldPoint(int x, int y, int plane) {
	public static WorldPoint fromLocal(Client client, LocalPoint local) {
		return new WorldPoint(client.getBaseX() + (local.x() >> 7), client.getBaseY() + (local.y() >> 7), client.getPlane());
	}

	/** The tile at region-local x and y of a region, a square of 64 by 64 tiles. */
	public static WorldPoint fromRegion(int regionId, int regionX, int regionY, int plane) {
		return new WorldPoint(((regionId >>> 8) << 6) + regionX, ((regionId & 0xFF) << 6) + regionY, plane);
	}

	public int getRegionID() {
		return ((x >> 6) << 8) | (y >> 6);
	}

	public int getPlane() {
		return plane;
	}

	/** Tiles between the two points, counting diagonal steps as one; no distance across planes. */
	public int distanceTo(WorldPoint other) {
		if (other.plane != plane) {
			return Integer.MAX_VALUE;
		}
		return Math.max(Math.abs(other.x - x), Math.abs(other.y - y));
	}

	public WorldPoint dx(int dx) {
		return new WorldPoint(x + dx, y, plane);
	}

	public WorldPoint dy(int dy) {
		return new WorldPoint(x, y + dy, plane);
	}
}
