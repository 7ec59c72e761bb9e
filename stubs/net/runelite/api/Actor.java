// Stand-in of the client's actor: an NPC or a player standing on a tile of the world.
package net.runelite.api;

import java.awt.Shape;

import net.runelite.api.coords.LocalPoint;
import net.runelite.api.coords.WorldPoint;
import net.unethicalite.client.Static;

public abstract class Actor {
	private final String name;
	private WorldPoint worldLocation;
	private int animation = -1;
	private int graphic = -1;

	protected Actor(String name, WorldPoint worldLocation) {
		this.name = name;
		this.worldLocation = worldLocation;
	}

	public abstract int getId();

	public String getName() {
		return name;
	}

	public WorldPoint getWorldLocation() {
		return worldLocation;
	}

	public void setWorldLocation(WorldPoint worldLocation) {
		this.worldLocation = worldLocation;
	}

	public int getAnimation() {
		return animation;
	}

	public void setAnimation(int animation) {
		this.animation = animation;
	}

	public boolean isAnimating() {
		return animation != -1;
	}

	public int getGraphic() {
		return graphic;
	}

	public void setGraphic(int graphic) {
		this.graphic = graphic;
	}

	public int distanceTo(Actor other) {
		return worldLocation.distanceTo(other.getWorldLocation());
	}

	/** The outline of the actor's tile on the canvas, or null off the scene. */
	public Shape getConvexHull() {
		// Here the hull is only the square of the actor's tile, unlike the client, where the
		// convex hull wraps the actor's model.
		return Perspective.getCanvasTilePoly(Static.getClient(), LocalPoint.fromWorld(Static.getClient(), worldLocation));
	}
}
