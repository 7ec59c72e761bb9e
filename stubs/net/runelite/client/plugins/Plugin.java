// Stand-in of the client's plug-in base: the plug-in is also the module of its own injector.
package net.runelite.client.plugins;

import com.google.inject.Binder;
import com.google.inject.Module;

public abstract class Plugin implements Module {
	@Override
	public void configure(Binder binder) {
	}

	protected void startUp() throws Exception {
	}

	protected void shutDown() throws Exception {
	}
}
