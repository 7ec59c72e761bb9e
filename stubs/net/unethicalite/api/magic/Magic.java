// Stand-in of the client's spell selection.
package net.unethicalite.api.magic;

import net.unethicalite.client.Static;

public class Magic {
	public static void selectSpell(Spell spell) {
		Static.getClient().setSelectedSpell(spell);
	}

	public static boolean isSpellSelected(Spell spell) {
		return Static.getClient().getSelectedSpell() == spell;
	}
}
