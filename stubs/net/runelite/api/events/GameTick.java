// Stand-in of the client's event: a game tick, every 600 ms.
package net.runelite.api.events;

public class GameTick {
}
