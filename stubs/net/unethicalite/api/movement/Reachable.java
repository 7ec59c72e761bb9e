// Stand-in of the client's reachability check: the stand-in's world has no walls, so an NPC on the
// local player's plane can be reached.
package net.unethicalite.api.movement;

import net.runelite.api.NPC;
import net.unethicalite.api.entities.Players;

public class Reachable {
	public static boolean isInteractable(NPC npc) {
		return npc.getWorldLocation().getPlane() == Players.getLocal().getWorldLocation().getPlane();
	}
}
