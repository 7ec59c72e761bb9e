// Stand-in of the client's spellbooks, read from the varbit the game keeps the current one in.
package net.unethicalite.api.magic;

import net.unethicalite.api.game.Vars;

public enum SpellBook {
	STANDARD,
	ANCIENT;

	public static final int SPELLBOOK_VARBIT = 4070;

	public enum Ancient implements Spell {
		BLOOD_BURST,
		BLOOD_BARRAGE;

		/** A spell of this book can be cast while the book is the current one. */
		@Override
		public boolean canCast() {
			return getCurrent() == ANCIENT;
		}
	}

	public static SpellBook getCurrent() {
		// A varbit value above 1 throws here, because this enum lacks the client's Lunar and
		// Arceuus books.
		return values()[Vars.getBit(SPELLBOOK_VARBIT)];
	}
}
