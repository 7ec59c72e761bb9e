// Stand-in of the client's event: the game's state changed.
package net.runelite.api.events;

import net.runelite.api.GameState;

public class GameStateChanged {
	private final GameState gameState;

	public GameStateChanged(GameState gameState) {
		this.gameState = gameState;
	}

	public GameState getGameState() {
		return gameState;
	}
}
