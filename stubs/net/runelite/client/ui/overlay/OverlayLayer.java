// Stand-in of the client's overlay layers.
package net.runelite.client.ui.overlay;

public enum OverlayLayer {
	ABOVE_SCENE,
	UNDER_WIDGETS
}
