package toa.overlay;

/**
 * How a prayer task handles the prayers of its room.
 */
public enum FlickMode {
	/** The task leaves the prayers alone. */
	NONE,
	/** The prayers are switched off and on again each tick. */
	FLICK,
	/** The prayers are switched on and kept on. */
	ALWAYS_ON
}
