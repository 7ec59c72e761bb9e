/*
 * Draws a small top-left panel with a title and one line pairing a label with the task manager's
 * current task, unless the plugin reports painting as disabled. The title and label text come from
 * a static string table, filled once at class load by helper methods that decode XOR-encoded and
 * DES-encrypted Base64 values.
 */
package gg.normetro.toa.overlay.debug;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.TaskManager;
import gg.normetro.toa.SquireTOA;

import java.awt.Dimension;
import java.awt.Graphics2D;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.inject.Singleton;

import net.runelite.client.ui.ColorScheme;
import net.runelite.client.ui.overlay.OverlayPanel;
import net.runelite.client.ui.overlay.OverlayPosition;
import net.runelite.client.ui.overlay.OverlayPriority;
import net.runelite.client.ui.overlay.components.LineComponent;
import net.runelite.client.ui.overlay.components.TitleComponent;

@Singleton
public class DebugOverlay extends OverlayPanel {
    private final TaskManager taskManager;
    private final SquireTOA plugin;

    @Inject
    protected DebugOverlay(final SquireTOA plugin) {
        setPosition(OverlayPosition.TOP_LEFT);
        setPriority(OverlayPriority.LOW);

        this.plugin = plugin;
        // The task manager is fetched from the plugin once here and reused on every render.
        this.taskManager = plugin.getManager();
    }

    @Override
    public Dimension render(final Graphics2D graphics) {
        // Returning null draws nothing for this frame and skips adding any components.
        if (plugin.isPaintDisabled()) {
            return null;
        }

        panelComponent.getChildren().add(TitleComponent.builder()
                .color(ColorScheme.BRAND_ORANGE)
                .text(strings[intConstants[0]])
                .build());

        panelComponent.getChildren().add(LineComponent.builder()
            .left(strings[intConstants[1]])
                .right(taskManager.getCurrentTask())
                .build());

        // The parent panel lays out and draws the components added above and returns their
        // combined size.
        return super.render(graphics);
    }

    private static int[] intConstants;
    private static String[] strings;

    static {
        // Order matters: initStrings sizes its array and indexes keys from intConstants, so the
        // constants must exist first.
        initIntConstants();
        initStrings();
    }

    private static boolean isLessThan(int arg, int valueToCompare) {
        return (arg < valueToCompare);
    }

    private static void initIntConstants() {
        intConstants = new int[4];
        intConstants[0] = (((0xB ^ 0x29) & ~(0x49 ^ 0x6B)));
        intConstants[1] = " ".length();
        intConstants[2] = "  ".length();
        intConstants[3] = (((0xEC ^ 0xA8) ^ (0x78 ^ 0x34)));
    }

    private static void initStrings() {
        // The array size comes from intConstants[2], which is two, matching the two entries filled
        // below.
        strings = new String[intConstants[2]];
        strings[0] = xorDecode("", "");
        strings[1] = desDecrypt("", "");
    }

    // Base64-decodes the input, then XORs it with the repeating key characters.
    private static String xorDecode(java.lang.String encoded, java.lang.String key) {
        encoded = new java.lang.String(java.util.Base64.getDecoder().decode(encoded.getBytes(java.nio.charset.StandardCharsets.UTF_8)), java.nio.charset.StandardCharsets.UTF_8);
        java.lang.StringBuilder builder = new java.lang.StringBuilder();
        char[] keyChars = key.toCharArray();
        // The key and text indexes both start at intConstants[0]. The key index wraps by modulo,
        // so a shorter key repeats: with a three-character key, text index 4 uses key character 4
        // % 3 = 1.
        int keyIndex = intConstants[0];
        char[] chars = encoded.toCharArray();
        int length = chars.length;
        int index = intConstants[0];
        while (isLessThan(index, length)) {
            int c = chars[index];
            builder.append((char) (c ^ keyChars[keyIndex % keyChars.length]));
            keyIndex++;
            index++;
        }
        return java.lang.String.valueOf(builder);
    }

    // DES-decrypts Base64 data with a key derived from the digest of the given key string.
    private static String desDecrypt(String data, final String key) {
        try {
            String classP = "";

            // Arrays.copyOf truncates or zero-pads the digest to intConstants[3] bytes to form the
            // DES key.
            SecretKeySpec secretKeyS = new SecretKeySpec(
                    Arrays.copyOf(
                            MessageDigest.getInstance(classP).digest(key.getBytes(StandardCharsets.UTF_8)),
                            intConstants[3]),
                    "DES"
            );
            Cipher cipher = Cipher.getInstance("DES");
            // Mode value 2 is Cipher.DECRYPT_MODE.
            cipher.init(intConstants[2], secretKeyS);
            return new String(cipher.doFinal(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            // Any failure in digest lookup, key setup, Base64 or decryption is printed and falls
            // through to return null, so that table entry is null.
            e.printStackTrace();
        }

        return null;
    }
}
