package toa.overlay;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.TaskDescriptor;
import gg.normetro.toa.SquireTOA;
import gg.normetro.toa.TOAConfig;

import java.util.List;

import net.runelite.api.NPC;
import net.runelite.api.Prayer;
import net.runelite.api.events.NpcSpawned;
import net.runelite.api.events.ProjectileSpawned;
import net.runelite.client.eventbus.Subscribe;

@TaskDescriptor(
        name = "Handling Tumeken P3 Prayers",
        priority = Integer.MAX_VALUE,
        register = true
)
public class TumekenPrayerTask extends PrayerFlickTask {

    private Prayer pendingPrayer = null;

    @Inject
    public TumekenPrayerTask(SquireTOA plugin, TOAConfig config) {
        super(plugin, config);
    }

    @Override
    public FlickMode getFlickMode() {
        return config.prayFlickLastWarden();
    }

    @Override
    public List<Prayer> getTargetPrayers() {
        return pendingPrayer == null ? List.of(getAttackStylePrayer()) : List.of(getAttackStylePrayer(), pendingPrayer);
    }

    @Override
    public boolean isBusy() {
        return canRun();
    }

    @Override
    public boolean canRun() {
        return plugin.hasAnyNpc(new int[]{11762, 11764});
    }

    @Override
    public int getRegionId() {
        return 15696;
    }

    @Subscribe
    public void onNpcSpawned(NpcSpawned e) {
        NPC npc = e.getNpc();

        if (npc.getId() == 11744) {

            pendingPrayer = npc.getGraphic() == 2186 ?
                    Prayer.PROTECT_FROM_MAGIC : Prayer.PROTECT_FROM_MISSILES;
        }
    }

    @Subscribe
    public void onProjectileSpawned(ProjectileSpawned e) {

        if (e.getProjectile().getId() == ProjectileIds.zebakProjectileId) {
            this.pendingPrayer = Prayer.PROTECT_FROM_MAGIC;
            return;
        }

        if (ProjectileIds.projectileIds.contains(e.getProjectile().getId())) {
            this.pendingPrayer = Prayer.PROTECT_FROM_MISSILES;
        }

    }

}
