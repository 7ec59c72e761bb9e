package toa.overlay;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.TaskDescriptor;
import gg.normetro.toa.TOAConfig;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.concurrent.ExecutorService;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.api.events.MenuOptionClicked;
import net.unethicalite.api.magic.SpellBook;

@TaskDescriptor(
        name = "Swapping gear for babboons",
        register = true
)
public class BabboonGearSwapper extends GearSwapTask {
    private static int[] intConstants;
    private static String[] stringConstants;

    @Inject
    public BabboonGearSwapper(TOAConfig config, ExecutorService executor) {
        super(config, executor);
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

    @Override
    public void onOptionClicked(MenuOptionClicked event) {
        this.interactWithBarrageIds(event.getMenuEntry());
    }

    @Override
    public boolean canRun() {
        if (isZero(config.rangeGearBaboons().isSelected() ? intConstants[2] : intConstants[1]) && isZero(config.meleeGearBaboons().isSelected() ? intConstants[2] : intConstants[1]) && !isNonZero(config.mageGearBaboons().isSelected() ? intConstants[2] : intConstants[1])) {
            return intConstants[1] != 0;
        }
        else {
            return intConstants[2] != 0;
        }
    }

    private static final String decodeXor(String encoded, String key) {
        encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder decoded = new StringBuilder();
        char[] keyArray = key.toCharArray();
        int index = intConstants[1];
        for (char c : encoded.toCharArray()) decoded.append((char) (c ^ keyArray[index++ % keyArray.length]));
        return String.valueOf(decoded);
    }

    @Override
    public int[] parseIds(String target) {
        // match by hash first, then by the exact decoded text
        int choice = intConstants[0];
        switch (target.hashCode()) {
            case -857618786:
                if (isNonZero(target.equals(stringConstants[intConstants[4]])?intConstants[2]:intConstants[1])) {
                    choice = intConstants[4];
                }
                break;
            case 556951929:
                if (isNonZero(target.equals(stringConstants[intConstants[3]])?intConstants[2]:intConstants[1])) {
                    choice = intConstants[3];
                }
                break;
            case 618003550:
                if (isNonZero(target.equals(stringConstants[intConstants[2]])?intConstants[2]:intConstants[1])) {
                    choice = intConstants[2];
                }
                break;
            case 1829704903:
                if (isNonZero(target.equals(stringConstants[intConstants[5]])?intConstants[2]:intConstants[1])) {
                    choice = intConstants[5];
                }
                break;
            case 1882859331:
                if (isNonZero(target.equals(stringConstants[intConstants[6]])?intConstants[2]:intConstants[1])) {
                    choice = intConstants[6];
                }
                break;
            case 1911983736:
                if (isNonZero(target.equals(stringConstants[intConstants[1]])?intConstants[2]:intConstants[1])) {
                    choice = intConstants[1];
                }
                break;
            default:
                break;
        }

        switch (choice) {
            case 0: {
                if (isNonZero(config.autoBloodSpells()?intConstants[2]:intConstants[1])) {
                    SpellBook.Ancient spell = isNonZero(SpellBook.Ancient.BLOOD_BARRAGE.canCast()?intConstants[2]:intConstants[1])?SpellBook.Ancient.BLOOD_BARRAGE:SpellBook.Ancient.BLOOD_BURST;
                    this.setPendingSpell(spell);
                }

                return selectedIds(this.config.mageGearBaboons());
            }
            case 1:
            case 2:
                return this.selectedIds(this.config.mageGearBaboons());
            case 3:
                return this.selectedIds(this.config.meleeGearBaboons());
            case 4:
            case 5:
                return this.selectedIds(this.config.rangeGearBaboons());
            default:
                return new int[intConstants[1]];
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
        intConstants = new int[8];
        intConstants[0] = -" ".length();
        intConstants[1] = 0;
        intConstants[2] = " ".length();
        intConstants[3] = "  ".length();
        intConstants[4] = "   ".length();
        intConstants[5] = 4;
        intConstants[6] = 5;
        intConstants[7] = 6;
    }

    // strings are decoded once when the class loads
    private static void initStringTable() {
        stringConstants = new String[intConstants[7]];
        stringConstants[intConstants[1]] = decodeXor("", "");
        stringConstants[intConstants[2]] = decryptAes("", "");
        stringConstants[intConstants[3]] = decodeXor("", "");
        stringConstants[intConstants[4]] = decodeXor("", "");
        stringConstants[intConstants[5]] = decodeXor("", "");
        stringConstants[intConstants[6]] = decodeXor("", "");
    }
}
