package gg.normetro.client.plugins;

import com.google.inject.Inject;
import com.google.inject.Injector;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDescriptor;
import gg.normetro.client.plugins.fw.TaskManager;

import java.util.ArrayList;
import java.util.List;

import net.runelite.api.events.GameTick;
import net.runelite.client.eventbus.EventBus;
import net.runelite.client.eventbus.Subscribe;
import net.runelite.client.plugins.Plugin;

/**
 * A plug-in made of tasks: on start each class of {@link #tasks()} is created through the plug-in's
 * injector and run by the {@link TaskManager} on every game tick.
 */
public abstract class SquirePlugin extends Plugin {
	private final TaskManager manager = new TaskManager();
	private final List<Task> registered = new ArrayList<>();
	private boolean started;

	@Inject
	private Injector injector;
	@Inject
	private EventBus eventBus;

	protected abstract Class<?>[] tasks();

	protected abstract void onStart();

	protected abstract void onStop();

	@Override
	protected void startUp() {
		for (Class<?> type : tasks()) {
			Task task = (Task) injector.getInstance(type);
			manager.add(task);
			if (type.getAnnotation(TaskDescriptor.class).register()) {
				eventBus.register(task);
				registered.add(task);
			}
		}
		started = true;
		onStart();
	}

	@Override
	protected void shutDown() {
		started = false;
		registered.forEach(eventBus::unregister);
		registered.clear();
		manager.clear();
		onStop();
	}

	@Subscribe
	public void onGameTick(GameTick tick) {
		manager.run();
	}

	public TaskManager getManager() {
		return manager;
	}

	public boolean isPaintDisabled() {
		return !started;
	}
}
