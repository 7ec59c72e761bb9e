// Stand-in of the client's NPC look-ups: nearest is nearest to the local player; names are compared
// as the client does, so a null or empty name matches no NPC.
package net.unethicalite.api.entities;

import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import net.runelite.api.NPC;
import net.unethicalite.client.Static;

public class NPCs {
	public static NPC getNearest(Predicate<NPC> filter) {
		return Static.getClient().getNpcs().stream().filter(filter)
				.min(Comparator.comparingInt(npc -> npc.distanceTo(Players.getLocal()))).orElse(null);
	}

	public static NPC getNearest(int... ids) {
		return getNearest(npc -> Arrays.stream(ids).anyMatch(id -> id == npc.getId()));
	}

	public static NPC getNearest(String... names) {
		return getNearest(named(names));
	}

	public static List<NPC> getAll(String... names) {
		return Static.getClient().getNpcs().stream().filter(named(names)).collect(Collectors.toList());
	}

	private static Predicate<NPC> named(String... names) {
		return npc -> Arrays.asList(names).contains(npc.getName());
	}
}
