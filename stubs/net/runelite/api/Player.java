// Stand-in of the client's player.
package net.runelite.api;

import net.runelite.api.coords.WorldPoint;

public class Player extends Actor {
	private int poseAnimation = 808;

	public Player(String name, WorldPoint worldLocation) {
		super(name, worldLocation);
	}

	@Override
	public int getId() {
		return -1;
	}

	public int getPoseAnimation() {
		return poseAnimation;
	}

	public void setPoseAnimation(int poseAnimation) {
		this.poseAnimation = poseAnimation;
	}
}
