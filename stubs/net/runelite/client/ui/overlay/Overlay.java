// Stand-in of the client's overlay: something painted over the game view.
package net.runelite.client.ui.overlay;

import java.awt.Dimension;
import java.awt.Graphics2D;

public abstract class Overlay {
	/**
	 * Position, priority and layer are stored but never read here.
	 */
	private OverlayPosition position = OverlayPosition.TOP_LEFT;
	private OverlayPriority priority = OverlayPriority.LOW;
	private OverlayLayer layer = OverlayLayer.ABOVE_SCENE;

	public abstract Dimension render(Graphics2D graphics);

	public void setPosition(OverlayPosition position) {
		this.position = position;
	}

	public void setPriority(OverlayPriority priority) {
		this.priority = priority;
	}

	public void setLayer(OverlayLayer layer) {
		this.layer = layer;
	}
}
