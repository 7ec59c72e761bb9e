// Stand-in of the client's widget packets: the first option of a prayer's button switches that prayer.
package net.unethicalite.api.packets;

import net.runelite.api.Prayer;
import net.runelite.api.widgets.Widget;
import net.unethicalite.api.widgets.Prayers;

public class WidgetPackets {
	public static void widgetFirstOption(Widget widget) {
		for (Prayer prayer : Prayer.values()) {
			if (prayer.getWidgetInfo() == widget.getInfo()) {
				Prayers.toggle(prayer);
			}
		}
	}
}
