// Stand-in of the client's component of an overlay panel.
package net.runelite.client.ui.overlay.components;

import java.awt.Dimension;
import java.awt.Graphics2D;

public interface LayoutableRenderableEntity {
	/** Paints the component from the top-left corner of the graphics and answers its size. */
	Dimension render(Graphics2D graphics);
}
