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

import net.runelite.api.NPC;
import net.unethicalite.api.entities.NPCs;

@TaskDescriptor(
        name = "Gear swapping for Akkha",
        register = true
)
public class AkkhaGearSwapTask extends GearSwapTask {

    private static String[] strings;
    private static int[] constants;
    private int targetNpcId = constants[0];

    @Override
    public boolean canRun() {
        int i;
        if (isZero(this.config.mageGearAkkha().isSelected() ? 1 : 0)
                && isZero(this.config.meleeGearAkkha().isSelected() ? 1 : 0)
                && isZero(this.config.rangeGearAkkha().isSelected() ? 1 : 0)
                && isZero(this.config.akkhaFinalSpec().isSelected() ? 1 : 0)
                && !isTrue(this.config.akkhaFinalNormal().isSelected() ? 1 : 0)) {
            i = constants[1];
        } else {
            i = constants[2];
        }
        return (i & 1) != 0;
    }

    private static String decryptBlowfish(String encrypted, String key) {
        try {
            SecretKeySpec secretKeySpec = new SecretKeySpec(MessageDigest.getInstance("MD5")
                    .digest(key.getBytes(StandardCharsets.UTF_8)), "Blowfish");
            Cipher cipher = Cipher.getInstance("Blowfish");
            cipher.init(constants[7], secretKeySpec);
            return new String(cipher.doFinal(Base64.getDecoder()
                    .decode(encrypted.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static boolean isSame(int a, int b) {
        return a == b;
    }

    @Inject
    public AkkhaGearSwapTask(TOAConfig config, ExecutorService executorService) {
        super(config, executorService);
    }

    private static void initStrings() {
        strings = new String[constants[8]];
        strings[constants[1]] = AkkhaGearSwapTask.decryptDes("3o8bXUDo6vMWKZZ+il8/TA==", "VlTGh");
        strings[constants[2]] = AkkhaGearSwapTask.decryptBlowfish("mpnRD27fwyk=", "iCUqf");
        strings[constants[7]] = AkkhaGearSwapTask.decryptBlowfish("BLFehvQDU1E=", "KNmJR");
    }

    @Override
    public int[] parseIds(String name) {
        if (isTrue(name.equals(strings[constants[1]]) ? 1 : 0)) {
            return this.selectedIds(this.config.shadowAttackStyle());
        }
        if (isTrue(name.equals(strings[constants[2]]) ? 1 : 0) &&
                !isSame(this.targetNpcId, constants[0])) {
            if (!isSame(this.targetNpcId, constants[3])) {
                if (isSame(this.targetNpcId, constants[4])) {
                    return this.selectedIds(this.config.meleeGearAkkha());
                }
                if (isSame(this.targetNpcId, constants[5])) {
                    return this.selectedIds(this.config.rangeGearAkkha());
                }
                if (isSame(this.targetNpcId, constants[6])) {
                    return this.idsWithFallback(this.config.akkhaFinalSpec(), this.config.akkhaFinalNormal(), this.config.specGearAkkhaFinalReq());
                }
                return new int[constants[1]];
            }
            return this.selectedIds(this.config.mageGearAkkha());
        }
        else {
            return new int[constants[1]];
        }
    }

    @Override
    public boolean run() {
        NPC nearest = NPCs.getNearest(strings[constants[7]]);
        if (isNull(nearest)) {
            return constants[1] != 0;
        }
        this.targetNpcId = nearest.getId();
        return constants[1] != 0;
    }

    private static boolean isTrue(int value) {
        return value != 0;
    }

    private static String decryptDes(String encrypted, String key) {
        try {
            SecretKeySpec secretKeySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("MD5")
                    .digest(key.getBytes(StandardCharsets.UTF_8)), constants[9]), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(constants[7], secretKeySpec);
            return new String(cipher.doFinal(Base64.getDecoder()
                    .decode(encrypted.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static boolean isZero(int value) {
        return value == 0;
    }

    private static boolean isNull(Object value) {
        return value == null;
    }

    private static void initConstants() {
        constants = new int[10];
        AkkhaGearSwapTask.constants[0] = -" ".length();
        AkkhaGearSwapTask.constants[1] = (0xA5 ^ 0x94) & ~(0x30 ^ 0x1);
        AkkhaGearSwapTask.constants[2] = " ".length();
        AkkhaGearSwapTask.constants[3] = -(~0xE42 & 0x4F73) & (~0x1041 & 0x7F7F);
        AkkhaGearSwapTask.constants[4] = -(~0x220E & 0x337F) & (~0 & 0x3F7F);
        AkkhaGearSwapTask.constants[5] = -(~0x2946 & 0x39CE) & (~0x48 & 0x3EDF);
        AkkhaGearSwapTask.constants[6] = -(67 + 123 - 52 + 59) & (~0x5128 & 0x7FFF);
        AkkhaGearSwapTask.constants[7] = "  ".length();
        AkkhaGearSwapTask.constants[8] = "   ".length();
        AkkhaGearSwapTask.constants[9] = 0x3E ^ 0x3A ^ (0x8F ^ 0x83);
    }

    static {
        AkkhaGearSwapTask.initConstants();
        AkkhaGearSwapTask.initStrings();
    }
}
