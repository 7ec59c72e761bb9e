package gg.normetro.client.plugins.fw;

/**
 * One piece of a plug-in's work, run once a game tick while {@link #canRun()} holds.
 */
public abstract class Task {
	/**
	 * @return true when the task acted on this tick
	 */
	public abstract boolean run();

	public boolean canRun() {
		return true;
	}

	public void sleep(long ms) {
		try {
			Thread.sleep(ms);
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
	}
}
