// Stand-in of the client's event: a sound effect is about to play; a consumed one stays silent.
package net.runelite.api.events;

/**
 * Carries no source actor or delay, unlike the client's event.
 */
public class SoundEffectPlayed {
	private final int soundId;
	private boolean consumed;

	public SoundEffectPlayed(int soundId) {
		this.soundId = soundId;
	}

	public int getSoundId() {
		return soundId;
	}

	public void consume() {
		consumed = true;
	}

	public boolean isConsumed() {
		return consumed;
	}
}
