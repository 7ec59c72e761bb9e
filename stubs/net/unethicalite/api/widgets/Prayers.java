// Stand-in of the client's prayer helpers.
package net.unethicalite.api.widgets;

import net.runelite.api.Prayer;
import net.unethicalite.client.Static;

public class Prayers {
	public static boolean isEnabled(Prayer prayer) {
		return Static.getClient().isPrayerActive(prayer);
	}

	public static void toggle(Prayer prayer) {
		Static.getClient().setPrayerActive(prayer, !isEnabled(prayer));
	}

	public static int getPoints() {
		return Static.getClient().getPrayerPoints();
	}
}
