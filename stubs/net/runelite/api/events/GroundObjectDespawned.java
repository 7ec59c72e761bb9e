// Stand-in of the client's event: a ground object left the scene.
package net.runelite.api.events;

import net.runelite.api.GroundObject;

public class GroundObjectDespawned {
	private final GroundObject groundObject;

	public GroundObjectDespawned(GroundObject groundObject) {
		this.groundObject = groundObject;
	}

	public GroundObject getGroundObject() {
		return groundObject;
	}
}
