// Stand-in of the client's overlay helpers: outlines and fills shapes, and writes labels on the canvas.
package net.runelite.client.ui.overlay;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Shape;
import java.awt.Stroke;

import net.runelite.api.Point;

public class OverlayUtil {
	public static void renderPolygon(Graphics2D graphics, Shape shape, Color color) {
		renderPolygon(graphics, shape, color, new BasicStroke(2));
	}

	/** Outlines the shape in the colour and fills it in the same colour at alpha 50. */
	public static void renderPolygon(Graphics2D graphics, Shape shape, Color color, Stroke stroke) {
		renderPolygon(graphics, shape, color, new Color(color.getRed(), color.getGreen(), color.getBlue(), 50), stroke);
	}

	public static void renderPolygon(Graphics2D graphics, Shape shape, Color color, Color fill, Stroke stroke) {
		graphics.setColor(fill);
		graphics.fill(shape);
		graphics.setColor(color);
		graphics.setStroke(stroke);
		graphics.draw(shape);
	}

	public static void renderTextLocation(Graphics2D graphics, Point point, String text, Color color) {
		graphics.setColor(color);
		// Draws no black shadow, and null text throws here, unlike the client, which skips null or
		// empty text and shadows the rest.
		graphics.drawString(text, point.x(), point.y());
	}
}
