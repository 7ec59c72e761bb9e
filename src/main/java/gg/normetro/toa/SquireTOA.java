package gg.normetro.toa;

import com.google.common.collect.ImmutableSet;
import com.google.inject.Inject;
import com.google.inject.Provides;

import toa.overlay.PreventLogoutTask;
import toa.overlay.AkkhaGearSwapTask;
import toa.overlay.AkkhaPrayerFlickTask;
import toa.overlay.ObeliskSwapTask;
import toa.overlay.ObeliskPrayerTask;
import toa.overlay.WardenPrayerTask;
import toa.overlay.WardenGearTask;
import toa.overlay.ElidinisPrayerTask;
import toa.overlay.TumekenPrayerTask;
import toa.overlay.BabaGearSwapper;
import toa.overlay.BabaPrayerHandler;
import toa.overlay.BabboonGearSwapper;
import toa.overlay.BabboonPrayerTask;
import toa.overlay.KephriGearSwapTask;
import toa.overlay.KephriPrayerTask;
import toa.overlay.ZebakGearSwapTask;
import toa.overlay.ZebakPrayerTask;
import toa.overlay.GraphicsTracker;
import toa.overlay.NpcTracker;
import toa.overlay.ObjectTracker;
import toa.overlay.RaidState;
import toa.overlay.TileMarkerOverlay;
import toa.overlay.NpcHullOverlay;
import toa.overlay.GraphicsOverlay;
import toa.overlay.ProjectileOverlay;
import toa.overlay.ObjectOutlineOverlay;
import toa.overlay.TileMarkerOverlay2;

import gg.normetro.client.plugins.SquirePlugin;
import gg.normetro.client.plugins.SquireUtil;
import gg.normetro.toa.overlay.debug.DebugOverlay;

import java.util.Set;
import java.util.function.Predicate;

import net.runelite.api.NPC;
import net.runelite.api.events.SoundEffectPlayed;
import net.runelite.client.config.ConfigManager;
import net.runelite.client.eventbus.EventBus;
import net.runelite.client.eventbus.Subscribe;
import net.runelite.client.plugins.PluginDescriptor;
import net.runelite.client.ui.overlay.OverlayManager;
import net.unethicalite.api.entities.NPCs;
import net.unethicalite.api.game.Vars;
import net.unethicalite.client.managers.interaction.InteractionManager;

@PluginDescriptor(
	name = "Squire TOA",
	description = "Different helpers/automation for TOA",
	enabledByDefault = false
)
@SquireUtil
public class SquireTOA extends SquirePlugin {
	@Inject
	private TOAConfig config;
	@Inject
	private NpcTracker npcTracker;
	@Inject
	private ObjectOutlineOverlay objectOutlineOverlay;
	@Inject
	private TileMarkerOverlay2 progressOverlay;
	@Inject
	private RaidState puzzleHelper;
	@Inject
	private DebugOverlay debugOverlay;
	@Inject
	private GraphicsTracker graphicsTracker;
	@Inject
	private ProjectileOverlay projectileOverlay;
	@Inject
	private TileMarkerOverlay tileMarkerOverlay;
	@Inject
	private NpcHullOverlay npcOverlay;
	@Inject
	private GraphicsOverlay graphicsOverlay;
	@Inject
	private ObjectTracker objectTracker;
	@Inject
	private EventBus eventBus;
	@Inject
	private OverlayManager overlayManager;
	@Inject
	private ConfigManager configManager;

	// Sound effect ids that get consumed
	private final static Set<Integer> muted = ImmutableSet.of(2690, 2688, 2664, 2685, 2670, 2684,
			new Integer[]{2689, 2662, 2679, 2678, 1982, 2666, 2668, 2687, 2691, 2667, 2675,
					2677, 2676, 2665, 2669, 2682, 2680, 2686, 3826, 3825, 2663});

	@Subscribe
	public void onSoundEffectPlayed(SoundEffectPlayed e) {
		if (muted.contains(e.getSoundId())) {
			e.consume();
		}
	}

	@Provides
	TOAConfig provideConfig(ConfigManager configManager) {
		return configManager.getConfig(TOAConfig.class);
	}

	protected Class<?>[] tasks() {
		return new Class[]{
				ZebakPrayerTask.class,
				ZebakGearSwapTask.class,
				BabboonGearSwapper.class,
				BabboonPrayerTask.class,
				AkkhaGearSwapTask.class,
				AkkhaPrayerFlickTask.class,
				KephriPrayerTask.class,
				KephriGearSwapTask.class,
				BabaPrayerHandler.class,
				BabaGearSwapper.class,
				ObeliskPrayerTask.class,
				ObeliskSwapTask.class,
				WardenPrayerTask.class,
				WardenGearTask.class,
				ElidinisPrayerTask.class,
				TumekenPrayerTask.class,
				PreventLogoutTask.class,

		};
	}

	@Override
	protected void onStart() {
		try {
			objectTracker.reset();
			graphicsTracker.reset();
			puzzleHelper.reset();

			eventBus.register(objectTracker);
			eventBus.register(puzzleHelper);
			eventBus.register(npcTracker);
			eventBus.register(graphicsTracker);

			overlayManager.add(objectOutlineOverlay);
			overlayManager.add(tileMarkerOverlay);
			overlayManager.add(progressOverlay);
			overlayManager.add(projectileOverlay);
			overlayManager.add(npcOverlay);
			overlayManager.add(graphicsOverlay);
			overlayManager.add(debugOverlay);

			InteractionManager.setHelper(true);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	protected void onStop() {
		eventBus.unregister(objectTracker);
		eventBus.unregister(puzzleHelper);
		eventBus.unregister(npcTracker);
		eventBus.unregister(graphicsTracker);

		overlayManager.remove(objectOutlineOverlay);
		overlayManager.remove(tileMarkerOverlay);
		overlayManager.remove(progressOverlay);
		overlayManager.remove(projectileOverlay);
		overlayManager.remove(npcOverlay);
		overlayManager.remove(graphicsOverlay);
		overlayManager.remove(debugOverlay);

		InteractionManager.setHelper(false);
	}

	public boolean matchesNpcId(int... ids) {
		return nearestNpcMatches(npc -> {
			for (int id : ids) {
				if (id == npc.getId()) return true;
			}
			return false;
		});
	}

	public boolean hasAnyNpc(int... ids) {
		return NPCs.getNearest(ids) != null;
	}

	public boolean nearestNpcMatches(Predicate<NPC> predicate) {
		NPC npc = getNearestNpc();
		return npc != null && predicate.and(n -> !n.isDead()).test(npc);
	}

	public int getToaVarp() {
		return Vars.getVarp(1683);
	}

	public NPC getNearestNpc() {
		return NPCs.getNearest(getToaVarp());
	}
}
