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

@TaskDescriptor(name = "Kephri Gear Swapping", register = true)
public class KephriGearSwapTask extends GearSwapTask {

    private static int[] constants;
    private static String[] gearNames;

    @Inject
    public KephriGearSwapTask(final TOAConfig toaConfig, final ExecutorService executorService) {
        super(toaConfig, executorService);
    }

    @Override
    public int[] parseIds(final String target) {
        int choice = constants[0];
        switch (target.hashCode()) {
            case -2051065175: {
                if (isNonZero(target.equals(KephriGearSwapTask.gearNames[KephriGearSwapTask.constants[2]]) ? 1 : 0)) {
                    choice = KephriGearSwapTask.constants[2];
                    break;
                }
                break;
            }
            case 32389500: {
                if (isNonZero(target.equals(KephriGearSwapTask.gearNames[KephriGearSwapTask.constants[3]]) ? 1 : 0)) {
                    choice = KephriGearSwapTask.constants[3];
                    break;
                }
                break;
            }
            case -2127561158: {
                if (isNonZero(target.equals(KephriGearSwapTask.gearNames[KephriGearSwapTask.constants[4]]) ? 1 : 0)) {
                    choice = KephriGearSwapTask.constants[4];
                    break;
                }
                break;
            }
            case 829390592: {
                if (isNonZero(target.equals(KephriGearSwapTask.gearNames[KephriGearSwapTask.constants[1]]) ? 1 : 0)) {
                    choice = KephriGearSwapTask.constants[1];
                    break;
                }
                break;
            }
        }
        switch (choice) {
            case 2: {
                return this.selectedIds(this.config.kephriMager());
            }
            case 1: {
                return this.idsWithFallback(this.config.kephriSpecialGear(), this.config.kephriGearSwap(), this.config.kephriSpecialReq());
            }
            case 3: {
                return this.selectedIds(this.config.kephriSwarm());
            }
            case 0: {
                return this.selectedIds(this.config.kephriGearSwap());
            }
            default: {
                return new int[KephriGearSwapTask.constants[1]];
            }
        }
    }

    @Override
    public boolean canRun() {
        if (isZero(this.config.kephriGearSwap().isSelected() ? 1 : 0) && isZero(this.config.kephriMager().isSelected() ? 1 : 0) && !isNonZero(this.config.kephriSwarm().isSelected() ? 1 : 0)) {
            return constants[1] != 0;
        }
        return constants[2] != 0;
    }

    // Decodes a string constant with a DES key taken from the first 8 digest bytes
    private static String decryptDes(final String s, final String s2) {
        try {
            final SecretKeySpec secretKeySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(s2.getBytes(StandardCharsets.UTF_8)), KephriGearSwapTask.constants[6]), "DES");
            final Cipher instance = Cipher.getInstance("DES");
            instance.init(KephriGearSwapTask.constants[3], secretKeySpec);
            return new String(instance.doFinal(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    private static boolean isZero(final int n) {
        return n == 0;
    }

    private static boolean isNonZero(final int n) {
        return n != 0;
    }

    static {
        initConstants();
        initStrings();
    }

    private static boolean isLess(final int n, final int n2) {
        return n < n2;
    }

    // Decodes a Base64 string constant and XORs it with the repeating key
    private static String decodeXor(String s, final String s2) {
        s = new String(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        final StringBuilder sb = new StringBuilder();
        final char[] charArray = s2.toCharArray();
        int n = KephriGearSwapTask.constants[1];
        final char[] charArray2 = s.toCharArray();
        for (int length = charArray2.length, i = KephriGearSwapTask.constants[1]; isLess(i, length); ++i) {
            sb.append((char)(charArray2[i] ^ charArray[n % charArray.length]));
            "".length();
            ++n;
            "".length();
            if (null != null) {
                return null;
            }
        }
        return String.valueOf(sb);
    }

    private static void initConstants() {
        (constants = new int[7])[0] = -" ".length();
        KephriGearSwapTask.constants[1] = 0;
        KephriGearSwapTask.constants[2] = " ".length();
        KephriGearSwapTask.constants[3] = "  ".length();
        KephriGearSwapTask.constants[4] = "   ".length();
        KephriGearSwapTask.constants[5] = 4;
        KephriGearSwapTask.constants[6] = 8;
    }

    private static void initStrings() {
        (gearNames = new String[KephriGearSwapTask.constants[5]])[KephriGearSwapTask.constants[1]] = decodeXor("", "");
        KephriGearSwapTask.gearNames[KephriGearSwapTask.constants[2]] = decryptDes("", "");
        KephriGearSwapTask.gearNames[KephriGearSwapTask.constants[3]] = decodeXor("", "");
        KephriGearSwapTask.gearNames[KephriGearSwapTask.constants[4]] = decodeXor("", "");
    }
}
