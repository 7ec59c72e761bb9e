// Stand-in of the client's event: a ground object appeared in the scene.
package net.runelite.api.events;

import net.runelite.api.GroundObject;

public class GroundObjectSpawned {
	private final GroundObject groundObject;

	public GroundObjectSpawned(GroundObject groundObject) {
		this.groundObject = groundObject;
	}

	public GroundObject getGroundObject() {
		return groundObject;
	}
}
