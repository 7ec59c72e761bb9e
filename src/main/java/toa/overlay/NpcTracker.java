package toa.overlay;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Singleton;

import net.runelite.api.NPC;
import net.runelite.api.events.NpcDespawned;
import net.runelite.api.events.NpcSpawned;
import net.runelite.client.eventbus.Subscribe;

@Singleton
public class NpcTracker {
    private final List<NPC> npcs = new ArrayList<>();
    public static final int trackedNpcId;

 private static int[] constants;

    static {
        initConstants();
        trackedNpcId = constants[0];
    }

    private static void initConstants() {
        constants = new int[1];
        constants[0] = 11783;
    }

    @Subscribe
    public void onNpcSpawned(NpcSpawned event) {
        NPC npc = event.getNpc();

        if (npc.getId() != constants[0]) {
            return;
        }

        npcs.add(npc);
    }

    @Subscribe
    public void onNpcDespawned(NpcDespawned event) {
        NPC npc = event.getNpc();

        if (npc.getId() != constants[0]) {
            return;
        }
        npcs.remove(npc);
    }

    public void clear() {
        npcs.clear();
    }

    public List<NPC> getNpcs() {
        return npcs;
    }
}
