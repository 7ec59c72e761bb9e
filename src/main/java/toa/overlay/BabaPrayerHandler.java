package toa.overlay;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.TaskDescriptor;
import gg.normetro.toa.SquireTOA;
import gg.normetro.toa.TOAConfig;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.List;

import net.runelite.api.NPC;
import net.runelite.api.Prayer;
import net.unethicalite.api.entities.NPCs;

@TaskDescriptor(
        name = "Handling baba prayers",
        priority = Integer.MAX_VALUE
)
public class BabaPrayerHandler extends PrayerFlickTask {
    private static int[] intConstants;
    private static String[] stringConstants;
    @Inject
    public BabaPrayerHandler(SquireTOA plugin, TOAConfig config) {
        super(plugin, config);
    }

    @Override
    public FlickMode getFlickMode() {
        return this.config.prayFlickBaba();
    }

    @Override
    public boolean shouldResetPrayers() {
        return this.plugin.matchesNpcId(new int[]{intConstants[5], intConstants[6], intConstants[2]});
    }

    @Override
    public int getRegionId() {
        return intConstants[3];
    }

    @Override
    public boolean isBusy() {
        return intConstants[0]!=0;
    }

    private static final String decode(String data, String key) {
        data = new String(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder decoded = new StringBuilder();
        char[] keyArray = key.toCharArray();
        int index = intConstants[1];
        for (char c : data.toCharArray()) decoded.append((char) (c ^ keyArray[index++ % keyArray.length]));
        return String.valueOf(decoded);
    }

    @Override
    public List<Prayer> getTargetPrayers() {
        NPC ba = NPCs.getNearest(stringConstants[intConstants[1]]);
        boolean isAttack = isNotNull(ba) && isEqual(ba.getId(), intConstants[2]);
        if (isAttack) {
            return List.of(getAttackStylePrayer());
        } else {
            return List.of(Prayer.PROTECT_FROM_MELEE, getAttackStylePrayer());
        }
    }

    static {
        initIntTable();
        initStringTable();
    }

    private static boolean isNotNull(Object o) {
        return o!=null;
    }
    private static boolean isEqual(int o, int o1) {
        return o==o1;
    }

    private static void initIntTable() {
        intConstants = new int[7];
        intConstants[0] = " ".length();
        intConstants[1] = 0;
        intConstants[2] = 11780;
        intConstants[3] = 15188;
        intConstants[5] = 11778;
        intConstants[6] = 11779;
    }

    // strings are decoded once when the class loads
    private static void initStringTable() {
        stringConstants = new String[intConstants[0]];
        stringConstants[intConstants[1]] = decode("", "");
    }
}
