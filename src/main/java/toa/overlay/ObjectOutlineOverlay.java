/*
 * Outlines tracked scene objects: tile objects from the ObjectTracker get their canvas tile
 * polygon drawn in yellow, and tracked NPCs get their convex hull drawn in orange. Each pass has
 * its own config toggle and runs every frame from render, tile outlines first so NPC hulls paint
 * over them.
 */
package toa.overlay;

import gg.normetro.toa.TOAConfig;

import java.awt.BasicStroke;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Polygon;
import java.awt.Shape;

import javax.inject.Inject;

import net.runelite.api.Client;
import net.runelite.api.NPC;
import net.runelite.api.TileObject;
import net.runelite.client.ui.ColorScheme;
import net.runelite.client.ui.overlay.Overlay;
import net.runelite.client.ui.overlay.OverlayLayer;
import net.runelite.client.ui.overlay.OverlayPosition;
import net.runelite.client.ui.overlay.OverlayPriority;
import net.runelite.client.ui.overlay.OverlayUtil;

public class ObjectOutlineOverlay extends Overlay {
    private final Client client;
    private final ObjectTracker objects;
    private final TOAConfig config;

    @Inject
    protected ObjectOutlineOverlay(final Client client,
                                   final ObjectTracker objects,
                                   final TOAConfig config) {
        this.client = client;
        this.objects = objects;
        this.config = config;
        // Dynamic position on the under-widgets layer draws in scene coordinates beneath the game
        // interface.
        setPriority(OverlayPriority.HIGH);
        setPosition(OverlayPosition.DYNAMIC);
        setLayer(OverlayLayer.UNDER_WIDGETS);
    }

    @Override
    public Dimension render(final Graphics2D graphics) {
        renderTileOutlines(graphics);
        renderNpcOutlines(graphics);
        // Null is returned because a dynamic overlay draws straight onto the scene and reports no
        // bounding size.
        return null;
    }

    private void renderTileOutlines(final Graphics2D graphics) {
        if (!config.outlineMirrors()) {
            return;
        }

        for (final TileObject object : objects.getTileObjects()) {
            final Polygon poly = object.getCanvasTilePoly();
            // The polygon is null when the tile cannot be projected onto the canvas, for example
            // off screen, so that object is skipped for this frame.
            if (poly == null) {
                continue;
            }

            OverlayUtil.renderPolygon(graphics, poly, ColorScheme.BRAND_YELLOW, new BasicStroke(1f));
        }
    }

    private void renderNpcOutlines(final Graphics2D graphics) {
        if (!config.showOrbs()) {
            return;
        }

        for (final NPC npc : objects.getNpcs()) {
            final Shape hull = npc.getConvexHull();
            if (hull != null) {
                OverlayUtil.renderPolygon(graphics, hull, ColorScheme.BRAND_ORANGE, new BasicStroke(1f));
            }
        }
    }
}
