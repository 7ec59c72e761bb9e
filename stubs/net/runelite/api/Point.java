// Stand-in of the client's point on the canvas.
package net.runelite.api;

public record Point(int x, int y) {
}
