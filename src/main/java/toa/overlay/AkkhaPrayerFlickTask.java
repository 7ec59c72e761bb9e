package toa.overlay;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.TaskDescriptor;
import gg.normetro.toa.SquireTOA;
import gg.normetro.toa.TOAConfig;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.List;

import net.runelite.api.Actor;
import net.runelite.api.NPC;
import net.runelite.api.Player;
import net.runelite.api.Prayer;
import net.runelite.api.events.AnimationChanged;
import net.runelite.api.events.NpcChanged;
import net.runelite.client.eventbus.Subscribe;
import net.unethicalite.api.entities.NPCs;
import net.unethicalite.api.entities.Projectiles;
import net.unethicalite.client.Static;

@TaskDescriptor(
        name = "Handling Akkha Prayers",
        priority = Integer.MAX_VALUE,
        register = true
)
public class AkkhaPrayerFlickTask extends PrayerFlickTask {
    private Prayer currentPrayer = Prayer.PROTECT_FROM_MELEE;
    private static String[] strings;
    private static int[] constants;
    private Prayer npcPrayer = Prayer.PROTECT_FROM_MAGIC;
    private int switchTick;

    private static void initConstants() {
        constants = new int[14];

        constants[0] = " ".length();
        constants[1] = (0x10 ^ 0x37) & ~(0x32 ^ 0x15);
        constants[2] = ~0x2610 & 0x2EDD;
        constants[3] = ~0x514C & 0x7F5F;
        constants[4] = ~0x3 & 0x3957;
        constants[5] = 0x46 ^ 0x6 ^ 0x28 ^ 0x6C;
        constants[6] = ~0x50F0 & 0x7EFE;
        constants[7] = -(~0x2660 & 0x67F1) & (~0x1040 & 0x7FDF);
        constants[8] = "  ".length();
        constants[9] = -(~0x1C10 & 0x5D56) & (~0x2A & 0x6F7F);
        constants[10] = "   ".length();
        constants[11] = -(~0x2308 & 0x6399) & (~0x1841 & 0x7EFB);
        constants[12] = -(~0x6A24 & 0x7B77) & (~0x80 & 0x37FE);
        constants[13] = ~0x911 & 0x2F3F;
    }

    @Override
    public boolean shouldResetPrayers() {
        return this.plugin.matchesNpcId(new int[]{constants[6], constants[7], constants[9], constants[3]});
    }

    static {
        AkkhaPrayerFlickTask.initConstants();
        AkkhaPrayerFlickTask.initStrings();
    }

    private static void initStrings() {
        strings = new String[constants[0]];
        AkkhaPrayerFlickTask.strings[AkkhaPrayerFlickTask.constants[1]] = AkkhaPrayerFlickTask.decodeXorBase64("AwIKChU=", "Biabt");
    }

    private static boolean notEqual(int a, int b) {
        return a != b;
    }

    @Inject
    public AkkhaPrayerFlickTask(SquireTOA plugin, TOAConfig config) {
        super(plugin, config);
    }

    private static boolean isLessThan(int a, int b) {
        return a < b;
    }

    private static boolean isZero(int value) {
        return value == 0;
    }

    private static boolean isAtLeast(int a, int b) {
        return a >= b;
    }

    @Override
    public int getRegionId() {
        return constants[4];
    }

    private static boolean isEqual(int a, int b) {
        return a == b;
    }

    private static String decodeXorBase64(String encoded, String key) {
        encoded = new String(Base64.getDecoder()
                .decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder stringBuilder = new StringBuilder();
        char[] encodedChars = encoded.toCharArray();
        int encodedCharsLength = encodedChars.length;
        int keyIndex = AkkhaPrayerFlickTask.constants[1];
        char[] keyChars = key.toCharArray();
        int charIndex = AkkhaPrayerFlickTask.constants[1];
        while (isLessThan(charIndex, encodedCharsLength)) {
            char currentChar = encodedChars[charIndex];
            char currentKeyChar = keyChars[keyIndex % keyChars.length];
            stringBuilder.append((char) (currentChar ^ currentKeyChar));
            keyIndex++;
            ++charIndex;
        }
        String result = String.valueOf(stringBuilder);
        return result;
    }

    private static boolean isPositive(int value) {
        return value > 0;
    }

    private static boolean isSameObject(Object a, Object b) {
        return a == b;
    }

    private static boolean isTrue(int value) {
        return value != 0;
    }

    @Subscribe
    public void onNpcChanged(NpcChanged npcChanged) {
        NPC npc = npcChanged.getNpc();
        if (isEqual(npc.getId(), constants[6])) {
            this.npcPrayer = Prayer.PROTECT_FROM_MELEE;
        }
        else if (isEqual(npc.getId(), constants[7])) {
            this.npcPrayer = Prayer.PROTECT_FROM_MISSILES;
        }
        else if (isEqual(npc.getId(), constants[9])) {
            this.npcPrayer = Prayer.PROTECT_FROM_MAGIC;
        }
    }

    @Override
    public boolean isBusy() {
        return constants[0] != 0;
    }

    @Override
    public List<Prayer> getTargetPrayers() {
        NPC nearest = NPCs.getNearest(AkkhaPrayerFlickTask.strings[AkkhaPrayerFlickTask.constants[1]]);
        if (isNull(nearest)) {
            return List.of(this.getAttackStylePrayer());
        }
        if (isAtLeast(Static.getClient().getTickCount(), this.switchTick)) {
            this.currentPrayer = this.npcPrayer;
        }
        boolean projectilesAround = isPositive(Projectiles.getAll(constants[2]).size());
        if (isZero(projectilesAround ? constants[0] : constants[1]) && isSameObject(this.npcPrayer, Prayer.PROTECT_FROM_MELEE) && isZero(!nearest.isAnimating() ? constants[1] : constants[0])) {
            this.currentPrayer = this.npcPrayer;
        }
        if (isEqual(nearest.getId(), constants[3])) {
            this.currentPrayer = Prayer.PROTECT_FROM_MAGIC;
        }
        return List.of(this.getAttackStylePrayer(), this.currentPrayer);
    }

    private static boolean isNull(Object value) {
        return value == null;
    }

    @Override
    public FlickMode getFlickMode() {
        return this.config.prayerFlickAkkha();
    }

    @Subscribe
    public void onAnimationChanged(AnimationChanged animationChanged) {
        Actor actor = animationChanged.getActor();
        if (isTrue(actor instanceof Player ? 1 : 0)) {
            return;
        }
        if (notEqual(actor.getId(), constants[6]) && notEqual(actor.getId(), constants[7]) && notEqual(actor.getId(), constants[9])) {
            return;
        }
        if (isEqual(actor.getAnimation(), constants[11])) {
            this.currentPrayer = Prayer.PROTECT_FROM_MELEE;
        }
        if (isEqual(actor.getAnimation(), constants[12])) {
            this.currentPrayer = Prayer.PROTECT_FROM_MISSILES;
        }
        if (isEqual(actor.getAnimation(), constants[13])) {
            this.currentPrayer = Prayer.PROTECT_FROM_MAGIC;
        }
        this.switchTick = Static.getClient().getTickCount() + constants[5];
    }
}
