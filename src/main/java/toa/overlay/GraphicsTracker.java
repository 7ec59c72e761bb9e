package toa.overlay;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Singleton;

import net.runelite.api.Actor;
import net.runelite.api.GraphicsObject;
import net.runelite.api.NPC;
import net.runelite.api.Player;
import net.runelite.api.events.AnimationChanged;
import net.runelite.api.events.GameTick;
import net.runelite.api.events.GraphicsObjectCreated;
import net.runelite.client.eventbus.Subscribe;

@Singleton
public class GraphicsTracker {
    private final List<GraphicsObject> trackedObjects = new ArrayList<>();
    private int generation = constants[0];

    private static void initConstants() {
        constants = new int[6];
        constants[0] = 0;
        constants[1] = 2220;
        constants[2] = 2221;
        constants[3] = 2222;
        constants[4] = 2223;
        constants[5] = 9685;
    }
 private static int[] constants;

    static {
        initConstants();
    }

    @Subscribe
    public void onGameTick(GameTick tick) {
        trackedObjects.removeIf(GraphicsObject::finished);
    }

    @Subscribe
    public void onGraphicsObjectCreated(GraphicsObjectCreated event) {
        GraphicsObject graphicsObject = event.getGraphicsObject();
        int graphicsId = graphicsObject.getId();

        if (
                graphicsId != constants[1] &&
                        graphicsId != constants[2] &&
                        graphicsId != constants[3] &&
                        graphicsId != constants[4]
        ) {
            return;
        }

        trackedObjects.add(graphicsObject);

    }

    @Subscribe
    public void onAnimationChanged(AnimationChanged event) {
        Actor actor = event.getActor();

        if (actor instanceof Player) return;

        NPC npc = (NPC) actor;

        if (npc.getAnimation() != constants[5]) {
            return;
        }

        trackedObjects.clear();
    }

    public List<GraphicsObject> getTrackedObjects() {
        return trackedObjects;
    }

    public void reset() {
        generation = constants[0];
        trackedObjects.clear();
    }
}
