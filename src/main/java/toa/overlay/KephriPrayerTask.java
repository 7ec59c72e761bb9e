package toa.overlay;

import com.google.inject.Inject;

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

import net.runelite.api.NPC;
import net.runelite.api.Prayer;
import net.unethicalite.api.entities.NPCs;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.movement.Reachable;

@TaskDescriptor(
        name = "Handling Kephri Prayers"
)
public class KephriPrayerTask extends PrayerFlickTask {
    @Inject
    public KephriPrayerTask(SquireTOA plugin, TOAConfig config) {
        super(plugin, config);
    }

    @Override
    public FlickMode getFlickMode() {
        return config.prayerModeKephri();
    }


    @Override
    public boolean isBusy() {
        return constants[0] != 0;
    }

    @Override
    public int getRegionId() {
        return constants[4];
    }

    @Override
    public List<Prayer> getTargetPrayers() {
        NPC nearest = NPCs.getNearest(lookupStrings[constants[1]]);
        if (nearest != null && nearest.distanceTo(Players.getLocal()) <= constants[2] && Reachable.isInteractable(nearest)) {
            return List.of(getAttackStylePrayer(), Prayer.PROTECT_FROM_MELEE);
        }

        if (NPCs.getNearest(lookupStrings[constants[0]], lookupStrings[constants[3]]) != null) {
            return List.of(getAttackStylePrayer(), Prayer.PROTECT_FROM_MISSILES);
        }

        return List.of(getAttackStylePrayer());
    }

    @Override
    public boolean shouldResetPrayers() {
        return plugin.matchesNpcId(new int[]{constants[5], constants[6], constants[7]});
    }


    private static String decryptBlowfish(String encryptedMessage, String key) {
        try {
            byte[] keyBytes = MessageDigest.getInstance("MD5").digest(key.getBytes(StandardCharsets.UTF_8));
            SecretKeySpec secretKey = new SecretKeySpec(keyBytes, "Blowfish");

            Cipher cipher = Cipher.getInstance("Blowfish");
            cipher.init(Cipher.DECRYPT_MODE, secretKey);

            // Decode Base64 encoded encrypted message
            byte[] decodedMessage = Base64.getDecoder().decode(encryptedMessage.getBytes(StandardCharsets.UTF_8));
            byte[] decryptedMessage = cipher.doFinal(decodedMessage);

            return new String(decryptedMessage, StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private static String decryptDes(String encryptedMessage, String key) {
        try {
            byte[] keyBytes = MessageDigest.getInstance("MD5").digest(key.getBytes(StandardCharsets.UTF_8));
            byte[] theKey = Arrays.copyOf(keyBytes, constants[8]);

            SecretKeySpec secretKey = new SecretKeySpec(theKey, "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(Cipher.DECRYPT_MODE, secretKey);

            byte[] decodedMessage = Base64.getDecoder().decode(encryptedMessage.getBytes(StandardCharsets.UTF_8));
            byte[] decryptedMessage = cipher.doFinal(decodedMessage);

            return new String(decryptedMessage, StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private static String[] lookupStrings;

    private static int[] constants;

    private static void initConstants() {
        constants = new int[9];
        constants[0] = " ".length();
        constants[1] = "".length();
        constants[2] = "   ".length();
        constants[3] = "  ".length();
        constants[4] = 14164;
        constants[5] = 11719;
        constants[6] = 11720;
        constants[7] = 11721;
        constants[8] = 8;
    }

    static {
        initConstants();
        initLookupStrings();
    }

    private static void initLookupStrings() {
        lookupStrings = new String[constants[2]];
        lookupStrings[constants[1]] = decryptBlowfish("ogltQSwTRRqdrzNoivAStg==", "JPVVz");
        lookupStrings[constants[0]] = decryptDes("WhLqj4WW5lg7Edt/HL5Ocw==", "pUKEz");
        lookupStrings[constants[3]] = decryptDes("RHS77muN7+nYCetjQT8RFg==", "kaguk");
    }
}
