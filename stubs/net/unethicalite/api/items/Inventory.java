// Stand-in of the client's inventory look-ups.
package net.unethicalite.api.items;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import net.runelite.api.InventoryID;
import net.runelite.api.Item;
import net.runelite.api.ItemContainer;
import net.unethicalite.client.Static;

public class Inventory {
	public static List<Item> getAll(int... ids) {
		ItemContainer inventory = Static.getClient().getItemContainer(InventoryID.INVENTORY);
		if (inventory == null) {
			return List.of();
		}
		return Arrays.stream(inventory.getItems()).filter(Objects::nonNull)
				.filter(item -> Arrays.stream(ids).anyMatch(id -> id == item.getId()))
				.collect(Collectors.toList());
	}
}
