/*
 * Collects NPCs with id NPC_ID_1 or NPC_ID_2, game objects whose id is in TRACKED_OBJECT_IDS, and
 * boulder objects with BOULDER_ID, each kind in its own set exposed live through a getter. Only
 * the tracked-object set shrinks on despawn. The NPC and boulder sets keep growing until clear()
 * empties all three.
 */
package toa.overlay;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.runelite.api.GameObject;
import net.runelite.api.NPC;
import net.runelite.api.events.GameObjectDespawned;
import net.runelite.api.events.GameObjectSpawned;
import net.runelite.api.events.NpcSpawned;
import net.runelite.client.eventbus.Subscribe;

public class SpawnTracker {

	private final Set<GameObject> trackedObjects = new HashSet<>();
	private final Set<NPC> npcs;
	private final Set<GameObject> boulders;

	private static final int ID_5 = 11730;

	private static final int NPC_ID_1 = 11744;

	private static final int NPC_ID_2 = 11743;

	private static final int ID_4 = 2176;

	private static final int ID_3 = 46161;

	@Subscribe
	public void onNpcSpawned(NpcSpawned event) {
		NPC npc = event.getNpc();

		if (npc.getId() == NPC_ID_1) {
			npcs.add(npc);
		}
		if (npc.getId() == NPC_ID_2) {
			npcs.add(npc);
		}
	}

	@Subscribe
	public void onGameObjectSpawned(GameObjectSpawned event) {
		GameObject gameObject = event.getGameObject();

		// contains boxes the int id and compares it by value, scanning the six entries in order.
		if (TRACKED_OBJECT_IDS.contains(gameObject.getId())) {
			trackedObjects.add(gameObject);
		}

		if (gameObject.getId() == BOULDER_ID) {
			boulders.add(gameObject);
		}
	}

	@Subscribe
	public void onGameObjectDespawned(GameObjectDespawned event) {
		// Removing an object that was never tracked leaves the set unchanged, so every despawn can
		// be passed through without an id check.
		trackedObjects.remove(event.getGameObject());
	}

	public Set<GameObject> getObjects() {
		return trackedObjects;
	}

	private static final List<Integer> TRACKED_OBJECT_IDS = List.of(
			45570,
			45571,
			45572,
			45573,
			45574,
			45575
	);

	private static final int BOULDER_ID = 43876;

	public Set<NPC> getNpcs() {
		return npcs;
	}

	public Set<GameObject> getBoulders() {
		return boulders;
	}

	public SpawnTracker()
	{
		npcs = new HashSet<>();
		boulders = new HashSet<>();
	}

	public void clear()
	{
		trackedObjects.clear();
		npcs.clear();
		boulders.clear();
	}
}
