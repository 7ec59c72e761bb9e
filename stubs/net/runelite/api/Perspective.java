// Stand-in of the client's projection: a plain top-down view of the scene, north up, each tile a
// square of TILE_SIZE pixels on the canvas.
package net.runelite.api;

import java.awt.Polygon;

import net.runelite.api.coords.LocalPoint;
import net.runelite.api.coords.WorldPoint;

public class Perspective {
	public static final int SCENE_SIZE = 104;
	public static final int TILE_SIZE = 16;

	public static Polygon getCanvasTilePoly(Client client, LocalPoint local) {
		if (local == null) {
			return null;
		}
		int sceneX = local.x() >> 7;
		int sceneY = local.y() >> 7;
		if (sceneX < 0 || sceneY < 0 || sceneX >= SCENE_SIZE || sceneY >= SCENE_SIZE) {
			return null;
		}
		int left = sceneX * TILE_SIZE;
		int top = (SCENE_SIZE - 1 - sceneY) * TILE_SIZE;
		return new Polygon(new int[]{left, left + TILE_SIZE, left + TILE_SIZE, left},
				new int[]{top, top, top + TILE_SIZE, top + TILE_SIZE}, 4);
	}

	public static Point localToCanvas(Client client, LocalPoint local, int plane) {
		if (local == null) {
			return null;
		}
		// The client and plane arguments are ignored and every tile is flat here, unlike the
		// client, which projects through the camera using the plane's tile heights.
		return new Point(local.x() * TILE_SIZE / 128, (SCENE_SIZE * 128 - local.y()) * TILE_SIZE / 128);
	}

	public static Point tileCenter(Client client, WorldPoint world) {
		return localToCanvas(client, LocalPoint.fromWorld(client, world), world.plane());
	}
}
