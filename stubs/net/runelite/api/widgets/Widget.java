// Stand-in of the client's widget: a button of the interface with the actions of its menu.
package net.runelite.api.widgets;

public class Widget {
	private final WidgetInfo info;
	private String[] actions;

	public Widget(WidgetInfo info) {
		this.info = info;
	}

	public WidgetInfo getInfo() {
		return info;
	}

	public String[] getActions() {
		return actions;
	}

	public void setActions(String... actions) {
		this.actions = actions;
	}
}
