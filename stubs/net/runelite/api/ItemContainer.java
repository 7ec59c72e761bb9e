// Stand-in of the client's item container: one item, or null, a slot.
package net.runelite.api;

public class ItemContainer {
	private final Item[] items;

	public ItemContainer(Item... items) {
		this.items = items;
	}

	public Item[] getItems() {
		return items;
	}

	public Item getItem(int slot) {
		return slot < items.length ? items[slot] : null;
	}
}
