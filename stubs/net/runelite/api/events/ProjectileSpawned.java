// Stand-in of the client's event: a projectile was launched.
package net.runelite.api.events;

import net.runelite.api.Projectile;

public class ProjectileSpawned {
	private final Projectile projectile;

	public ProjectileSpawned(Projectile projectile) {
		this.projectile = projectile;
	}

	public Projectile getProjectile() {
		return projectile;
	}
}
