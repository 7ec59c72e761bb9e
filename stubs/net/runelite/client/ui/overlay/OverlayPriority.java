// Stand-in of the client's overlay priorities.
package net.runelite.client.ui.overlay;

public enum OverlayPriority {
	LOW,
	HIGH
}
