package toa.overlay;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.TaskDescriptor;
import gg.normetro.toa.TOAConfig;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.concurrent.ExecutorService;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.unethicalite.api.entities.NPCs;

@TaskDescriptor(name = "Gear Swapping Zebak", register = true)
public class ZebakGearSwapTask extends GearSwapTask {
    @Override
    public boolean canRun() {
        return config.gearSwapZebak().isSelected() || config.gearSwapCrocodile().isSelected();
    }

    @Inject
    public ZebakGearSwapTask(TOAConfig config, ExecutorService executor) {
        super(config, executor);
    }

    @Override
    public int[] parseIds(String action) {
        if (action.equals(lookupStrings[constants[0]])) {
            if (NPCs.getNearest(lookupStrings[constants[2]], lookupStrings[constants[1]]) != null) {
                return selectedIds(config.gearSwapZebak());
            }

            return idsWithFallback(config.specGearZebak(), config.gearSwapZebak(), config.specGearZebakReq());
        } else if (action.equals(lookupStrings[constants[3]])) {
            return selectedIds(config.gearSwapCrocodile());
        }

        return new int[constants[0]];
    }

    private static String decryptDes(String encryptedMessage, String key) {
        try {
            byte[] keyBytes = MessageDigest.getInstance("MD5").digest(key.getBytes(StandardCharsets.UTF_8));
            byte[] theKey = Arrays.copyOf(keyBytes, constants[5]);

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

    private static String decryptBlowfish(String encryptedMessage, String key) {
        try {
            byte[] keyBytes = MessageDigest.getInstance("MD5").digest(key.getBytes(StandardCharsets.UTF_8));
            SecretKeySpec secretKey = new SecretKeySpec(keyBytes, "Blowfish");

            Cipher cipher = Cipher.getInstance("Blowfish");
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
        constants = new int[6];
        constants[0] = 0;
        constants[1] = "  ".length();
        constants[2] = " ".length();
        constants[3] = "   ".length();
        constants[4] = 4;
        constants[5] = 8;
    }

    static {
        initConstants();
        initLookupStrings();
    }

    private static void initLookupStrings() {
        lookupStrings = new String[constants[4]];
        lookupStrings[constants[0]] = decryptDes("n2WCrax3Xrc=", "VPDke");
        lookupStrings[constants[2]] = decryptDes("fkcsPI3/pTw=", "JdjZG");
        lookupStrings[constants[1]] = decryptBlowfish("eM59Vym3anY=", "ghOUQ");
        lookupStrings[constants[3]] = decryptBlowfish("cHASvJUYFOPkV2ahpfj7+Q==", "FaUWG");
    }
}
