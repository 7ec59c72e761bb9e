// Stand-in of the client's panel: paints its children one under another.
package net.runelite.client.ui.overlay.components;

import java.awt.Dimension;
import java.awt.Graphics2D;
import java.util.ArrayList;
import java.util.List;

public class PanelComponent implements LayoutableRenderableEntity {
	private final List<LayoutableRenderableEntity> children = new ArrayList<>();

	public List<LayoutableRenderableEntity> getChildren() {
		return children;
	}

	@Override
	public Dimension render(Graphics2D graphics) {
		int width = 0;
		int height = 0;
		for (LayoutableRenderableEntity child : children) {
			Graphics2D copy = (Graphics2D) graphics.create();
			// Children stack with no border, gap or background, unlike the client's panel.
			copy.translate(0, height);
			Dimension size = child.render(copy);
			copy.dispose();
			width = Math.max(width, size.width);
			height += size.height;
		}
		return new Dimension(width, height);
	}
}
