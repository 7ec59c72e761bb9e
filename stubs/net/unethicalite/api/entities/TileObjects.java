// Stand-in of the client's tile object look-ups.
package net.unethicalite.api.entities;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import net.runelite.api.TileObject;
import net.unethicalite.client.Static;

public class TileObjects {
	public static List<TileObject> getAll(int... ids) {
		return Static.getClient().getTileObjects().stream()
				.filter(object -> Arrays.stream(ids).anyMatch(id -> id == object.getId()))
				.collect(Collectors.toList());
	}
}
