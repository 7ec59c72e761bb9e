// Stand-in of the client's projectile look-ups.
package net.unethicalite.api.entities;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import net.runelite.api.Projectile;
import net.unethicalite.client.Static;

public class Projectiles {
	public static List<Projectile> getAll(int... ids) {
		return Static.getClient().getProjectiles().stream()
				.filter(projectile -> Arrays.stream(ids).anyMatch(id -> id == projectile.getId()))
				.collect(Collectors.toList());
	}
}
