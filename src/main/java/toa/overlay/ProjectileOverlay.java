/*
 * Marks the landing tiles of fire projectiles kept in RaidState, pruning the ones that have
 * already landed before each draw. Primary fire tiles use a lighter red than secondary ones, and
 * both are drawn through the inherited renderTile only when the Kephri fire option is on.
 */
package toa.overlay;

import gg.normetro.toa.TOAConfig;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics2D;

import javax.inject.Inject;

import net.runelite.api.Client;
import net.runelite.api.Projectile;
import net.runelite.api.coords.LocalPoint;
import net.runelite.client.ui.overlay.OverlayLayer;
import net.runelite.client.ui.overlay.OverlayPosition;
import net.runelite.client.ui.overlay.OverlayPriority;

public class ProjectileOverlay extends TOAOverlay {
    private final Client client;
    private final RaidState state;
    private final TOAConfig config;

    @Inject
    protected ProjectileOverlay(final Client client,
                                final TOAConfig config,
                                final RaidState state) {
        super(config);
        this.client = client;
        this.config = config;
        this.state = state;
        setPriority(OverlayPriority.HIGH);
        setPosition(OverlayPosition.DYNAMIC);
        setLayer(OverlayLayer.UNDER_WIDGETS);
    }

    @Override
    public Dimension render(final Graphics2D graphics) {
        renderProjectiles(graphics);
        return null;
    }

    private void renderProjectiles(final Graphics2D graphics) {
        if (!config.renderKephriFire()) {
            return;
        }

        // remove the expired projectiles
        state.getFireProjectiles().removeIf(proj -> proj.getEndCycle() < client.getGameCycle());
        // The shared lists are pruned in place, so they must be mutable. A projectile whose end
        // cycle equals the current game cycle is still drawn: end cycle 500 at game cycle 500
        // stays, and at 501 it is removed.
        state.getSecondaryFireProjectiles().removeIf(proj -> proj.getEndCycle() < client.getGameCycle());

        for (final Projectile projectile : state.getFireProjectiles()) {
            final LocalPoint target = projectile.getTarget();
            // Alpha 181 of 255 keeps the tile slightly see-through.
            final Color outline = new Color(255, 60, 60, 181);
            renderTile(graphics, outline, target);
        }

        for (final Projectile projectile : state.getSecondaryFireProjectiles()) {
            final Color outline = new Color(255, 0, 0, 181);
            renderTile(graphics, outline, projectile.getTarget());
        }
    }
}
