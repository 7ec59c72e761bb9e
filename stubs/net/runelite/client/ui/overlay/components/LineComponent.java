// Stand-in of the client's line of an overlay panel: a text on the left and one on the right.
package net.runelite.client.ui.overlay.components;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics2D;

public class LineComponent implements LayoutableRenderableEntity {
	private static final int GAP = 8;

	private final String left;
	private final String right;

	private LineComponent(String left, String right) {
		this.left = left;
		this.right = right;
	}

	public static Builder builder() {
		return new Builder();
	}

	@Override
	public Dimension render(Graphics2D graphics) {
		FontMetrics metrics = graphics.getFontMetrics();
		graphics.setColor(Color.WHITE);
		int x = 0;
		if (left != null) {
			graphics.drawString(left, x, metrics.getAscent());
			x += metrics.stringWidth(left) + GAP;
		}
		if (right != null) {
			// The right text follows the left one GAP pixels on, not flush right as in the client,
			// and both are always white.
			graphics.drawString(right, x, metrics.getAscent());
			x += metrics.stringWidth(right);
		}
		return new Dimension(x, metrics.getHeight());
	}

	public static class Builder {
		private String left;
		private String right;

		public Builder left(String left) {
			this.left = left;
			return this;
		}

		public Builder right(String right) {
			this.right = right;
			return this;
		}

		public LineComponent build() {
			return new LineComponent(left, right);
		}
	}
}
