package gg.normetro.client.plugins.fw;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Runs the tasks of a plug-in, highest priority first, and remembers the last one that acted.
 */
public class TaskManager {
	private final List<Task> tasks = new ArrayList<>();
	private String currentTask;

	private static TaskDescriptor descriptor(Task task) {
		return task.getClass().getAnnotation(TaskDescriptor.class);
	}

	public void add(Task task) {
		tasks.add(task);
		tasks.sort(Comparator.comparingInt((Task t) -> descriptor(t).priority()).reversed());
	}

	public void clear() {
		tasks.clear();
	}

	public void run() {
		for (Task task : tasks) {
			if (task.canRun() && task.run()) {
				currentTask = descriptor(task).name();
			}
		}
	}

	public List<Task> getTasks() {
		return tasks;
	}

	public String getCurrentTask() {
		return currentTask;
	}
}
