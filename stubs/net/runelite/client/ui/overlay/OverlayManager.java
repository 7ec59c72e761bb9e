// Stand-in of the client's overlay manager: holds the overlays and paints them over the game view.
package net.runelite.client.ui.overlay;

import java.awt.Graphics2D;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class OverlayManager {
	private final List<Overlay> overlays = new CopyOnWriteArrayList<>();

	public boolean add(Overlay overlay) {
		return overlays.add(overlay);
	}

	public boolean remove(Overlay overlay) {
		return overlays.remove(overlay);
	}

	public List<Overlay> getOverlays() {
		return overlays;
	}

	/** Paints every overlay, each on its own copy of the graphics. */
	public void render(Graphics2D graphics) {
		// Paints in add order from one origin, ignoring position, layer and priority.
		for (Overlay overlay : overlays) {
			Graphics2D copy = (Graphics2D) graphics.create();
			overlay.render(copy);
			copy.dispose();
		}
	}
}
