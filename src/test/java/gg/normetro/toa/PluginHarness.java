package gg.normetro.toa;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

import net.runelite.api.Client;
import net.runelite.api.NPC;
import net.runelite.api.Perspective;
import net.runelite.api.Point;
import net.runelite.api.coords.WorldPoint;
import net.runelite.api.events.NpcSpawned;
import net.runelite.client.config.ConfigManager;
import net.runelite.client.eventbus.EventBus;
import net.runelite.client.plugins.PluginManager;
import net.runelite.client.ui.overlay.Overlay;
import net.runelite.client.ui.overlay.OverlayManager;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;

/**
 * Starts SquireTOA through the client's stand-in, as the client does, and sets its world up.
 */
public abstract class PluginHarness {
	protected PluginManager manager;
	protected Client client;
	protected EventBus eventBus;
	protected OverlayManager overlayManager;
	protected SquireTOA plugin;

	@BeforeEach
	void startPlugin() throws Exception {
		manager = new PluginManager();
		client = manager.getInjector().getInstance(Client.class);
		eventBus = manager.getInjector().getInstance(EventBus.class);
		overlayManager = manager.getInjector().getInstance(OverlayManager.class);
		plugin = manager.startPlugin(SquireTOA.class);
	}

	@AfterEach
	void stopPlugin() throws Exception {
		if (!plugin.isPaintDisabled()) {
			manager.stopPlugin(plugin);
		}
	}

	protected <T> T instance(Class<T> type) {
		return manager.getInjector().getInstance(type);
	}

	protected void set(String key, Object value) {
		instance(ConfigManager.class).setConfiguration(TOAConfig.GROUP, key, value);
	}

	/** Loads the region as the scene and puts the local player at its centre. */
	protected void enter(int region) {
		client.setMapRegions(region);
		client.getLocalPlayer().setWorldLocation(at(32, 32));
	}

	protected WorldPoint at(int regionX, int regionY) {
		return WorldPoint.fromRegion(client.getMapRegions()[0], regionX, regionY, client.getPlane());
	}

	protected NPC spawn(int id, WorldPoint location) {
		NPC npc = new NPC(id, "Npc " + id, location);
		client.getNpcs().add(npc);
		eventBus.post(new NpcSpawned(npc));
		return npc;
	}

	protected <T extends Overlay> T overlay(Class<T> type) {
		return overlayManager.getOverlays().stream().filter(type::isInstance).map(type::cast).findFirst().orElseThrow();
	}

	protected BufferedImage paint(Overlay overlay) {
		BufferedImage image = new BufferedImage(Perspective.SCENE_SIZE * Perspective.TILE_SIZE,
				Perspective.SCENE_SIZE * Perspective.TILE_SIZE, BufferedImage.TYPE_INT_ARGB);
		Graphics2D graphics = image.createGraphics();
		overlay.render(graphics);
		graphics.dispose();
		return image;
	}

	/** Whether anything was painted on the tile, off its centre where labels go. */
	protected boolean painted(BufferedImage image, WorldPoint tile) {
		Point center = Perspective.tileCenter(client, tile);
		int quarter = Perspective.TILE_SIZE / 4;
		return (image.getRGB(center.x() - quarter, center.y() + quarter) >>> 24) != 0;
	}
}
