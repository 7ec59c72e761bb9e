// Stand-in of the client's game states.
package net.runelite.api;

public enum GameState {
	LOADING
}
