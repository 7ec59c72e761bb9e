/*
 * Tests the plugin's prayer tasks in the boss rooms through PluginHarness. Each test puts the
 * client into a region, sets that room's prayer-mode key, and spawns NPCs or posts projectile and
 * animation events. It then calls manager.tick() and compares the prayers the client reports
 * active with the expected set. Events and spawns come before the tick, and results are read only
 * after it.
 */
package toa.overlay;

import static org.junit.jupiter.api.Assertions.assertEquals;

import gg.normetro.toa.PluginHarness;

import java.util.Arrays;
import java.util.Set;
import java.util.stream.Collectors;

import net.runelite.api.InventoryID;
import net.runelite.api.Item;
import net.runelite.api.ItemContainer;
import net.runelite.api.NPC;
import net.runelite.api.Prayer;
import net.runelite.api.Projectile;
import net.runelite.api.coords.LocalPoint;
import net.runelite.api.events.AnimationChanged;
import net.runelite.api.events.ProjectileSpawned;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;
import org.junit.jupiter.params.provider.EnumSource;

class PrayerTasksTest extends PluginHarness {
	private Set<Prayer> active() {
		// Only the constants of the Prayer enum can appear, so an expected Set.of() means every
		// one of them is off.
		return Arrays.stream(Prayer.values()).filter(client::isPrayerActive).collect(Collectors.toSet());
	}

	/** Enters the room with its prayer mode set and the boss of that id in the health bar. */
	private NPC boss(int region, String modeKey, FlickMode mode, int id) {
		enter(region);
		set(modeKey, mode);
		// Varp 1683 gets the same id as the NPC spawned next; roomsActOnlyForTheirNpcIds later
		// sets it to a different id.
		client.setVarp(1683, id);
		return spawn(id, at(30, 30));
	}

	private void projectile(int id) {
		// The projectile is only posted on the event bus and never added to
		// client.getProjectiles(), so only ProjectileSpawned listeners see it.
		eventBus.post(new ProjectileSpawned(new Projectile(id, LocalPoint.fromWorld(client, at(32, 32)), 100)));
	}

	private void animate(NPC npc, int animation) {
		// The animation is set before the event is posted because AnimationChanged carries only
		// the actor, so a listener must read the new value from the NPC.
		npc.setAnimation(animation);
		eventBus.post(new AnimationChanged(npc));
	}

	@Test
	void zebakPrayersFollowTheProjectiles() {
		boss(15700, "prayModeZebak", FlickMode.FLICK, 11730);
		manager.tick();
		// No equipment container is set at this point, and Piety is still the expected offensive
		// prayer.
		assertEquals(Set.of(Prayer.PIETY, Prayer.PROTECT_FROM_MISSILES), active());

		projectile(2181);
		manager.tick();
		assertEquals(Set.of(Prayer.PIETY, Prayer.PROTECT_FROM_MAGIC), active());

		projectile(2187);
		manager.tick();
		assertEquals(Set.of(Prayer.PIETY, Prayer.PROTECT_FROM_MISSILES), active());
	}

	@Test
	void elidinisPrayersRunWhileItIsPresentAndFollowItsAnimations() {
		enter(15696);
		set("prayFlickLastWarden", FlickMode.ALWAYS_ON);
		manager.tick();
		// Even in ALWAYS_ON mode nothing turns on before NPC 11763 is spawned.
		assertEquals(Set.of(), active());

		NPC warden = spawn(11763, at(30, 30));
		manager.tick();
		assertEquals(Set.of(Prayer.PIETY), active());

		animate(warden, 9774);
		manager.tick();
		assertEquals(Set.of(Prayer.PIETY, Prayer.PROTECT_FROM_MAGIC), active());

		animate(warden, 9777);
		manager.tick();
		assertEquals(Set.of(Prayer.PIETY, Prayer.PROTECT_FROM_MISSILES), active());
	}

	@Test
	void tumekenPrayersFollowProjectilesAndSpawnedGraphics() {
		enter(15696);
		set("prayFlickLastWarden", FlickMode.ALWAYS_ON);
		spawn(11764, at(30, 30));
		// The projectile is posted before the first tick, and it is never removed before the spawn
		// below.
		projectile(2181);
		manager.tick();
		assertEquals(Set.of(Prayer.PIETY, Prayer.PROTECT_FROM_MAGIC), active());

		// Spawning NPC 11744 on another tile is expected to move the protection from magic to
		// missiles.
		spawn(11744, at(20, 20));
		manager.tick();
		assertEquals(Set.of(Prayer.PIETY, Prayer.PROTECT_FROM_MISSILES), active());
	}

	@Test
	void wardenPhaseTwoPrayersFollowTheAnimations() {
		NPC warden = boss(15184, "prayFlickWarden", FlickMode.ALWAYS_ON, 11756);
		manager.tick();
		assertEquals(Set.of(Prayer.PIETY), active());

		animate(warden, 9660);
		manager.tick();
		assertEquals(Set.of(Prayer.PIETY, Prayer.PROTECT_FROM_MISSILES), active());

		animate(warden, 9661);
		manager.tick();
		assertEquals(Set.of(Prayer.PIETY, Prayer.PROTECT_FROM_MAGIC), active());
	}

	// Where no NPC of the looked-up name is found, Akkha and Kephri pray the offensive prayer alone
	// and Ba-Ba adds melee protection; an id outside the room's list turns every prayer off.
	@ParameterizedTest
	@CsvSource({
			"14676, prayerFlickAkkha, 11790, 11789, PIETY",
			"14676, prayerFlickAkkha, 11795, 11789, PIETY",
			"14164, prayerModeKephri, 11720, 11718, PIETY",
			"15188, prayFlickBaba, 11779, 11777, PIETY PROTECT_FROM_MELEE"})
	void roomsActOnlyForTheirNpcIds(int region, String modeKey, int id, int otherId, String prayers) {
		// Protect from Magic is switched on beforehand, so the empty set checked below shows that
		// the room turned it off.
		client.setPrayerActive(Prayer.PROTECT_FROM_MAGIC, true);
		boss(region, modeKey, FlickMode.ALWAYS_ON, otherId);
		manager.tick();
		assertEquals(Set.of(), active());

		client.setVarp(1683, id);
		// The NPC with the first id stays spawned at (30, 30) alongside this one.
		spawn(id, at(31, 31));
		manager.tick();
		// Trace of the Ba-Ba row: with 11777 the first tick leaves nothing on. After varp 1683 and
		// a spawn of 11779, "PIETY PROTECT_FROM_MELEE" splits into two names, and Prayer::valueOf
		// throws on any name that is not a constant.
		assertEquals(Arrays.stream(prayers.split(" ")).map(Prayer::valueOf).collect(Collectors.toSet()), active());
	}

	@Test
	void offensivePrayerFollowsTheWeaponStyle() {
		boss(15700, "prayModeZebak", FlickMode.ALWAYS_ON, 11730);
		// In the WeaponMap stub these ids are RANGE, MAGIC and MELEE, which pair with Rigour,
		// Augury and Piety in order.
		int[] weapons = {12926, 22323, 4151};
		Prayer[] expected = {Prayer.RIGOUR, Prayer.AUGURY, Prayer.PIETY};
		for (int i = 0; i < weapons.length; i++) {
			// The three nulls fill slots 0 to 2, which puts the weapon at index 3, the slot
			// EquipmentInventorySlot.WEAPON reports. Each pass replaces the whole container.
			client.setItemContainer(InventoryID.EQUIPMENT, new ItemContainer(null, null, null, new Item(weapons[i])));
			manager.tick();
			assertEquals(Set.of(expected[i], Prayer.PROTECT_FROM_MISSILES), active());
		}
	}

	@ParameterizedTest
	@EnumSource(value = FlickMode.class, names = {"FLICK", "ALWAYS_ON"})
	void flickingAndKeepingOnBothEndWithTheTargetPrayersOn(FlickMode mode) {
		// Piety and melee protection start on, so the result shows that melee protection is
		// switched off in both modes.
		client.setPrayerActive(Prayer.PIETY, true);
		client.setPrayerActive(Prayer.PROTECT_FROM_MELEE, true);
		boss(15700, "prayModeZebak", mode, 11732);
		manager.tick();
		assertEquals(Set.of(Prayer.PIETY, Prayer.PROTECT_FROM_MISSILES), active());
	}

	@Test
	void noModeLeavesThePrayersAndTheIdlePoseOrNoPointsTurnThemOff() {
		client.setPrayerActive(Prayer.PROTECT_FROM_MELEE, true);
		boss(15700, "prayModeZebak", FlickMode.NONE, 11730);
		manager.tick();
		// In NONE mode the prayer switched on beforehand is left exactly as it was.
		assertEquals(Set.of(Prayer.PROTECT_FROM_MELEE), active());

		set("prayModeZebak", FlickMode.FLICK);
		client.getLocalPlayer().setPoseAnimation(PrayerFlickTask.IDLE_POSE_ANIMATION);
		manager.tick();
		assertEquals(Set.of(), active());

		// 808 is the stub Player's default pose. The tick after it still runs with the default 99
		// prayer points, and only then are the points set to zero.
		client.getLocalPlayer().setPoseAnimation(808);
		manager.tick();
		client.setPrayerPoints(0);
		manager.tick();
		assertEquals(Set.of(), active());
	}
}
