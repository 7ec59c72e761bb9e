// Stand-in of the client's combat helpers, read from the varps the game keeps them in.
package net.unethicalite.api.game;

import net.runelite.api.widgets.WidgetInfo;
import net.unethicalite.client.Static;

public class Combat {
	public static final int ATTACK_STYLE_VARP = 43;
	/** Special attack energy in tenths of a percent. */
	public static final int SPEC_ENERGY_VARP = 300;
	public static final int SPEC_ENABLED_VARP = 301;

	public enum AttackStyle {
		FIRST(WidgetInfo.COMBAT_STYLE_ONE),
		SECOND(WidgetInfo.COMBAT_STYLE_TWO),
		THIRD(WidgetInfo.COMBAT_STYLE_THREE),
		FOURTH(WidgetInfo.COMBAT_STYLE_FOUR);

		private final WidgetInfo widgetInfo;

		AttackStyle(WidgetInfo widgetInfo) {
			this.widgetInfo = widgetInfo;
		}

		public WidgetInfo getWidgetInfo() {
			return widgetInfo;
		}
	}

	public static AttackStyle getAttackStyle() {
		return AttackStyle.values()[Vars.getVarp(ATTACK_STYLE_VARP)];
	}

	public static int getSpecEnergy() {
		return Vars.getVarp(SPEC_ENERGY_VARP) / 10;
	}

	public static boolean isSpecEnabled() {
		return Vars.getVarp(SPEC_ENABLED_VARP) == 1;
	}

	public static void toggleSpec() {
		// Sets the varp at once here; in the client the helper sends an interaction, and the game
		// changes the varp.
		Static.getClient().setVarp(SPEC_ENABLED_VARP, isSpecEnabled() ? 0 : 1);
	}
}
