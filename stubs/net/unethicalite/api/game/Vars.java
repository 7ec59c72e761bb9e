// Stand-in of the client's varp and varbit reads.
package net.unethicalite.api.game;

import net.unethicalite.client.Static;

public class Vars {
	public static int getVarp(int varp) {
		return Static.getClient().getVarpValue(varp);
	}

	public static int getBit(int varbit) {
		return Static.getClient().getVarbitValue(varbit);
	}
}
