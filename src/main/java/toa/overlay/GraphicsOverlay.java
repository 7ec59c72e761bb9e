/*
 * Draws a faint outline and fill on the canvas tile under each graphics object that
 * GraphicsTracker currently holds, once per frame. The colour comes from a static component array
 * that the class initialiser fills once, and objects whose tile does not project to the canvas are
 * skipped.
 */
package toa.overlay;

import com.google.inject.Inject;
import com.google.inject.Singleton;

import gg.normetro.toa.TOAConfig;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Polygon;
import java.util.Iterator;

import net.runelite.api.GraphicsObject;
import net.runelite.api.Perspective;
import net.runelite.client.ui.overlay.OverlayUtil;

@Singleton
public class GraphicsOverlay extends TOAOverlay
{

    private final GraphicsTracker graphicsTracker;

    @Inject
    protected GraphicsOverlay(TOAConfig config, GraphicsTracker graphicsTracker)
    {
        super(config);
        this.graphicsTracker = graphicsTracker;
    }

    @Override
    public Dimension render(Graphics2D graphics)
    {
        renderGraphics(graphics);

        return null;
    }

    private void renderGraphics(Graphics2D graphics2D)
    {
        // With the components 255, 0 and 25, the arguments become red 255, green 0, blue 0 and
        // alpha 25, so the same faint red serves as both border and fill.
        final Color color = new Color(colorComponents[0], colorComponents[1], colorComponents[1], colorComponents[2]);

        Iterator<GraphicsObject> iterator = graphicsTracker.getTrackedObjects().iterator();
        while (iterator.hasNext())
        {
            GraphicsObject graphicsObject = iterator.next();
            // A null polygon leaves nothing to draw for that object, so the loop moves on to the
            // next one.
            Polygon poly = Perspective.getCanvasTilePoly(client, graphicsObject.getLocation());

            if (isNull(poly))
            {
                continue;
            }

            OverlayUtil.renderPolygon(graphics2D, poly, color, color, new BasicStroke(0.25f));
        }
    }

    private static boolean isNull(Object poly)
    {
        return poly == null;
    }

    private static int[] colorComponents;
    private static void initComponents() {
        colorComponents = new int[3];
        colorComponents[0] = 255;
        colorComponents[1] = 0;
        colorComponents[2] = 25;
    }

    static {
        // Runs once when the class loads, so the array is filled before any render call builds its
        // colour.
        initComponents();
    }
}
