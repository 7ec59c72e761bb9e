package toa.overlay;

import com.openosrs.client.util.WeaponStyle;

class WeaponStyleIndexMap {

    private static int[] switchIndices;
    static final int[] indexByStyle;

    static {
        WeaponStyleIndexMap.initSwitchIndices();
        indexByStyle = new int[WeaponStyle.values().length];
        // Each constant is mapped on its own so a missing enum value does not break the others
        try {
            indexByStyle[WeaponStyle.MELEE.ordinal()] = switchIndices[0];
        } catch (NoSuchFieldError e) {
        }
        try {
            indexByStyle[WeaponStyle.RANGE.ordinal()] = switchIndices[1];
        } catch (NoSuchFieldError e) {
        }
        try {
            indexByStyle[WeaponStyle.MAGIC.ordinal()] = switchIndices[2];
        } catch (NoSuchFieldError e) {
        }
    }

    private static void initSwitchIndices() {
        switchIndices = new int[3];
        switchIndices[0] = " ".length();
        switchIndices[1] = "  ".length();
        switchIndices[2] = "   ".length();
    }
}
