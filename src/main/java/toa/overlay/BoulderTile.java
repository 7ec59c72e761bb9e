package toa.overlay;

import net.runelite.api.Client;
import net.runelite.api.coords.WorldPoint;

/**
 * The four sections of the room, in the order they are lit; each holds the id of the object that
 * lights it and its centre tile in region-local coordinates.
 */
public enum BoulderTile
{
    NORTH_WEST(45870, 24, 39),
    NORTH_EAST(45871, 39, 39),
    SOUTH_WEST(45872, 24, 24),
    SOUTH_EAST(45873, 39, 24);

    private final int objectId;
    private final int regionX;
    private final int regionY;

    BoulderTile(int objectId, int regionX, int regionY)
    {
        this.objectId = objectId;
        this.regionX = regionX;
        this.regionY = regionY;
    }

    public static BoulderTile fromId(int id)
    {
        for (BoulderTile tile : values())
        {
            if (tile.objectId == id)
            {
                return tile;
            }
        }
        return null;
    }

    public WorldPoint toWorldPoint(Client client)
    {
        return WorldPoint.fromRegion(client.getMapRegions()[0], regionX, regionY, client.getPlane());
    }
}
