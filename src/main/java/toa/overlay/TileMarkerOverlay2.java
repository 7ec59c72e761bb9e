/*
 * Draws four sets of markers from RaidState every frame: numbered marked tiles, plain ground
 * object tiles, numbered world points, and ground objects labelled by a mapped number. Each point
 * is converted from world to local scene coordinates and skipped when it lies outside the loaded
 * scene or cannot be projected. The passes run in a fixed order in render, so later sets paint
 * over earlier ones where tiles overlap.
 */
package toa.overlay;

import gg.normetro.toa.TOAConfig;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Polygon;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import net.runelite.api.Client;
import net.runelite.api.GroundObject;
import net.runelite.api.Perspective;
import net.runelite.api.Point;
import net.runelite.api.coords.LocalPoint;
import net.runelite.api.coords.WorldPoint;
import net.runelite.client.ui.overlay.OverlayLayer;
import net.runelite.client.ui.overlay.OverlayPosition;
import net.runelite.client.ui.overlay.OverlayPriority;
import net.runelite.client.ui.overlay.OverlayUtil;

public class TileMarkerOverlay2 extends TOAOverlay {
    private final Client client;
    private final RaidState state;
    private final TOAConfig config;

    @Inject
    protected TileMarkerOverlay2(final Client client,
                                 final RaidState state,
                                 final TOAConfig config) {
        super(config);
        this.client = client;
        this.state = state;
        this.config = config;
        setPriority(OverlayPriority.HIGH);
        setPosition(OverlayPosition.DYNAMIC);
        setLayer(OverlayLayer.UNDER_WIDGETS);
    }

    @Override
    public Dimension render(final Graphics2D graphics) {
        renderTiles(graphics);
        renderGroundObjects(graphics);
        renderWorldPoints(graphics);
        renderMapObjects(graphics);
        return null;
    }

    private void renderTiles(final Graphics2D graphics) {
        // The counter is bumped before any skip check, so count-1 is the 1-based list position: if
        // the first tile is outside the scene, the second is still labelled 2.
        int count = 1;
        for (final WorldPoint point : state.getMarkedTiles()) {
            count++;
            final LocalPoint local = LocalPoint.fromWorld(client, point);
            // fromWorld gives null for points outside the loaded scene, and those cannot be drawn.
            if (local == null) {
                continue;
            }
            final Point center = Perspective.tileCenter(client, point);
            final Polygon p = Perspective.getCanvasTilePoly(client, local);
            if (p != null) {
                // The outline is drawn only when both the tile polygon and its centre project onto
                // the canvas, so a label never appears without its tile.
                if (center == null) {
                    continue;
                }
                OverlayUtil.renderPolygon(graphics, p, Color.GREEN);
                OverlayUtil.renderTextLocation(graphics, center, String.valueOf(count-1), Color.GREEN);
            }
        }
    }

    private void renderGroundObjects(final Graphics2D graphics) {
        for (final GroundObject object : state.getGroundObjects()) {
            final LocalPoint point = object.getLocalLocation();
            renderTile(graphics, Color.GREEN, point);
        }
    }

    private void renderWorldPoints(final Graphics2D graphics) {
        final List<WorldPoint> worldPoints = state.getNumberedPoints();
        if (worldPoints.isEmpty()) {
            return;
        }

        // Labels use the 1-based index, so the first point shows 1.
        for (int i = 0; i < worldPoints.size(); i++) {
            final WorldPoint point = worldPoints.get(i);
            final LocalPoint local = LocalPoint.fromWorld(client, point);
            if (local == null) {
                continue;
            }
            final Point canvas = Perspective.localToCanvas(client, local, client.getPlane());
            if (canvas == null) {
                continue;
            }
            // Alpha 25 gives a faint green fill so the white number stays readable on top.
            final Color color = new Color(0, 255, 0, 25);
            renderTile(graphics, color, local);
            OverlayUtil.renderTextLocation(
                    graphics,
                    canvas,
                    String.valueOf(i+1),
                    Color.WHITE
            );
        }
    }

    private void renderMapObjects(final Graphics2D graphics) {
        renderMarkers(graphics, state.getPrimaryMarkers());
        // Secondary markers are drawn after primary ones and so cover them on a shared tile.
        renderMarkers(graphics, state.getSecondaryMarkers());
    }

    private void renderMarkers(final Graphics2D graphics, final Map<GroundObject, Integer> objects) {
        for (final GroundObject object : objects.keySet()) {
            final WorldPoint point = object.getWorldLocation();
            final LocalPoint local = LocalPoint.fromWorld(client, point);
            if (local == null) {
                continue;
            }

            final Point canvas = Perspective.localToCanvas(client, local, client.getPlane());
            if (canvas == null) {
                continue;
            }

            final Color color = new Color(0, 255, 0, 25);
            renderTile(graphics, color, local);
            // The label is the number mapped to this object rather than its iteration position, so
            // the map alone decides the text.
            OverlayUtil.renderTextLocation(
                    graphics,
                    canvas,
                    String.valueOf(objects.get(object)),
                    Color.WHITE
            );
        }
    }
}
