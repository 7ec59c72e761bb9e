// Stand-in of the client's map of weapon ids to their styles: a handful of weapons for each style.
package com.openosrs.client.util;

import java.util.Map;

public class WeaponMap {
	public static final Map<Integer, WeaponStyle> StyleMap = Map.of(
			4151, WeaponStyle.MELEE,
			13652, WeaponStyle.MELEE,
			22325, WeaponStyle.MELEE,
			12926, WeaponStyle.RANGE,
			20997, WeaponStyle.RANGE,
			11785, WeaponStyle.RANGE,
			22323, WeaponStyle.MAGIC,
			12899, WeaponStyle.MAGIC,
			27275, WeaponStyle.MAGIC);
}
