// Stand-in of the client's widget names: the prayer buttons and the attack-style buttons.
package net.runelite.api.widgets;

/**
 * Holds only these constants; the client's enum names many more widgets.
 */
public enum WidgetInfo {
	PRAYER_PROTECT_FROM_MAGIC,
	PRAYER_PROTECT_FROM_MISSILES,
	PRAYER_PROTECT_FROM_MELEE,
	PRAYER_PIETY,
	PRAYER_RIGOUR,
	PRAYER_AUGURY,
	COMBAT_STYLE_ONE,
	COMBAT_STYLE_TWO,
	COMBAT_STYLE_THREE,
	COMBAT_STYLE_FOUR
}
