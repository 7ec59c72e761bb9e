// Stand-in of the client's event: an NPC changed its form.
package net.runelite.api.events;

import net.runelite.api.NPC;

/**
 * Carries only the NPC; the client's event also carries the old composition.
 */
public class NpcChanged {
	private final NPC npc;

	public NpcChanged(NPC npc) {
		this.npc = npc;
	}

	public NPC getNpc() {
		return npc;
	}
}
