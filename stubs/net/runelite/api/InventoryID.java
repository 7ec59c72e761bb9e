// Stand-in of the client's item container ids.
package net.runelite.api;

public enum InventoryID {
	INVENTORY,
	EQUIPMENT
}
