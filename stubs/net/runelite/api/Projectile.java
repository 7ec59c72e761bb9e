// Stand-in of the client's projectile: flies to a target tile and lands at its end cycle.
package net.runelite.api;

import net.runelite.api.coords.LocalPoint;

public class Projectile {
	private final int id;
	private final LocalPoint target;
	private final int endCycle;

	public Projectile(int id, LocalPoint target, int endCycle) {
		this.id = id;
		this.target = target;
		this.endCycle = endCycle;
	}

	public int getId() {
		return id;
	}

	public LocalPoint getTarget() {
		return target;
	}

	public int getEndCycle() {
		return endCycle;
	}
}
