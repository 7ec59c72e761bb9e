// Stand-in of the game client: the game world kept in memory, so that a test or a try can set it up.
package net.runelite.api;

import java.awt.Canvas;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.runelite.api.coords.WorldPoint;
import net.runelite.api.widgets.Widget;
import net.runelite.api.widgets.WidgetInfo;
import net.unethicalite.api.magic.Spell;

public class Client {
	/** Client cycles (20 ms each) in one game tick (600 ms). */
	public static final int CYCLES_PER_TICK = 30;

	private final List<NPC> npcs = new ArrayList<>();
	private final List<Player> players = new ArrayList<>();
	private final List<Projectile> projectiles = new ArrayList<>();
	private final List<TileObject> tileObjects = new ArrayList<>();
	private final Map<Integer, Integer> varps = new HashMap<>();
	private final Map<Integer, Integer> varbits = new HashMap<>();
	private final Map<InventoryID, ItemContainer> itemContainers = new EnumMap<>(InventoryID.class);
	private final Map<WidgetInfo, Widget> widgets = new EnumMap<>(WidgetInfo.class);
	private final Set<Prayer> activePrayers = EnumSet.noneOf(Prayer.class);
	private final List<int[]> interactions = new ArrayList<>();
	private final Player localPlayer = new Player("Player", new WorldPoint(3222, 3218, 0));
	// Counts as shown on screen, so that the focus manager hands key events to its listeners
	private final Canvas canvas = new Canvas() {
		@Override
		public boolean isShowing() {
			return true;
		}

		@Override
		public boolean isDisplayable() {
			return true;
		}
	};
	private int[] mapRegions;
	private int baseX, baseY, plane;
	private int tickCount, gameCycle, mouseIdleTicks;
	private volatile int keyboardIdleTicks;
	private int prayerPoints = 99;
	private Spell selectedSpell;

	public Client() {
		players.add(localPlayer);
		setMapRegions(localPlayer.getWorldLocation().getRegionID());
		canvas.setSize(Perspective.SCENE_SIZE * Perspective.TILE_SIZE, Perspective.SCENE_SIZE * Perspective.TILE_SIZE);
		canvas.addKeyListener(new KeyAdapter() {
			@Override
			public void keyPressed(KeyEvent e) {
				keyboardIdleTicks = 0;
			}
		});
	}

	/** Advances the world by one game tick: the tick count, the client cycle and the idle counters. */
	public void tick() {
		tickCount++;
		gameCycle += CYCLES_PER_TICK;
		keyboardIdleTicks += CYCLES_PER_TICK;
		mouseIdleTicks += CYCLES_PER_TICK;
	}

	/** Loads the scene: the first region's south-west corner is the scene's base. */
	public void setMapRegions(int... regions) {
		mapRegions = regions;
		baseX = (regions[0] >>> 8) << 6;
		baseY = (regions[0] & 0xFF) << 6;
	}

	public int[] getMapRegions() {
		return mapRegions;
	}

	public int getBaseX() {
		return baseX;
	}

	public int getBaseY() {
		return baseY;
	}

	public int getPlane() {
		return plane;
	}

	public void setPlane(int plane) {
		this.plane = plane;
	}

	public List<NPC> getNpcs() {
		return npcs;
	}

	public List<Player> getPlayers() {
		return players;
	}

	public Player getLocalPlayer() {
		return localPlayer;
	}

	public List<Projectile> getProjectiles() {
		return projectiles;
	}

	public List<TileObject> getTileObjects() {
		return tileObjects;
	}

	public int getVarpValue(int varp) {
		return varps.getOrDefault(varp, 0);
	}

	public void setVarp(int varp, int value) {
		varps.put(varp, value);
	}

	public int getVarbitValue(int varbit) {
		return varbits.getOrDefault(varbit, 0);
	}

	public void setVarbit(int varbit, int value) {
		varbits.put(varbit, value);
	}

	public ItemContainer getItemContainer(InventoryID id) {
		return itemContainers.get(id);
	}

	public void setItemContainer(InventoryID id, ItemContainer container) {
		itemContainers.put(id, container);
	}

	public Widget getWidget(WidgetInfo info) {
		// This never returns null: an unknown widget is created on first request and kept, unlike
		// the client, where getWidget gives null for a widget that is not loaded.
		return widgets.computeIfAbsent(info, Widget::new);
	}

	public boolean isPrayerActive(Prayer prayer) {
		return activePrayers.contains(prayer);
	}

	public void setPrayerActive(Prayer prayer, boolean active) {
		if (active) {
			activePrayers.add(prayer);
		} else {
			activePrayers.remove(prayer);
		}
	}

	public int getPrayerPoints() {
		return prayerPoints;
	}

	public void setPrayerPoints(int prayerPoints) {
		this.prayerPoints = prayerPoints;
	}

	public Spell getSelectedSpell() {
		return selectedSpell;
	}

	public void setSelectedSpell(Spell selectedSpell) {
		this.selectedSpell = selectedSpell;
	}

	/** Sends a menu action to the game; each call is recorded as {identifier, opcode, param0, param1}. */
	public void interact(int identifier, int opcode, int param0, int param1) {
		// Nothing is sent here; the call is only appended to the list getInteractions returns,
		// unlike the client, which performs the menu action.
		interactions.add(new int[]{identifier, opcode, param0, param1});
	}

	public List<int[]> getInteractions() {
		return interactions;
	}

	public Canvas getCanvas() {
		return canvas;
	}

	public int getTickCount() {
		return tickCount;
	}

	public int getGameCycle() {
		return gameCycle;
	}

	public int getKeyboardIdleTicks() {
		return keyboardIdleTicks;
	}

	public int getMouseIdleTicks() {
		return mouseIdleTicks;
	}

	public void setIdleTicks(int keyboard, int mouse) {
		keyboardIdleTicks = keyboard;
		mouseIdleTicks = mouse;
	}
}
