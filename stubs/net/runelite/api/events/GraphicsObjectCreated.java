// Stand-in of the client's event: a graphics object started playing.
package net.runelite.api.events;

import net.runelite.api.GraphicsObject;

public class GraphicsObjectCreated {
	private final GraphicsObject graphicsObject;

	public GraphicsObjectCreated(GraphicsObject graphicsObject) {
		this.graphicsObject = graphicsObject;
	}

	public GraphicsObject getGraphicsObject() {
		return graphicsObject;
	}
}
