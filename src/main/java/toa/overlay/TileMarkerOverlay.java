/*
 * Shades a three-by-three block of tiles around each of the first boulder tiles in ObjectTracker's
 * queue while markSectionOrder is on, giving each position in the order its own colour. The queue
 * is walked from its head, so the first pending tile gets the first colour. Loop bounds, offsets
 * and fill alpha come from a static int array that the class initialiser fills.
 */
package toa.overlay;

import gg.normetro.toa.TOAConfig;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Polygon;
import java.util.HashSet;
import java.util.Set;

import javax.inject.Inject;

import net.runelite.api.Client;
import net.runelite.api.Perspective;
import net.runelite.api.Point;
import net.runelite.api.coords.LocalPoint;
import net.runelite.api.coords.WorldPoint;
import net.runelite.client.ui.overlay.Overlay;
import net.runelite.client.ui.overlay.OverlayLayer;
import net.runelite.client.ui.overlay.OverlayPosition;
import net.runelite.client.ui.overlay.OverlayPriority;
import net.runelite.client.ui.overlay.OverlayUtil;

public class TileMarkerOverlay extends Overlay
{

	private final Client client;

	private final ObjectTracker objectTracker;

	private final TOAConfig config;

	private static final Color[] SECTION_COLORS = new Color[]{
			Color.GREEN,
			Color.ORANGE,
			Color.YELLOW,
			Color.RED,
			Color.BLACK
	};

	@Inject
	protected TileMarkerOverlay(Client client, ObjectTracker objectTracker, TOAConfig config)
	{
		this.client = client;
		this.objectTracker = objectTracker;
		this.config = config;

		setPriority(OverlayPriority.HIGH);
		setPosition(OverlayPosition.DYNAMIC);
		setLayer(OverlayLayer.UNDER_WIDGETS);
	}

	@Override
	public Dimension render(Graphics2D graphics)
	{
		renderMarkers(graphics);

		return null;
	}

	private void renderMarkers(Graphics2D graphics2D) {
		if (!config.markSectionOrder()) {
			return;
		}

		var boulderQueue = objectTracker.getBoulderQueue();
		Set<WorldPoint> seenPoints = new HashSet<>();
		// index starts at 0 and the loop stops once it reaches 2, so at most the first two queue
		// entries are drawn, in GREEN and then ORANGE.
		int index = values[0];
		for (BoulderTile boulderTile : boulderQueue) {
			if (greaterOrEqual(index, values[1])) {
				break;
			}
			WorldPoint worldPoint = boulderTile.toWorldPoint(client);
			// The walk stops at the first repeated point instead of skipping it. For a queue A, A,
			// B only A is drawn, while A, B, A draws A in green and B in orange.
			if (isNonZero(seenPoints.contains(worldPoint) ? 1 : 0)) {
				break;
			}
			Color baseColor = SECTION_COLORS[index];
			seenPoints.add(worldPoint);
			index++;
			// Offsets run from -1 to 1 on both axes, giving nine tiles centred on the boulder
			// tile.
			for (int dx = values[2]; lessOrEqual(dx, values[3]); dx++) {
				for (int dy = values[2]; lessOrEqual(dy, values[3]); dy++) {
					WorldPoint offset = worldPoint.dx(dx).dy(dy);
					LocalPoint local = LocalPoint.fromWorld(client, offset);
					if (isNull(local)) {
						continue;
					}
					// The centre is taken from the boulder tile, not the offset tile, so when it
					// is null all nine tiles of that block are skipped.
					Point tileCenter = Perspective.tileCenter(client, worldPoint);
					Polygon poly = Perspective.getCanvasTilePoly(client, local);
					if (isNotNull(poly)) {
						if (isNull(tileCenter)) {
							continue;
						}
						// The border uses the full section colour and the fill uses the same
						// colour at alpha 25.
						OverlayUtil.renderPolygon(
								graphics2D,
								poly,
								baseColor,
								new Color(baseColor.getRed(), baseColor.getGreen(), baseColor.getBlue(), values[4]),
								new BasicStroke(1.0f));
					}
				}
			}
		}
	}

	private static int[] values;

	private static boolean lessOrEqual(int dx, int i) {
		return dx <= i;
	}

	private static boolean isNonZero(int i) {
		return i != 0;
	}

	private static boolean isNotNull(Object poly) {
		return poly != null;
	}

	private static boolean isNull(Object poly) {
		return poly == null;
	}

	private static boolean greaterOrEqual(int index, int i) {
		return index >= i;
	}

	private static void initValues() {
		values = new int[8];
		values[0] = 0;
		values[1] = (1 << 1);
		values[2] = -1;
		values[3] = ("".length() + 1);
		values[4] = 25;
		values[5] = 5;
		values[6] = ((1 << 1) + 1);
		values[7] = (10 ^ 14);
	}

	static {
		// Runs once when the class loads, so the bounds exist before the first render.
		initValues();
	}
}
