/*
 * Outlines in blue the convex hull of every NPC that NpcTracker holds, but only while the
 * outlineBrokenBoulders option is on. The overlay is dynamic, has high priority, is drawn beneath
 * widgets and reports no size of its own.
 */
package toa.overlay;

import gg.normetro.toa.TOAConfig;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Shape;
import java.util.Iterator;

import javax.inject.Inject;

import net.runelite.api.Client;
import net.runelite.api.NPC;
import net.runelite.client.ui.overlay.OverlayLayer;
import net.runelite.client.ui.overlay.OverlayPosition;
import net.runelite.client.ui.overlay.OverlayPriority;
import net.runelite.client.ui.overlay.OverlayUtil;

public class NpcHullOverlay extends TOAOverlay
{
	private final Client client;

	private final NpcTracker npcTracker;

	@Inject
	protected NpcHullOverlay(TOAConfig config, Client client, NpcTracker npcTracker)
	{
		super(config);
		this.client = client;
		this.npcTracker = npcTracker;
		setPriority(OverlayPriority.HIGH);
		setPosition(OverlayPosition.DYNAMIC);
		setLayer(OverlayLayer.UNDER_WIDGETS);
	}

	@Override
	public Dimension render(Graphics2D graphics)
	{
		renderHulls(graphics);

		return null;
	}

	private void renderHulls(Graphics2D graphics2D)
	{
		// The option is read on every frame, so toggling it takes effect on the next render.
		if (!config.outlineBrokenBoulders())
		{
			return;
		}

		Iterator<NPC> iterator = npcTracker.getNpcs().iterator();
		while (iterator.hasNext())
		{
			NPC npc = iterator.next();
			// A null hull leaves nothing to outline, so that NPC is skipped.
			Shape hull = npc.getConvexHull();
			if (isNull(hull))
				continue;

			OverlayUtil.renderPolygon(
			graphics2D,
			hull,
			Color.BLUE,
			new BasicStroke(1.0f));
		}
	}

	private static boolean isNull(Object poly)
	{
		return poly == null;
	}

}
