package toa.overlay;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;
import javax.inject.Singleton;

import net.runelite.api.Client;
import net.runelite.api.GameObject;
import net.runelite.api.GroundObject;
import net.runelite.api.Projectile;
import net.runelite.api.coords.WorldPoint;
import net.runelite.api.events.GameObjectSpawned;
import net.runelite.api.events.GroundObjectDespawned;
import net.runelite.api.events.GroundObjectSpawned;
import net.runelite.api.events.ProjectileSpawned;
import net.runelite.client.eventbus.Subscribe;

/**
 * The puzzle and fire state of the raid that the overlays paint, one shared instance.
 */
@Singleton
public class RaidState
{
    private static final int SEQUENCE_TILE_ID = 45340;
    private static final int LIT_TILE_ID = 45344;
    private static final int FIRST_SYMBOL_ID = 45365;
    private static final int SECOND_SYMBOL_ID = 45366;

    private final List<Projectile> fireProjectiles = new ArrayList<>();
    private final List<Projectile> secondaryFireProjectiles = new ArrayList<>();
    private final Set<WorldPoint> markedTiles = new LinkedHashSet<>();
    private final Set<GroundObject> groundObjects = new HashSet<>();
    private final List<WorldPoint> numberedPoints = new ArrayList<>();
    private final Map<GroundObject, Integer> primaryMarkers = new HashMap<>();
    private final Map<GroundObject, Integer> secondaryMarkers = new HashMap<>();

    @Inject
    private Client client;

    // Fire aimed at the local player's tile is told apart from fire aimed elsewhere
    @Subscribe
    public void onProjectileSpawned(ProjectileSpawned event)
    {
        Projectile projectile = event.getProjectile();
        if (projectile.getId() != ProjectileIds.kephriProjectileId)
        {
            return;
        }

        WorldPoint target = WorldPoint.fromLocal(client, projectile.getTarget());
        if (target.equals(client.getLocalPlayer().getWorldLocation()))
        {
            fireProjectiles.add(projectile);
        }
        else
        {
            secondaryFireProjectiles.add(projectile);
        }
    }

    @Subscribe
    public void onGroundObjectSpawned(GroundObjectSpawned event)
    {
        GroundObject groundObject = event.getGroundObject();
        int id = groundObject.getId();
        if (id == SEQUENCE_TILE_ID)
        {
            markedTiles.add(groundObject.getWorldLocation());
        }
        else if (id == LIT_TILE_ID)
        {
            groundObjects.add(groundObject);
        }
        else if (id == FIRST_SYMBOL_ID)
        {
            primaryMarkers.putIfAbsent(groundObject, primaryMarkers.size() + 1);
        }
        else if (id == SECOND_SYMBOL_ID)
        {
            secondaryMarkers.putIfAbsent(groundObject, secondaryMarkers.size() + 1);
        }
    }

    @Subscribe
    public void onGroundObjectDespawned(GroundObjectDespawned event)
    {
        groundObjects.remove(event.getGroundObject());
    }

    @Subscribe
    public void onGameObjectSpawned(GameObjectSpawned event)
    {
        GameObject gameObject = event.getGameObject();
        if (gameObject.getId() == ObjectTracker.MARKER_ID)
        {
            numberedPoints.add(gameObject.getWorldLocation());
        }
    }

    public void reset()
    {
        fireProjectiles.clear();
        secondaryFireProjectiles.clear();
        markedTiles.clear();
        groundObjects.clear();
        numberedPoints.clear();
        primaryMarkers.clear();
        secondaryMarkers.clear();
    }

    public List<Projectile> getFireProjectiles()
    {
        return fireProjectiles;
    }

    public List<Projectile> getSecondaryFireProjectiles()
    {
        return secondaryFireProjectiles;
    }

    public Set<WorldPoint> getMarkedTiles()
    {
        return markedTiles;
    }

    public Set<GroundObject> getGroundObjects()
    {
        return groundObjects;
    }

    public List<WorldPoint> getNumberedPoints()
    {
        return numberedPoints;
    }

    public Map<GroundObject, Integer> getPrimaryMarkers()
    {
        return primaryMarkers;
    }

    public Map<GroundObject, Integer> getSecondaryMarkers()
    {
        return secondaryMarkers;
    }
}
