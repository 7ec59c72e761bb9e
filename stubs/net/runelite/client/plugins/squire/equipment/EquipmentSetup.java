// Stand-in of the client's gear setup: the item ids that make it up.
package net.runelite.client.plugins.squire.equipment;

public class EquipmentSetup {
	private final int[] ids;

	public EquipmentSetup(int... ids) {
		this.ids = ids;
	}

	public int[] getIds() {
		return ids;
	}
}
