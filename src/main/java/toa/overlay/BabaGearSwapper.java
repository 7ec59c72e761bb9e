package toa.overlay;

import gg.normetro.client.plugins.fw.TaskDescriptor;
import gg.normetro.toa.TOAConfig;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.concurrent.ExecutorService;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.inject.Inject;

@TaskDescriptor(
        name = "Gear Swapping Ba-Ba",
        register = true
)
public class BabaGearSwapper extends GearSwapTask {
    private static int[] intConstants;
    private static String[] stringConstants;

    @Inject
    public BabaGearSwapper(TOAConfig config, ExecutorService executor) {
        super(config, executor);
    }

    @Override
    public boolean canRun() {
        if (isZero(config.babaAttackStyle().isSelected() ? intConstants[1] : intConstants[0]) && isZero(config.babaBaboonAttackStyle().isSelected() ? intConstants[1] : intConstants[0]) && !isNonZero(config.babaBoulderAttackStyle().isSelected() ? intConstants[1] : intConstants[0])) {
            return intConstants[0] != 0;
        }
        else {
            return intConstants[1] != 0;
        }
    }

    @Override
    public int[] parseIds(String attack) {
        if (isNonZero(attack.equals(stringConstants[intConstants[0]])?intConstants[1]:intConstants[0])) {
            return idsWithFallback(config.babaSpecialStyle(), config.babaAttackStyle(), config.specGearBabaReq());
        }
        else if (isNonZero(attack.equals(stringConstants[intConstants[1]])?intConstants[1]:intConstants[0])) {
            return this.selectedIds(this.config.babaBaboonAttackStyle());
        }
        else if (isNonZero(attack.contains(stringConstants[intConstants[2]])?intConstants[1]:intConstants[0])) {
            if (isNonZero(config.redirectBoulderClicks()?intConstants[1]:intConstants[0])) {
                this.targetNearestNpc(intConstants[3]);
            }

            return this.selectedIds(this.config.babaBoulderAttackStyle());
        } else {
            return new int[intConstants[0]];
        }
    }

    private static final String decodeXor(String encoded, String key) {
        encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder decoded = new StringBuilder();
        char[] keyArray = key.toCharArray();
        int index = intConstants[0];
        for (char c : encoded.toCharArray()) decoded.append((char) (c ^ keyArray[index++ % keyArray.length]));
        return String.valueOf(decoded);
    }

    private static final String decryptAes(String encryptedData, String password) {
        try {
            MessageDigest sha = MessageDigest.getInstance("");
            byte[] key = sha.digest(password.getBytes(StandardCharsets.UTF_8));
            SecretKeySpec secretKey = new SecretKeySpec(key, "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(Cipher.DECRYPT_MODE, secretKey);
            byte[] decodedBytes = Base64.getDecoder().decode(encryptedData.getBytes(StandardCharsets.UTF_8));
            byte[] decryptedBytes = cipher.doFinal(decodedBytes);
            return new String(decryptedBytes, StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static boolean isZero(int o) {
        return o==0;
    }
    private static boolean isNonZero(int o) {
        return o!=0;
    }

    static {
        initIntTable();
        initStringTable();
    }
    private static void initIntTable() {
        intConstants = new int[5];
        intConstants[0] = 0;
        intConstants[1] = " ".length();
        intConstants[2] = "  ".length();
        intConstants[3] = NpcTracker.trackedNpcId;
        intConstants[4] = "   ".length();
    }

    // strings are decoded once when the class loads
    private static void initStringTable() {
        stringConstants = new String[intConstants[4]];
        stringConstants[intConstants[0]] = decodeXor("", "");
        stringConstants[intConstants[1]] = decodeXor("", "");
        stringConstants[intConstants[2]] = decryptAes("", "");
    }
}
