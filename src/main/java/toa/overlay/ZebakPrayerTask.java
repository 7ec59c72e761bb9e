package toa.overlay;

import gg.normetro.client.plugins.fw.TaskDescriptor;
import gg.normetro.toa.SquireTOA;
import gg.normetro.toa.TOAConfig;

import java.util.List;

import javax.inject.Inject;

import net.runelite.api.Prayer;
import net.runelite.api.events.ProjectileSpawned;
import net.runelite.client.eventbus.Subscribe;

@TaskDescriptor(
        name = "Handling zebak prayers",
        priority = Integer.MAX_VALUE,
        register = true
)
public class ZebakPrayerTask extends PrayerFlickTask {
    @Override
    public FlickMode getFlickMode() {
        return config.prayModeZebak();
    }


    private Prayer currentPrayer = Prayer.PROTECT_FROM_MISSILES;

    @Inject
    public ZebakPrayerTask(SquireTOA plugin, TOAConfig config) {
        super(plugin, config);
    }

    @Override
    public boolean isBusy() {
        return constants[1] != 0;
    }

    @Override
    public int getRegionId() {
        return constants[0];
    }

    @Override
    public List<Prayer> getTargetPrayers() {
        return List.of(getAttackStylePrayer(), currentPrayer);
    }

    @Subscribe
    public void onProjectileSpawned(ProjectileSpawned event) {
        if (event.getProjectile().getId() == constants[2]) {
            currentPrayer = Prayer.PROTECT_FROM_MAGIC;
        } else if (ProjectileIds.projectileIds.contains(event.getProjectile().getId())) {
            currentPrayer = Prayer.PROTECT_FROM_MISSILES;
        }
    }

    @Override
    public boolean shouldResetPrayers() {
        return plugin.nearestNpcMatches(npc -> npc.getId() == constants[3] || npc.getId() == constants[4]);
    }
 
    private static void initConstants() {
        constants = new int[6];
        constants[0] = 15700;
        constants[1] = " ".length();
        constants[2] = ProjectileIds.zebakProjectileId;
        constants[3] = 11730;
        constants[4] = 11732;
        constants[5] = 0;
    }
 private static int[] constants;

    static {
        initConstants();
    }
}
