package toa.overlay;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.toa.TOAConfig;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.api.Client;
import net.runelite.api.Item;
import net.runelite.api.MenuAction;
import net.runelite.api.MenuEntry;
import net.runelite.api.NPC;
import net.runelite.api.events.MenuOptionClicked;
import net.runelite.api.util.Text;
import net.runelite.client.config.ConfigStorageBox;
import net.runelite.client.eventbus.Subscribe;
import net.runelite.client.plugins.squire.equipment.EquipmentSetup;
import net.unethicalite.api.entities.NPCs;
import net.unethicalite.api.game.Combat;
import net.unethicalite.api.game.Vars;
import net.unethicalite.api.items.Inventory;
import net.unethicalite.api.magic.Magic;
import net.unethicalite.api.magic.Spell;
import net.unethicalite.api.magic.SpellBook;
import net.unethicalite.client.Static;

public abstract class GearSwapTask extends Task {

    protected final TOAConfig config;
    private final ExecutorService executor;

    public GearSwapTask(TOAConfig config, ExecutorService executor) {
        this.config = config;
        this.executor = executor;
    }

    public abstract boolean canRun();

    public abstract int[] parseIds(String target);

    /**
     * Picks the preferred setup when there is enough special attack energy,
     * otherwise the normal one.
     * If the preferred option is empty, then the normal equipment will be used
     * every time
     */
    public int[] idsWithFallback(ConfigStorageBox<EquipmentSetup> preferred,
                                 ConfigStorageBox<EquipmentSetup> normal, int minimumPercentage) {
        EquipmentSetup preferredSetup = preferred.selected(EquipmentSetup.class);
        if (isNull(preferredSetup)) {
            return normal.selected(EquipmentSetup.class).getIds();
        }

        int requiredEnergy = minimumPercentage;
        // When this varbit is 1, the required energy is halved
        if (isEqual(Vars.getBit(intConstants[4]), 1)) {
            requiredEnergy /= 2;
        }
        if (isAtLeast(Combat.getSpecEnergy(), requiredEnergy)) {
            armSpecToggle();
            return preferredSetup.getIds();
        }

        return normal.selected(EquipmentSetup.class).getIds();
    }

    public void armSpecToggle() {
        specToggled = true;
    }

    public int[] selectedIds(ConfigStorageBox<EquipmentSetup> spec) {
        EquipmentSetup setup = spec.selected(EquipmentSetup.class);
        return isNotNull(setup) ? setup.getIds() : new int[0];
    }

    public void setPendingSpell(Spell pendingSpell) {
        this.pendingSpell = pendingSpell;
    }

    public void targetNearestNpc(int id) {
        NPC npc = NPCs.getNearest(id);
        if (isNull(npc)) {
            return;
        }

        targetIndex = npc.getIndex();
    }

    private int targetIndex = -1;

    public void interactWithIds(int[] ids, MenuEntry entry) {
        executor.submit(() -> {
            Client client = Static.getClient();

            swapItems(ids);
            if (isNonZero(specToggled ? 1 : 0)) {
                specToggled = false;
                if (isZero(Combat.isSpecEnabled() ? 1 : 0)) {
                    Combat.toggleSpec();
                }
            }

            int actionID = entry.getType().getId();
            if (isNotNull(pendingSpell)) {
                Magic.selectSpell(pendingSpell);
                actionID = MenuAction.WIDGET_TARGET_ON_NPC.getId();
                pendingSpell = null;
            }

            int target = isNotEqual(targetIndex, -1) ? targetIndex : entry.getIdentifier();

            // Opcodes outside 9..13, other than a spell cast on an NPC, become the second NPC option
            if ((isLess(actionID, 9) || isGreater(actionID, 13))
                    && isNotEqual(actionID, MenuAction.WIDGET_TARGET_ON_NPC.getId())) {
                actionID = MenuAction.NPC_SECOND_OPTION.getId();
            }

            client.interact(target, actionID, entry.getParam0(), entry.getParam1());
            targetIndex = -1;
        });
    }

    public void interactWithBarrageIds(MenuEntry entry) {
        int[] ids = getBarrageIds();

        Client client = Static.getClient();
        executor.submit(() -> {
            swapItems(ids);
            client.interact(entry.getIdentifier(), entry.getType().getId(),
                    entry.getParam0(), entry.getParam1());
        });
    }

    private int[] getBarrageIds() {
        EquipmentSetup setup = config.barrage().selected(EquipmentSetup.class);

        int[] ids = {};
        if (isNull(setup)) {
            return ids;
        }

        return setup.getIds();
    }

    private int[] parseIdList(String text) {
        return Stream.of(text.split(strings[intConstants[1]])).mapToInt(Integer::parseInt).toArray();
    }

    public void swapItems(int[] ids) {
        List<Item> items = Inventory.getAll(ids)
                .stream()
                .filter((item -> item.hasAction(strings[intConstants[9]], strings[intConstants[10]],
                        strings[intConstants[11]])))
                .collect(Collectors.toList());

        for (Item item : items) {
            item.interact(strings[intConstants[0]], strings[intConstants[2]], strings[intConstants[3]]);
            if (isPositive(config.gearSwapDelay())) {
                try {
                    Thread.sleep(config.gearSwapDelay());
                } catch (InterruptedException e) {
                    // go on with the next item
                }
            }
        }
    }

    private boolean specToggled = false;
    private Spell pendingSpell = null;

    @Subscribe
    public void onMenuOptionClicked(MenuOptionClicked event) {
        final Client client = Static.getClient();

        int currentClickCycle = client.getGameCycle();
        int diff = currentClickCycle - lastClickCycle;
        if (isAtMost(diff, 1)) return; // ignore clicks within a cycle of the last handled one
        lastClickCycle = currentClickCycle;

        // Matching options on the ancient spellbook go to the subclass hook
        if (isNonZero(event.getMenuOption().contains(strings[intConstants[5]]) ? 1 : 0)
                && isSame(SpellBook.getCurrent(), SpellBook.ANCIENT)) {
            onOptionClicked(event);
            return;
        }

        if (isZero(event.getMenuOption().contains(strings[intConstants[6]]) ? 1 : 0)) {
            return;
        }

        for (Spell spell : SpellBook.Ancient.values()) {
            if (isNonZero(Magic.isSpellSelected(spell) ? 1 : 0)) return;
        }

        // Skip while the special attack is enabled
        if (isNonZero(Combat.isSpecEnabled() ? 1 : 0)) return;

        int[] ids = parseIds(Text.removeTags(event.getMenuTarget())
                .replaceAll(strings[intConstants[7]], strings[intConstants[8]]).trim());
        if (isZero(ids.length)) return;

        event.setConsumed(true);

        interactWithIds(ids, event.getMenuEntry());
    }

    /**
     * Hook for subclasses, called for matching menu options
     * while the ancient spellbook is active
     *
     * @param event event
     */
    protected void onOptionClicked(MenuOptionClicked event) {
    }

    @Override
    public boolean run() {
        return false;
    }

    private int lastClickCycle;
    // Numbers used as indices and values throughout the class
    private static int[] intConstants;
    // Encoded strings, decoded once when the class loads
    private static String[] strings;

    private static String decodeHashedKeyBase64(final String input, final String key) {
        try {
            final MessageDigest hash = MessageDigest.getInstance("");
            final byte[] digest = hash.digest(key.getBytes(StandardCharsets.UTF_8));
            final SecretKeySpec decryptKey = new SecretKeySpec(digest, "");
            final Cipher cipher = Cipher.getInstance("");
            cipher.init(intConstants[3], decryptKey);
            final byte[] output = Base64.getDecoder().decode(input.getBytes(StandardCharsets.UTF_8));
            final byte[] decrypted = cipher.doFinal(output);
            return new String(decrypted, StandardCharsets.UTF_8);
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    private static boolean isNull(final Object obj) {
        return obj == null;
    }

    private static boolean isNotNull(final Object obj) {
        return obj != null;
    }

    private static boolean isNotEqual(final int i, final int j) {
        return i != j;
    }

    private static boolean isNonZero(final int i) {
        return i != 0;
    }

    private static boolean isZero(final int i) {
        return i == 0;
    }

    private static boolean isGreater(final int i, final int j) {
        return i > j;
    }

    private static boolean isLess(final int i, final int j) {
        return i < j;
    }

    private static boolean isAtMost(final int i, final int j) {
        return i <= j;
    }

    private static boolean isEqual(final int i, final int j) {
        return i == j;
    }

    private static boolean isPositive(final int i) {
        return i > 0;
    }

    private static boolean isAtLeast(final int i, final int j) {
        return i >= j;
    }

    private static boolean isSame(final Object a, final Object b) {
        return a == b;
    }

    private static String decodeDesBase64(final String input, final String key) {
        try {
            final MessageDigest hash = MessageDigest.getInstance("");
            final byte[] digest = hash.digest(key.getBytes(StandardCharsets.UTF_8));
            final SecretKeySpec decryptKey = new SecretKeySpec(Arrays.copyOf(digest, intConstants[9]), "DES");
            final Cipher cipher = Cipher.getInstance("DES");
            cipher.init(intConstants[3], decryptKey);
            final byte[] output = Base64.getDecoder().decode(input.getBytes(StandardCharsets.UTF_8));
            final byte[] decrypted = cipher.doFinal(output);
            return new String(decrypted, StandardCharsets.UTF_8);
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    private static String decodeXorBase64(final String input, final String key) {
        String decoded = new String(Base64.getDecoder().decode(input.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        final StringBuilder output = new StringBuilder();
        final char[] keyChars = key.toCharArray();
        int index = intConstants[0];
        for (final char c : decoded.toCharArray()) {
            output.append((char)(c ^ keyChars[index % keyChars.length]));
            index++;
        }
        return String.valueOf(output);
    }

    private static void initConstants() {
        intConstants = new int[15];
        intConstants[0] = 0;
        intConstants[1] = 3;
        intConstants[2] = 1;
        intConstants[3] = 2;
        intConstants[4] = 14361;
        intConstants[5] = 4;
        intConstants[6] = 5;
        intConstants[7] = 6;
        intConstants[8] = 7;
        intConstants[9] = 8;
        intConstants[10] = 9;
        intConstants[11] = 10;
        intConstants[12] = -1;
        intConstants[13] = 13;
        intConstants[14] = 11;
    }

    private static void initStrings() {
        strings = new String[intConstants[14]];
        strings[intConstants[0]] = decodeHashedKeyBase64("", "");
        strings[intConstants[2]] = decodeXorBase64("", "");
        strings[intConstants[3]] = decodeXorBase64("", "");
        strings[intConstants[1]] = decodeXorBase64("", "");
        strings[intConstants[5]] = decodeHashedKeyBase64("", "");
        strings[intConstants[6]] = decodeHashedKeyBase64("", "");
        strings[intConstants[7]] = decodeDesBase64("", "");
        strings[intConstants[8]] = decodeDesBase64("", "");
        strings[intConstants[9]] = decodeHashedKeyBase64("", "");
        strings[intConstants[10]] = decodeXorBase64("", "");
        strings[intConstants[11]] = decodeDesBase64("", "");
    }

    static {
        initConstants();
        initStrings();
    }
}
