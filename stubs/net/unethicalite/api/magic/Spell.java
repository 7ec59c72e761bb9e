// Stand-in of the client's spell.
package net.unethicalite.api.magic;

public interface Spell {
	boolean canCast();
}
