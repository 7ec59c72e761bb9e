// Stand-in of the client's interaction manager: whether a helper plug-in drives interactions.
package net.unethicalite.client.managers.interaction;

public class InteractionManager {
	private static volatile boolean helper;

	public static void setHelper(boolean helper) {
		InteractionManager.helper = helper;
	}

	public static boolean isHelper() {
		return helper;
	}
}
