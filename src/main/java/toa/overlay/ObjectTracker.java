/*
 * Listens to game events and keeps several records: a queue of boulder tiles in spawn order, a set
 * of tile objects with one fixed id, a list of NPCs with id 11708, and the latest NPC with any of
 * three other ids. Spawned objects that map to a BoulderTile are appended to the queue. Qualifying
 * graphics objects created away from every player remove the queue's head, so the front of the
 * queue follows the tiles still pending. Overlays read the live collections through the getters.
 */
package toa.overlay;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;
import java.util.Set;

import javax.inject.Inject;
import javax.inject.Singleton;

import net.runelite.api.Client;
import net.runelite.api.GameObject;
import net.runelite.api.GameState;
import net.runelite.api.GraphicsObject;
import net.runelite.api.NPC;
import net.runelite.api.TileObject;
import net.runelite.api.coords.WorldPoint;
import net.runelite.api.events.GameObjectDespawned;
import net.runelite.api.events.GameObjectSpawned;
import net.runelite.api.events.GameStateChanged;
import net.runelite.api.events.GraphicsObjectCreated;
import net.runelite.api.events.NpcDespawned;
import net.runelite.api.events.NpcSpawned;
import net.runelite.client.eventbus.Subscribe;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.entities.TileObjects;

@Singleton
public class ObjectTracker
{
    /**
     * Holds the latest NPC spawned with id 11790, 11791 or 11792, and the next such spawn replaces
     * it.
     */
    private NPC npc;

    public NPC getNpc()
    {
        return npc;
    }

    private final List<NPC> npcs;
    private GameObject markerObject;
    public static final int MARKER_ID = 45468;
    private static final int TRACKED_TILE_ID = 45455;

    private final Queue<BoulderTile> boulderQueue = new LinkedList<>();
    /**
     * These hold the tick of the last boulder-tile spawn and the tick of the last queue removal,
     * and onGraphicsObjectCreated compares both against the current tick.
     */
    private int lastObjectTick, lastBoulderTick;

    private final Set<TileObject> tileObjects = new HashSet<>();

    @Inject
    private Client client;

    // Get key information from game events
    @Subscribe
    public void onNpcSpawned(NpcSpawned event)
    {
        if (event.getNpc().getId() == 11790 || event.getNpc().getId() == 11791 || event.getNpc().getId() == 11792)
        {
            npc = event.getNpc();
            // A new NPC of these ids empties the boulder queue, so tiles queued before it are
            // dropped.
            boulderQueue.clear();
        }
        if (event.getNpc().getId() == 11708)
        {
            npcs.add(event.getNpc());
        }
    }

    @Subscribe
    public void onNpcDespawned(NpcDespawned event)
    {
        if (event.getNpc().getId() == 11708)
        {
            npcs.remove(event.getNpc());
        }
    }

    @Subscribe
    public void onGameStateChanged(GameStateChanged event)
    {
        // Re-seeds tileObjects from the objects already in the scene, dropping those of the last one.
        if (event.getGameState() == GameState.LOADING)
        {
            reset();
        }
    }

    @Subscribe
    public void onGraphicsObjectCreated(GraphicsObjectCreated event)
    {
        GraphicsObject graphicsObject = event.getGraphicsObject();

        WorldPoint point = WorldPoint.fromLocal(client, graphicsObject.getLocation());

        // Graphics close to any player are ignored
        if (Players.getAll(player -> player.getWorldLocation().distanceTo(point) < 6).size() > 0)
            return;

        int currentTick = client.getTickCount();

        int graphicsId = event.getGraphicsObject().getId();

        if (graphicsId != 2259 &&
                graphicsId != 2258 &&
                graphicsId != 2257 &&
                graphicsId != 2256)
            return;

        // The head is removed only when more than one tick has passed since both the last removal
        // and the last boulder spawn. Example: a tile spawns at tick 100 and lastBoulderTick is
        // 95. A graphic at tick 101 gives a gap of 1, so nothing happens. A graphic at tick 102
        // gives gaps of 2 and 7, so the head goes and lastBoulderTick becomes 102. A further
        // graphic at tick 103 is then ignored.
        if (currentTick - lastBoulderTick > 1 && currentTick - lastObjectTick > 1)
        {
            lastBoulderTick = currentTick;
            // LinkedList.remove() throws on an empty queue, so this check lets a graphic arrive
            // with nothing queued.
            if (!boulderQueue.isEmpty())
                boulderQueue.remove();
        }
    }

    @Subscribe
    public void onGameObjectSpawned(GameObjectSpawned event)
    {
        GameObject gameObject = event.getGameObject();
        if (gameObject.getId() == TRACKED_TILE_ID)
        {
            tileObjects.add(gameObject);
        }

        // fromId yields null for ids that are not boulder tiles, which keeps other objects out of
        // the queue.
        final BoulderTile objectTile = BoulderTile.fromId(gameObject.getId());
        if (objectTile != null)
        {
            boulderQueue.add(objectTile);
            lastObjectTick = client.getTickCount();
        }

        if (gameObject.getId() == MARKER_ID)
        {
            markerObject = gameObject;
        }
    }

    @Subscribe
    public void onGameObjectDespawned(GameObjectDespawned event)
    {
        GameObject gameObject = event.getGameObject();
        if (gameObject.getId() == TRACKED_TILE_ID)
        {
            tileObjects.remove(gameObject);
        }

        if (gameObject.getId() == MARKER_ID)
        {
            markerObject = null;
        }
    }

    // Mutators
    public void reset()
    {
        // Only tileObjects is rebuilt here; the boulder queue, the NPC fields and the marker keep
        // their contents.
        tileObjects.clear();
        tileObjects.addAll(TileObjects.getAll(TRACKED_TILE_ID));
    }

    /**
     * Returns the live set rather than a copy, so callers see later spawns and despawns.
     */
    public Set<TileObject> getTileObjects()
    {
        return tileObjects;
    }

    public Queue<BoulderTile> getBoulderQueue()
    {
        return boulderQueue;
    }

    /**
     * The client field is injected after this constructor runs, so nothing here may use it.
     */
    public ObjectTracker()
    {
        npcs = new ArrayList<>();
    }

    public List<NPC> getNpcs() {return npcs;}

}
