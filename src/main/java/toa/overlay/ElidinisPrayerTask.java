package toa.overlay;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.TaskDescriptor;
import gg.normetro.toa.SquireTOA;
import gg.normetro.toa.TOAConfig;

import java.util.List;

import net.runelite.api.Actor;
import net.runelite.api.Player;
import net.runelite.api.Prayer;
import net.runelite.api.events.AnimationChanged;
import net.runelite.api.events.NpcSpawned;
import net.runelite.client.eventbus.Subscribe;

@TaskDescriptor(
        name = "Handling Elidinis P3 Prayers",
        priority = Integer.MAX_VALUE,
        register = true
)
public class ElidinisPrayerTask extends PrayerFlickTask {

    @Inject
    public ElidinisPrayerTask(SquireTOA plugin, TOAConfig config) {
        super(plugin, config);
    }

    @Override
    public FlickMode getFlickMode() {
        return config.prayFlickLastWarden();
    }

    @Override
    public int getRegionId() {
        return 15696;
    }

    @Override
    public boolean canRun() {
        return plugin.hasAnyNpc(new int[]{11761, 11763});
    }

    @Override
    public boolean isBusy() {
        return canRun();
    }

    private Prayer pendingPrayer = null;

    @Subscribe
    public void onNpcSpawned(NpcSpawned e) {
        var npc = e.getNpc();

        if (npc.getId() == 11777) {
            pendingPrayer = Prayer.PROTECT_FROM_MISSILES;
        }
    }

    @Subscribe
    public void onAnimationChanged(AnimationChanged e) {
        Actor actor = e.getActor();

        if (actor instanceof Player) {
            return;
        }

        if (actor.getAnimation() == 9777) {

            pendingPrayer = (pendingPrayer == Prayer.PROTECT_FROM_MISSILES) ? Prayer.PROTECT_FROM_MAGIC : Prayer.PROTECT_FROM_MISSILES;
        } else if (actor.getAnimation() == 9772) {
            pendingPrayer = Prayer.PROTECT_FROM_MISSILES;
        } else if (actor.getAnimation() == 9774) {
            pendingPrayer = Prayer.PROTECT_FROM_MAGIC;
        }
    }

    @Override
    public List<Prayer> getTargetPrayers() {
        return pendingPrayer == null ? List.of(getAttackStylePrayer()) : List.of(getAttackStylePrayer(), pendingPrayer);
    }

}
