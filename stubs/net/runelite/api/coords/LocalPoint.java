// Stand-in of the client's local point: a position in the loaded scene, 128 units to a tile.
package net.runelite.api.coords;

import net.runelite.api.Client;
import net.runelite.api.Perspective;

public record LocalPoint(int x, int y) {
	/** The centre of the world point's tile, or null when it lies outside the loaded scene. */
	public static LocalPoint fromWorld(Client client, WorldPoint world) {
		int sceneX = world.x() - client.getBaseX();
		int sceneY = world.y() - client.getBaseY();
		if (world.plane() != client.getPlane() || sceneX < 0 || sceneY < 0
				|| sceneX >= Perspective.SCENE_SIZE || sceneY >= Perspective.SCENE_SIZE) {
			return null;
		}
		return new LocalPoint((sceneX << 7) + 64, (sceneY << 7) + 64);
	}
}
