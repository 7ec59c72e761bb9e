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
        name = "Warden gear swapping",
        register = true
)
public class WardenGearTask extends GearSwapTask {

    private static String[] npcNames;

    // NPC names are decoded once when the class is loaded
    static {
        npcNames = new String[4];
        npcNames[0] = decodeXor("", "");
        npcNames[1] = decrypt("", "");
        npcNames[2] = decryptWithDigestKey("", "");
        npcNames[3] = decrypt("", "");
    }

    @Inject
    public WardenGearTask(TOAConfig config, ExecutorService executorService) {
        super(config, executorService);
    }

    @Override
    public boolean canRun() {
        return config.mageP2Warden().isSelected()
                || config.rangedP2Warden().isSelected()
                || config.normalCore().isSelected()
                || config.specialCore().isSelected();
    }

    @Override
    public int[] parseIds(String npcName) {
        if(npcName.equals(npcNames[0])) {

            return idsWithFallback(config.specialCore(), config.normalCore(), config.specGearCore());
        } else if(npcName.equals(npcNames[1])) {
            return selectedIds(config.skullsGear());
        } else if(!npcName.equals(npcNames[2]) && !npcName.equals(npcNames[3])) {
            return new int[0];
        }

        NPC npc = NPCs.getNearest(npcName);
        if (npc == null) {
            return new int[0];
        }

        switch (npc.getId()) {
            case 11757:
            case 11754:
                return selectedIds(config.rangedP2Warden());
            case 11756:
            case 11753:
                return selectedIds(config.mageP2Warden());
            case 11761:
            case 11763:
            case 11762:
            case 11764:
                return idsWithFallback(config.finalWardenSpec(), config.finalWardenGear(), config.specFinalReq());
        }

        return new int[0];
    }

    private static String decrypt(String data, String password) {
        try {
            MessageDigest digest = MessageDigest.getInstance("");
            SecretKeySpec key = new SecretKeySpec(Arrays.copyOf(digest.digest(password.getBytes(StandardCharsets.UTF_8)), 8), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(Cipher.DECRYPT_MODE, key);
            var decodedBytes = Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8));
            return new String(cipher.doFinal(decodedBytes), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static String decryptWithDigestKey(String data, String password) {
        try {
            SecretKeySpec key = new SecretKeySpec(MessageDigest.getInstance("")
                    .digest(password.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(Cipher.DECRYPT_MODE, key);
            var decodedBytes = Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8));
            return new String(cipher.doFinal(decodedBytes), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static String decodeXor(String data, String key) {
        data = new String(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder result = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int keyIndex = 0;
        for (char c : data.toCharArray()) {
            result.append((char) (c ^ keyChars[keyIndex % keyChars.length]));
            keyIndex++;
        }
        return String.valueOf(result);
    }
}
