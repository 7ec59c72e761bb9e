// Stand-in of the client's title line of an overlay panel.
package net.runelite.client.ui.overlay.components;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics2D;

public class TitleComponent implements LayoutableRenderableEntity {
	private final String text;
	private final Color color;

	private TitleComponent(String text, Color color) {
		this.text = text;
		this.color = color;
	}

	public static Builder builder() {
		return new Builder();
	}

	@Override
	public Dimension render(Graphics2D graphics) {
		FontMetrics metrics = graphics.getFontMetrics();
		if (text != null) {
			graphics.setColor(color);
			// Drawn at the left edge, not centred in the panel's width as the client does.
			graphics.drawString(text, 0, metrics.getAscent());
		}
		return new Dimension(text == null ? 0 : metrics.stringWidth(text), metrics.getHeight());
	}

	public static class Builder {
		private String text;
		private Color color = Color.WHITE;

		public Builder text(String text) {
			this.text = text;
			return this;
		}

		public Builder color(Color color) {
			this.color = color;
			return this;
		}

		public TitleComponent build() {
			return new TitleComponent(text, color);
		}
	}
}
