// Stand-in of the client's plug-in loading: builds the client's injector, then starts and stops the
// plug-in named to it as the client does. Its main starts one plug-in on an empty world, ticks it and
// paints its overlays into a PNG file.
package net.runelite.client.plugins;

import com.google.inject.Guice;
import com.google.inject.Injector;
import com.google.inject.Module;

import java.awt.Canvas;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;

import net.runelite.api.Client;
import net.runelite.api.events.GameTick;
import net.runelite.client.config.ConfigManager;
import net.runelite.client.eventbus.EventBus;
import net.runelite.client.ui.overlay.OverlayManager;
import net.unethicalite.client.Static;

public class PluginManager {
	private final Client client = new Client();
	private final EventBus eventBus = new EventBus();
	private final ExecutorService executor = Executors.newSingleThreadExecutor();
	private final Injector injector;

	public PluginManager() {
		Static.setClient(client);
		injector = Guice.createInjector(binder -> {
			binder.bind(Client.class).toInstance(client);
			binder.bind(EventBus.class).toInstance(eventBus);
			binder.bind(OverlayManager.class).toInstance(new OverlayManager());
			binder.bind(ConfigManager.class).toInstance(new ConfigManager());
			binder.bind(ExecutorService.class).toInstance(executor);
		});
	}

	public Injector getInjector() {
		return injector;
	}

	/**
	 * Creates the plug-in, binds it in a child injector of which it is also a module (so that its
	 * {@code @Provides} methods serve), which injects its members; then starts it and registers it
	 * on the event bus.
	 */
	public Plugin startPlugin(String className) throws Exception {
		return startPlugin(Class.forName(className).asSubclass(Plugin.class));
	}

	public <T extends Plugin> T startPlugin(Class<T> type) throws Exception {
		T plugin = type.getDeclaredConstructor().newInstance();
		Module module = binder -> {
			binder.bind(type).toInstance(plugin);
			binder.install(plugin);
		};
		// Guice injects the plug-in's members when this child injector is built, because the
		// plug-in is bound with toInstance; the client also keeps this injector on the plug-in.
		injector.createChildInjector(module);
		plugin.startUp();
		eventBus.register(plugin);
		return plugin;
	}

	public void stopPlugin(Plugin plugin) throws Exception {
		eventBus.unregister(plugin);
		plugin.shutDown();
	}

	/** Advances the world one game tick and posts it. */
	public void tick() {
		client.tick();
		eventBus.post(new GameTick());
	}

	/** Arguments: the plug-in's class name, the number of game ticks to run, the PNG file to paint. */
	public static void main(String[] args) throws Exception {
		PluginManager manager = new PluginManager();
		Plugin plugin = manager.startPlugin(args[0]);
		OverlayManager overlayManager = manager.injector.getInstance(OverlayManager.class);
		// The plug-in's own task manager, read by name as the client does not know its type
		Object taskManager = plugin.getClass().getMethod("getManager").invoke(plugin);
		System.out.println("started " + args[0] + ": " + overlayManager.getOverlays().size() + " overlays, "
				+ ((List<?>) taskManager.getClass().getMethod("getTasks").invoke(taskManager)).size() + " tasks");
		int ticks = Integer.parseInt(args[1]);
		for (int i = 1; i <= ticks; i++) {
			Thread.sleep(600);
			manager.tick();
			System.out.println("tick " + i + ": " + taskManager.getClass().getMethod("getCurrentTask").invoke(taskManager));
		}

		Canvas canvas = manager.client.getCanvas();
		// A canvas of zero width or height makes BufferedImage throw IllegalArgumentException.
		BufferedImage image = new BufferedImage(canvas.getWidth(), canvas.getHeight(), BufferedImage.TYPE_INT_RGB);
		Graphics2D graphics = image.createGraphics();
		overlayManager.render(graphics);
		graphics.dispose();
		ImageIO.write(image, "png", new File(args[2]));
		System.out.println("overlays painted into " + args[2]);

		manager.stopPlugin(plugin);
		// Needed because the executor's thread is not a daemon and is never shut down, so the JVM
		// would otherwise keep running.
		System.exit(0);
	}
}
