// Stand-in of the client's event: a menu option was clicked; a consumed click is not sent to the game.
package net.runelite.api.events;

import net.runelite.api.MenuEntry;

public class MenuOptionClicked {
	private final MenuEntry menuEntry;
	private final String menuOption;
	private final String menuTarget;
	private boolean consumed;

	public MenuOptionClicked(MenuEntry menuEntry, String menuOption, String menuTarget) {
		this.menuEntry = menuEntry;
		this.menuOption = menuOption;
		this.menuTarget = menuTarget;
	}

	public MenuEntry getMenuEntry() {
		return menuEntry;
	}

	public String getMenuOption() {
		return menuOption;
	}

	public String getMenuTarget() {
		return menuTarget;
	}

	public void setConsumed(boolean consumed) {
		// The flag has no getter, so consuming a click changes nothing in this stub, unlike the
		// client, which does not send a consumed click to the game.
		this.consumed = consumed;
	}
}
