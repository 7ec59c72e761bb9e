package toa.overlay;

import gg.normetro.client.plugins.fw.TaskDescriptor;
import gg.normetro.toa.SquireTOA;
import gg.normetro.toa.TOAConfig;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.inject.Inject;

import net.runelite.api.NPC;
import net.runelite.api.Prayer;
import net.unethicalite.api.entities.NPCs;
import net.unethicalite.api.entities.Players;

@TaskDescriptor(name = "Handling babboon prayers")
public class BabboonPrayerTask extends PrayerFlickTask {

    private static String[] npcNames;
    private static int[] constants;

    @Inject
    public BabboonPrayerTask(SquireTOA squireTOA, TOAConfig config) {
        super(squireTOA, config);
    }

    @Override
    public boolean isBusy() {
        return notSame(this.config.prayModeBaboons(), FlickMode.NONE) || constants[1] != 0;
    }

    @Override
    public int getRegionId() {
        return constants[4];
    }

    @Override
    public List<Prayer> getTargetPrayers() {
        final int blue_size = NPCs.getAll(new String[] { npcNames[constants[1]] }).size();
        final int red_size = NPCs.getAll(new String[] { npcNames[constants[0]] }).size();
        Prayer prayer = null;
        if (isGreater(red_size, blue_size)) {
            prayer = Prayer.PROTECT_FROM_MAGIC;
        } else if (isGreater(blue_size, red_size)) {
            prayer = Prayer.PROTECT_FROM_MISSILES;
        } else {
            final NPC meleeTarget = NPCs.getNearest(new String[] { npcNames[constants[2]], npcNames[constants[3]] });
            if (!isNotNull(meleeTarget) || isAtLeast(meleeTarget.distanceTo(Players.getLocal()), constants[2])) {
                if (isPositive(red_size)) {
                    prayer = Prayer.PROTECT_FROM_MAGIC;
                }
            } else {
                prayer = Prayer.PROTECT_FROM_MELEE;
            }
        }
        if (isNotNull(prayer)) {
            return List.of(this.getAttackStylePrayer(), prayer);
        }
        return List.of(this.getAttackStylePrayer());
    }

    @Override
    public FlickMode getFlickMode() {
        return this.config.prayModeBaboons();
    }

    @Override
    public boolean shouldResetPrayers() {
        if (isSame(this.config.prayModeBaboons(), FlickMode.NONE)) {
            return constants[1] != 0;
        }
        return isNotNull(NPCs.getNearest(npc -> npc.getName().contains(npcNames[constants[5]])));
    }

    private static boolean isSame(final Object o, final Object o2) {
        return o == o2;
    }

    private static boolean isPositive(final int n) {
        return n > 0;
    }

    private static boolean isAtLeast(final int n, final int n2) {
        return n >= n2;
    }

    private static boolean notSame(final Object o, final Object o2) {
        return o != o2;
    }

    private static boolean isGreater(final int n, final int n2) {
        return n > n2;
    }

    // Decodes a string constant with a DES key taken from the first 8 digest bytes
    private static String decryptDes(final String s, final String s2) {
        try {
            final SecretKeySpec secretKeySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(s2.getBytes(StandardCharsets.UTF_8)), constants[7]), "DES");
            final Cipher instance = Cipher.getInstance("DES");
            instance.init(constants[2], secretKeySpec);
            return new String(instance.doFinal(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    static {
        initConstants();
        initStrings();
    }

    private static boolean isNotNull(final Object o) {
        return o != null;
    }

    private static void initConstants() {
        (constants = new int[8])[0] = " ".length();
        BabboonPrayerTask.constants[1] = ("  ".length() << "  ".length() & ("  ".length() << "  ".length() ^ -" ".length()) & ("  ".length() << "  ".length() ^ -" ".length() ^ -" ".length()));
        BabboonPrayerTask.constants[2] = "  ".length();
        BabboonPrayerTask.constants[3] = "   ".length();
        BabboonPrayerTask.constants[4] = 15186;
        BabboonPrayerTask.constants[5] = 4;
        BabboonPrayerTask.constants[6] = 5;
        BabboonPrayerTask.constants[7] = 8;
    }

    // Decodes a string constant with the whole digest as key
    private static String decryptWithDigestKey(final String s, final String s2) {
        try {
            final SecretKeySpec secretKeySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(s2.getBytes(StandardCharsets.UTF_8)), "");
            final Cipher instance = Cipher.getInstance("");
            instance.init(constants[2], secretKeySpec);
            return new String(instance.doFinal(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    private static void initStrings() {
        (BabboonPrayerTask.npcNames = new String[BabboonPrayerTask.constants[6]])[BabboonPrayerTask.constants[1]] = decryptWithDigestKey("", "");
        BabboonPrayerTask.npcNames[BabboonPrayerTask.constants[0]] = decryptDes("", "");
        BabboonPrayerTask.npcNames[BabboonPrayerTask.constants[2]] = decryptDes("", "");
        BabboonPrayerTask.npcNames[BabboonPrayerTask.constants[3]] = decryptDes("", "");
        BabboonPrayerTask.npcNames[BabboonPrayerTask.constants[5]] = decryptDes("", "");
    }
}
