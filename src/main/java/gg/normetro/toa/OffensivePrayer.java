package gg.normetro.toa;

import net.runelite.api.Prayer;

/**
 * The offensive prayer prayed along with the protection prayers, one for each attack style.
 */
public enum OffensivePrayer {
	PIETY(Prayer.PIETY),
	RIGOUR(Prayer.RIGOUR),
	AUGURY(Prayer.AUGURY);

	private final Prayer prayer;

	OffensivePrayer(Prayer prayer) {
		this.prayer = prayer;
	}

	public Prayer getPrayer() {
		return prayer;
	}
}
