package toa.overlay;

import gg.normetro.toa.TOAConfig;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Polygon;

import javax.inject.Inject;

import net.runelite.api.Client;
import net.runelite.api.Perspective;
import net.runelite.api.coords.LocalPoint;
import net.runelite.client.ui.overlay.Overlay;
import net.runelite.client.ui.overlay.OverlayUtil;

/**
 * Base of the raid's overlays: holds the config and the client, and outlines single tiles.
 */
public abstract class TOAOverlay extends Overlay
{
	protected final TOAConfig config;

	@Inject
	protected Client client;

	protected TOAOverlay(TOAConfig config)
	{
		this.config = config;
	}

	/**
	 * Outlines the tile of the local point; a null point, or a tile with no canvas polygon, is skipped.
	 */
	protected void renderTile(Graphics2D graphics, Color color, LocalPoint localPoint)
	{
		if (localPoint == null)
		{
			return;
		}

		Polygon poly = Perspective.getCanvasTilePoly(client, localPoint);
		if (poly == null)
		{
			return;
		}

		OverlayUtil.renderPolygon(graphics, poly, color);
	}
}
