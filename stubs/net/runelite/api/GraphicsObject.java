// Stand-in of the client's graphics object: a spot animation played on a tile.
package net.runelite.api;

import net.runelite.api.coords.LocalPoint;

public class GraphicsObject {
	private final int id;
	private final LocalPoint location;
	private boolean finished;

	public GraphicsObject(int id, LocalPoint location) {
		this.id = id;
		this.location = location;
	}

	public int getId() {
		return id;
	}

	public LocalPoint getLocation() {
		return location;
	}

	public boolean finished() {
		return finished;
	}

	public void setFinished(boolean finished) {
		this.finished = finished;
	}
}
