// Stand-in of the client's prayers, each with the widget that switches it.
package net.runelite.api;

import net.runelite.api.widgets.WidgetInfo;

public enum Prayer {
	PROTECT_FROM_MAGIC(WidgetInfo.PRAYER_PROTECT_FROM_MAGIC),
	PROTECT_FROM_MISSILES(WidgetInfo.PRAYER_PROTECT_FROM_MISSILES),
	PROTECT_FROM_MELEE(WidgetInfo.PRAYER_PROTECT_FROM_MELEE),
	PIETY(WidgetInfo.PRAYER_PIETY),
	RIGOUR(WidgetInfo.PRAYER_RIGOUR),
	AUGURY(WidgetInfo.PRAYER_AUGURY);

	private final WidgetInfo widgetInfo;

	Prayer(WidgetInfo widgetInfo) {
		this.widgetInfo = widgetInfo;
	}

	public WidgetInfo getWidgetInfo() {
		return widgetInfo;
	}
}
