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
    private static int[] intConstants5;
    private static String[] stringConstants5;

    @Inject
    public BabaGearSwapper(TOAConfig config, ExecutorService executor) {
        super(config, executor);
    }

    @Override
    public boolean canRun() {
        if (isZero4(config.babaAttackStyle().isSelected() ? intConstants5[1] : intConstants5[0]) && isZero4(config.babaBaboonAttackStyle().isSelected() ? intConstants5[1] : intConstants5[0]) && !isNonZero0(config.babaBoulderAttackStyle().isSelected() ? intConstants5[1] : intConstants5[0])) {
            return intConstants5[0] != 0;
        }
        else {
            return intConstants5[1] != 0;
        }
    }

    @Override
    public int[] parseIds(String attack) {
        if (isNonZero0(attack.equals(stringConstants5[intConstants5[0]])?intConstants5[1]:intConstants5[0])) {
            return idsWithFallback(config.babaSpecialStyle(), config.babaAttackStyle(), config.specGearBabaReq());
        }
        else if (isNonZero0(attack.equals(stringConstants5[intConstants5[1]])?intConstants5[1]:intConstants5[0])) {
            return this.selectedIds(this.config.babaBaboonAttackStyle());
        }
        else if (isNonZero0(attack.contains(stringConstants5[intConstants5[2]])?intConstants5[1]:intConstants5[0])) {
            if (isNonZero0(config.redirectBoulderClicks()?intConstants5[1]:intConstants5[0])) {
                this.targetNearestNpc(intConstants5[3]);
            }

            return this.selectedIds(this.config.babaBoulderAttackStyle());
        } else {
            return new int[intConstants5[0]];
        }
    }

    private static final String decodeXor(String encoded, String key) {
        encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder decoded = new StringBuilder();
        char[] keyArray = key.toCharArray();
        int index = intConstants5[0];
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

    private static boolean isZero4(int o) {
        return o==0;
    }
    private static boolean isNonZero0(int o) {
        return o!=0;
    }

    static {
        initIntTable();
        initStringTable();
    }
    private static void initIntTable() {
        intConstants5 = new int[5];
        intConstants5[0] = 0;
        intConstants5[1] = " ".length();
        intConstants5[2] = "  ".length();
        intConstants5[3] = 11783;
        intConstants5[4] = "   ".length();
    }

    // strings are decoded once when the class loads
    private static void initStringTable() {
        stringConstants5 = new String[intConstants5[4]];
        stringConstants5[intConstants5[0]] = decodeXor("", "");
        stringConstants5[intConstants5[1]] = decodeXor("", "");
        stringConstants5[intConstants5[2]] = decryptAes("", "");
    }
}
