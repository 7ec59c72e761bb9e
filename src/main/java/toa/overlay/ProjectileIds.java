package toa.overlay;

import java.util.List;

public class ProjectileIds {
    public static final int zebakProjectileId;
    public static final List<Integer> projectileIds;
    public static final int kephriProjectileId;

    private static void initConstants() {
        constants = new int[4];
        constants[0] = 2181;
        constants[1] = 11733;
        constants[2] = 2187;
        constants[3] = 2188;
    }
 private static int[] constants;

    static {
        initConstants();
        zebakProjectileId = constants[0];
        kephriProjectileId = constants[1];
        projectileIds = List.of(constants[2], constants[3]);
    }
}
