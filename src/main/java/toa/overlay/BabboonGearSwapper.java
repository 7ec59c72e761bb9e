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
    private static int[] intConstants8;
    private static String[] stringConstants8;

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
        if (isZero5(config.rangeGearBaboons().isSelected() ? intConstants8[2] : intConstants8[1]) && isZero5(config.meleeGearBaboons().isSelected() ? intConstants8[2] : intConstants8[1]) && !isNonZero3(config.mageGearBaboons().isSelected() ? intConstants8[2] : intConstants8[1])) {
            return intConstants8[1] != 0;
        }
        else {
            return intConstants8[2] != 0;
        }
    }

    private static final String decodeXor(String encoded, String key) {
        encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder decoded = new StringBuilder();
        char[] keyArray = key.toCharArray();
        int index = intConstants8[1];
        for (char c : encoded.toCharArray()) decoded.append((char) (c ^ keyArray[index++ % keyArray.length]));
        return String.valueOf(decoded);
    }

    @Override
    public int[] parseIds(String id) {
        // match by hash first, then by the exact decoded text
        int choice = intConstants8[0];
        switch (id.hashCode()) {
            case -857618786:
                if (isNonZero3(id.equals(stringConstants8[intConstants8[4]])?intConstants8[2]:intConstants8[1])) {
                    choice = intConstants8[4];
                }
                break;
            case 556951929:
                if (isNonZero3(id.equals(stringConstants8[intConstants8[3]])?intConstants8[2]:intConstants8[1])) {
                    choice = intConstants8[3];
                }
                break;
            case 618003550:
                if (isNonZero3(id.equals(stringConstants8[intConstants8[2]])?intConstants8[2]:intConstants8[1])) {
                    choice = intConstants8[2];
                }
                break;
            case 1829704903:
                if (isNonZero3(id.equals(stringConstants8[intConstants8[5]])?intConstants8[2]:intConstants8[1])) {
                    choice = intConstants8[5];
                }
                break;
            case 1882859331:
                if (isNonZero3(id.equals(stringConstants8[intConstants8[6]])?intConstants8[2]:intConstants8[1])) {
                    choice = intConstants8[6];
                }
                break;
            case 1911983736:
                if (isNonZero3(id.equals(stringConstants8[intConstants8[1]])?intConstants8[2]:intConstants8[1])) {
                    choice = intConstants8[1];
                }
                break;
            default:
                break;
        }

        switch (choice) {
            case 0: {
                if (isNonZero3(config.autoBloodSpells()?intConstants8[2]:intConstants8[1])) {
                    SpellBook.Ancient spell = isNonZero3(SpellBook.Ancient.BLOOD_BARRAGE.canCast()?intConstants8[2]:intConstants8[1])?SpellBook.Ancient.BLOOD_BARRAGE:SpellBook.Ancient.BLOOD_BURST;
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
                return new int[intConstants8[1]];
        }
    }

    private static boolean isZero5(int o) {
        return o==0;
    }
    private static boolean isNonZero3(int o) {
        return o!=0;
    }

    static {
        initIntTable();
        initStringTable();
    }

    private static void initIntTable() {
        intConstants8 = new int[8];
        intConstants8[0] = -" ".length();
        intConstants8[1] = 0;
        intConstants8[2] = " ".length();
        intConstants8[3] = "  ".length();
        intConstants8[4] = "   ".length();
        intConstants8[5] = 4;
        intConstants8[6] = 5;
        intConstants8[7] = 6;
    }

    // strings are decoded once when the class loads
    private static void initStringTable() {
        stringConstants8 = new String[intConstants8[7]];
        stringConstants8[intConstants8[1]] = decodeXor("", "");
        stringConstants8[intConstants8[2]] = decryptAes("", "");
        stringConstants8[intConstants8[3]] = decodeXor("", "");
        stringConstants8[intConstants8[4]] = decodeXor("", "");
        stringConstants8[intConstants8[5]] = decodeXor("", "");
        stringConstants8[intConstants8[6]] = decodeXor("", "");
    }
}
