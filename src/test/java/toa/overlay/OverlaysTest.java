package toa.overlay;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import gg.normetro.toa.PluginHarness;

import java.util.List;
import java.util.Map;

import net.runelite.api.GameObject;
import net.runelite.api.GameState;
import net.runelite.api.GraphicsObject;
import net.runelite.api.GroundObject;
import net.runelite.api.NPC;
import net.runelite.api.Projectile;
import net.runelite.api.coords.LocalPoint;
import net.runelite.api.coords.WorldPoint;
import net.runelite.api.events.AnimationChanged;
import net.runelite.api.events.GameObjectDespawned;
import net.runelite.api.events.GameObjectSpawned;
import net.runelite.api.events.GameStateChanged;
import net.runelite.api.events.GameTick;
import net.runelite.api.events.GraphicsObjectCreated;
import net.runelite.api.events.GroundObjectDespawned;
import net.runelite.api.events.GroundObjectSpawned;
import net.runelite.api.events.NpcDespawned;
import net.runelite.api.events.NpcSpawned;
import net.runelite.api.events.ProjectileSpawned;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class OverlaysTest extends PluginHarness {
	@BeforeEach
	void enterRoom() {
		enter(14676);
	}

	private GameObject gameObject(int id, WorldPoint location) {
		GameObject object = new GameObject(id, location);
		eventBus.post(new GameObjectSpawned(object));
		return object;
	}

	private GroundObject groundObject(int id, WorldPoint location) {
		GroundObject object = new GroundObject(id, location);
		eventBus.post(new GroundObjectSpawned(object));
		return object;
	}

	private GraphicsObject graphic(int id, WorldPoint location) {
		GraphicsObject graphic = new GraphicsObject(id, LocalPoint.fromWorld(client, location));
		eventBus.post(new GraphicsObjectCreated(graphic));
		return graphic;
	}

	@Test
	void objectOutlinesShowMirrorsAndOrbsEachBehindItsSwitch() {
		ObjectOutlineOverlay overlay = overlay(ObjectOutlineOverlay.class);
		WorldPoint mirror = at(10, 10);
		WorldPoint orb = at(12, 12);
		// mirrors already in the scene are picked up when the scene loads
		client.getTileObjects().add(new GameObject(45455, mirror));
		eventBus.post(new GameStateChanged(GameState.LOADING));
		spawn(11708, orb);
		assertFalse(painted(paint(overlay), mirror));
		assertFalse(painted(paint(overlay), orb));

		set("outlineMirrors", true);
		assertTrue(painted(paint(overlay), mirror));
		assertFalse(painted(paint(overlay), orb));
		set("showOrbs", true);
		assertTrue(painted(paint(overlay), orb));

		// the next scene has no mirror, so the last one's is dropped
		client.getTileObjects().clear();
		eventBus.post(new GameStateChanged(GameState.LOADING));
		assertFalse(painted(paint(overlay), mirror));
	}

	@Test
	void boulderHullsFollowSpawnsAndDespawns() {
		NpcHullOverlay overlay = overlay(NpcHullOverlay.class);
		WorldPoint tile = at(10, 10);
		NPC boulder = spawn(NpcTracker.trackedNpcId, tile);
		spawn(NpcTracker.trackedNpcId + 1, at(12, 12));
		assertFalse(painted(paint(overlay), tile));

		set("outlineBrokenBoulders", true);
		assertTrue(painted(paint(overlay), tile));
		assertFalse(painted(paint(overlay), at(12, 12)));
		eventBus.post(new NpcDespawned(boulder));
		assertFalse(painted(paint(overlay), tile));
	}

	@Test
	void graphicsAreClearedByTheBossAnimationAndDroppedWhenFinished() {
		GraphicsOverlay overlay = overlay(GraphicsOverlay.class);
		NPC boss = spawn(11790, at(30, 30));
		GraphicsObject first = graphic(2220, at(10, 10));
		graphic(2224, at(12, 12));
		assertTrue(painted(paint(overlay), at(10, 10)));
		assertFalse(painted(paint(overlay), at(12, 12)));

		boss.setAnimation(1);
		eventBus.post(new AnimationChanged(boss));
		assertTrue(painted(paint(overlay), at(10, 10)));
		first.setFinished(true);
		graphic(2223, at(14, 14));
		eventBus.post(new GameTick());
		assertFalse(painted(paint(overlay), at(10, 10)));
		assertTrue(painted(paint(overlay), at(14, 14)));

		boss.setAnimation(9685);
		eventBus.post(new AnimationChanged(boss));
		assertFalse(painted(paint(overlay), at(14, 14)));
	}

	@Test
	void sectionsAreShadedInOrderUntilTheirGraphicsPopThem() {
		TileMarkerOverlay overlay = overlay(TileMarkerOverlay.class);
		ObjectTracker tracker = instance(ObjectTracker.class);
		set("markSectionOrder", true);
		manager.tick();
		gameObject(45870, at(5, 5));
		gameObject(45873, at(6, 6));
		gameObject(45871, at(7, 7));
		WorldPoint first = BoulderTile.NORTH_WEST.toWorldPoint(client);
		WorldPoint second = BoulderTile.SOUTH_EAST.toWorldPoint(client);
		assertTrue(painted(paint(overlay), first.dx(1).dy(-1)));
		assertTrue(painted(paint(overlay), second));
		assertFalse(painted(paint(overlay), BoulderTile.NORTH_EAST.toWorldPoint(client)));

		// a graphic within a tick of the last section's spawn, or near a player, pops nothing
		manager.tick();
		graphic(2256, at(50, 50));
		manager.tick();
		graphic(2257, at(33, 33));
		assertEquals(3, tracker.getBoulderQueue().size());
		graphic(2258, at(50, 50));
		assertEquals(List.of(BoulderTile.SOUTH_EAST, BoulderTile.NORTH_EAST), List.copyOf(tracker.getBoulderQueue()));
		graphic(2259, at(50, 50));
		assertEquals(2, tracker.getBoulderQueue().size());
		manager.tick();
		manager.tick();
		graphic(2259, at(50, 50));
		assertEquals(List.of(BoulderTile.NORTH_EAST), List.copyOf(tracker.getBoulderQueue()));

		spawn(11791, at(30, 30));
		assertTrue(tracker.getBoulderQueue().isEmpty());
	}

	@Test
	void raidStateKeepsItsSevenCollectionsAndTheOverlayPaintsThem() {
		RaidState state = instance(RaidState.class);
		TileMarkerOverlay2 overlay = overlay(TileMarkerOverlay2.class);
		groundObject(45340, at(10, 10));
		groundObject(45340, at(11, 10));
		groundObject(45340, at(10, 10));
		GroundObject lit = groundObject(45344, at(12, 10));
		gameObject(ObjectTracker.MARKER_ID, at(13, 10));
		GroundObject firstA = groundObject(45365, at(14, 10));
		GroundObject firstB = groundObject(45365, at(15, 10));
		GroundObject second = groundObject(45366, at(16, 10));

		assertEquals(List.of(at(10, 10), at(11, 10)), List.copyOf(state.getMarkedTiles()));
		assertEquals(List.of(at(13, 10)), state.getNumberedPoints());
		assertEquals(Map.of(firstA, 1, firstB, 2), state.getPrimaryMarkers());
		assertEquals(Map.of(second, 1), state.getSecondaryMarkers());
		for (int x = 10; x <= 16; x++) {
			assertTrue(painted(paint(overlay), at(x, 10)), "x " + x);
		}

		eventBus.post(new GroundObjectDespawned(lit));
		assertFalse(painted(paint(overlay), at(12, 10)));

		Projectile atPlayer = new Projectile(ProjectileIds.kephriProjectileId, LocalPoint.fromWorld(client, at(32, 32)), 100);
		Projectile elsewhere = new Projectile(ProjectileIds.kephriProjectileId, LocalPoint.fromWorld(client, at(20, 20)), 100);
		eventBus.post(new ProjectileSpawned(atPlayer));
		eventBus.post(new ProjectileSpawned(elsewhere));
		eventBus.post(new ProjectileSpawned(new Projectile(ProjectileIds.zebakProjectileId, atPlayer.getTarget(), 100)));
		assertEquals(List.of(atPlayer), state.getFireProjectiles());
		assertEquals(List.of(elsewhere), state.getSecondaryFireProjectiles());

		state.reset();
		assertTrue(state.getFireProjectiles().isEmpty() && state.getSecondaryFireProjectiles().isEmpty()
				&& state.getMarkedTiles().isEmpty() && state.getGroundObjects().isEmpty()
				&& state.getNumberedPoints().isEmpty() && state.getPrimaryMarkers().isEmpty()
				&& state.getSecondaryMarkers().isEmpty());
	}

	@Test
	void kephriFireIsPaintedUntilItLands() {
		ProjectileOverlay overlay = overlay(ProjectileOverlay.class);
		eventBus.post(new ProjectileSpawned(new Projectile(ProjectileIds.kephriProjectileId, LocalPoint.fromWorld(client, at(32, 32)), 60)));
		eventBus.post(new ProjectileSpawned(new Projectile(ProjectileIds.kephriProjectileId, LocalPoint.fromWorld(client, at(20, 20)), 90)));
		assertFalse(painted(paint(overlay), at(32, 32)));

		set("renderKephriFire", true);
		assertTrue(painted(paint(overlay), at(32, 32)));
		assertTrue(painted(paint(overlay), at(20, 20)));
		manager.tick();
		manager.tick();
		manager.tick();
		assertFalse(painted(paint(overlay), at(32, 32)));
		assertTrue(painted(paint(overlay), at(20, 20)));
	}

	@Test
	void spawnTrackerCollectsItsObjectsAndNpcs() {
		SpawnTracker tracker = new SpawnTracker();
		eventBus.register(tracker);
		GameObject tracked = gameObject(45571, at(1, 1));
		gameObject(43876, at(2, 2));
		gameObject(45000, at(3, 3));
		spawn(11744, at(4, 4));
		spawn(11743, at(5, 5));
		spawn(11730, at(6, 6));
		assertEquals(1, tracker.getObjects().size());
		assertEquals(1, tracker.getBoulders().size());
		assertEquals(2, tracker.getNpcs().size());

		eventBus.post(new GameObjectDespawned(tracked));
		assertTrue(tracker.getObjects().isEmpty());
		tracker.clear();
		assertTrue(tracker.getBoulders().isEmpty() && tracker.getNpcs().isEmpty());
	}
}
