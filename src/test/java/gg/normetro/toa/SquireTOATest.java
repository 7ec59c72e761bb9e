package gg.normetro.toa;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.toa.overlay.debug.DebugOverlay;

import java.awt.event.KeyAdapter;
import java.awt.image.BufferedImage;
import java.awt.event.KeyEvent;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import net.runelite.api.Prayer;
import net.runelite.api.events.SoundEffectPlayed;
import net.runelite.client.config.ConfigStorageBox;
import net.runelite.client.plugins.squire.equipment.EquipmentSetup;
import net.unethicalite.client.managers.interaction.InteractionManager;

import org.junit.jupiter.api.Test;

import toa.overlay.AkkhaGearSwapTask;
import toa.overlay.BabaGearSwapper;
import toa.overlay.BabboonGearSwapper;
import toa.overlay.FlickMode;
import toa.overlay.GearSwapTask;
import toa.overlay.KephriGearSwapTask;
import toa.overlay.NpcTracker;
import toa.overlay.ObeliskSwapTask;
import toa.overlay.WardenGearTask;
import toa.overlay.ZebakGearSwapTask;

class SquireTOATest extends PluginHarness {
	private <T extends Task> T task(Class<T> type) {
		return plugin.getManager().getTasks().stream().filter(type::isInstance).map(type::cast).findFirst().orElseThrow();
	}

	@Test
	void startRegistersTrackersAddsOverlaysAndCreatesTasksAndStopUndoesThem() throws Exception {
		assertEquals(7, overlayManager.getOverlays().size());
		assertEquals(17, plugin.getManager().getTasks().size());
		assertTrue(InteractionManager.isHelper());
		assertFalse(plugin.isPaintDisabled());
		NpcTracker boulders = instance(NpcTracker.class);
		spawn(NpcTracker.trackedNpcId, at(10, 10));
		assertEquals(1, boulders.getNpcs().size());

		manager.stopPlugin(plugin);

		assertTrue(overlayManager.getOverlays().isEmpty());
		assertTrue(plugin.getManager().getTasks().isEmpty());
		assertFalse(InteractionManager.isHelper());
		assertTrue(plugin.isPaintDisabled());
		spawn(NpcTracker.trackedNpcId, at(11, 11));
		assertEquals(1, boulders.getNpcs().size());
	}

	@Test
	void listedSoundEffectsAreConsumed() {
		SoundEffectPlayed muted = new SoundEffectPlayed(2690);
		SoundEffectPlayed other = new SoundEffectPlayed(2000);
		eventBus.post(muted);
		eventBus.post(other);
		assertTrue(muted.isConsumed());
		assertFalse(other.isConsumed());
	}

	@Test
	void tasksRunByPriorityAndTheDebugOverlayShowsTheLastThatActed() throws Exception {
		DebugOverlay debug = overlay(DebugOverlay.class);
		assertNull(plugin.getManager().getCurrentTask());

		// Zebak's prayers (highest priority) and the logout guard (lowest) both act on this tick
		enter(15700);
		set("prayModeZebak", FlickMode.ALWAYS_ON);
		client.setVarp(1683, 11730);
		spawn(11730, at(30, 30));
		manager.tick();

		assertTrue(client.isPrayerActive(Prayer.PROTECT_FROM_MISSILES));
		assertEquals("Preventing Logout", plugin.getManager().getCurrentTask());
		assertNotNull(debug.render(new BufferedImage(1, 1, BufferedImage.TYPE_INT_ARGB).createGraphics()));
		manager.stopPlugin(plugin);
		assertNull(debug.render(new BufferedImage(1, 1, BufferedImage.TYPE_INT_ARGB).createGraphics()));
	}

	@Test
	void anIdlePlayerGetsKeyEventsOnTheCanvas() throws Exception {
		List<Integer> keys = new CopyOnWriteArrayList<>();
		client.getCanvas().addKeyListener(new KeyAdapter() {
			@Override
			public void keyPressed(KeyEvent e) {
				keys.add(e.getID());
			}

			@Override
			public void keyReleased(KeyEvent e) {
				keys.add(e.getID());
			}
		});
		client.setIdleTicks(14000, 14000);
		manager.tick();

		long end = System.nanoTime() + TimeUnit.SECONDS.toNanos(5);
		while (keys.size() < 2 && System.nanoTime() < end) {
			Thread.sleep(10);
		}
		assertEquals(List.of(KeyEvent.KEY_PRESSED, KeyEvent.KEY_RELEASED), keys);
		assertEquals(0, client.getKeyboardIdleTicks());
	}

	@Test
	void eachGearTaskRunsWhileOneOfItsSetupsIsSelected() {
		Map<Class<? extends GearSwapTask>, List<String>> setups = Map.of(
				ZebakGearSwapTask.class, List.of("gearSwapZebak", "gearSwapCrocodile"),
				BabboonGearSwapper.class, List.of("rangeGearBaboons", "meleeGearBaboons", "mageGearBaboons"),
				AkkhaGearSwapTask.class, List.of("mageGearAkkha", "meleeGearAkkha", "rangeGearAkkha", "akkhaFinalSpec", "akkhaFinalNormal"),
				KephriGearSwapTask.class, List.of("kephriGearSwap", "kephriMager", "kephriSwarm"),
				BabaGearSwapper.class, List.of("babaAttackStyle", "babaBaboonAttackStyle", "babaBoulderAttackStyle"),
				ObeliskSwapTask.class, List.of("obeliskGear"),
				WardenGearTask.class, List.of("mageP2Warden", "rangedP2Warden", "normalCore", "specialCore"));
		setups.forEach((type, keys) -> {
			GearSwapTask task = task(type);
			assertFalse(task.canRun(), type.getSimpleName());
			for (String key : keys) {
				set(key, new ConfigStorageBox<>(new EquipmentSetup(1)));
				assertTrue(task.canRun(), key);
				set(key, new ConfigStorageBox<>());
			}
		});
	}

	@Test
	void specialSetupIsChosenOnlyWithEnoughEnergy() {
		GearSwapTask task = task(ZebakGearSwapTask.class);
		ConfigStorageBox<EquipmentSetup> special = new ConfigStorageBox<>(new EquipmentSetup(11));
		ConfigStorageBox<EquipmentSetup> normal = new ConfigStorageBox<>(new EquipmentSetup(22));

		assertEquals(22, task.idsWithFallback(new ConfigStorageBox<>(), normal, 0)[0]);
		client.setVarp(300, 490);
		assertEquals(22, task.idsWithFallback(special, normal, 50)[0]);
		client.setVarp(300, 500);
		assertEquals(11, task.idsWithFallback(special, normal, 50)[0]);
		// with this varbit set, half the energy is needed
		client.setVarp(300, 250);
		client.setVarbit(14361, 1);
		assertEquals(11, task.idsWithFallback(special, normal, 50)[0]);
	}
}
