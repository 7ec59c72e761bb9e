// Stand-in of the client's equipment slots.
package net.runelite.api;

public enum EquipmentInventorySlot {
	WEAPON(3);

	private final int slotIdx;

	EquipmentInventorySlot(int slotIdx) {
		this.slotIdx = slotIdx;
	}

	public int getSlotIdx() {
		return slotIdx;
	}
}
