package toa.overlay;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDescriptor;

import java.awt.event.KeyEvent;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadLocalRandom;

import net.runelite.api.Client;

@TaskDescriptor(
        name = "Preventing Logout"
)
public class PreventLogoutTask extends Task {
    private static int[] constants;
    @Inject
    private Client client;
    private long idleThreshold;

    static {
        PreventLogoutTask.initConstants();
    }

    private static int compareLong(long first, long second) {
        return first < second ? -1 : first == second ? 0 : 1;
    }

    // Idle when the smaller of keyboard and mouse idle ticks has reached the threshold
    private boolean isIdle() {
        int idleTicks = this.client.getKeyboardIdleTicks();
        if (PreventLogoutTask.isLessThan(this.client.getMouseIdleTicks(), idleTicks)) {
            idleTicks = this.client.getMouseIdleTicks();
        }
        int i;
        if (PreventLogoutTask.isNonNegative(compareLong(idleTicks, this.idleThreshold))) {
            i = PreventLogoutTask.constants[0];
        } else {
            i = PreventLogoutTask.constants[1];
        }
        return (i & 1) != 0;
    }

    private double clampDelay(double delay) {
        return Math.max(1.0, Math.min(13000.0, delay));
    }

    private static void initConstants() {
        constants = new int[7];
        PreventLogoutTask.constants[0] = " ".length();
        PreventLogoutTask.constants[1] = (0x22 ^ 0x79) & ~(0xFB ^ 0xA0);
        PreventLogoutTask.constants[2] = -(~0x90 & 0x3AFF) & (~0x4000 & 0x7BFF);
        PreventLogoutTask.constants[3] = ~0xBCC & 0xFCC;
        PreventLogoutTask.constants[4] = 92 + 94 - 55 + 30 ^ 26 + 152 - 127 + 118;
        PreventLogoutTask.constants[5] = ~0x2605 & 0x2797;
        PreventLogoutTask.constants[6] = -(~0x2490 & 0x2EF8) & (~0x1008 & 0x1BFF);
    }

    public boolean run() {
        if (isNonZero(this.isIdle() ? 1 : 0)) {
            this.idleThreshold = this.randomDelay();
            ExecutorService executor = Executors.newSingleThreadExecutor();
            executor.submit(this::sendKeyPresses);
            executor.shutdown();
            return PreventLogoutTask.constants[0] != 0;
        }
        return PreventLogoutTask.constants[1] != 0;
    }

    private void sendKeyPresses() {
        KeyEvent keyEvent = new KeyEvent(this.client.getCanvas(), PreventLogoutTask.constants[2], System.currentTimeMillis(), PreventLogoutTask.constants[3], PreventLogoutTask.constants[4]);
        this.client.getCanvas().dispatchEvent(keyEvent);
        keyEvent = new KeyEvent(this.client.getCanvas(), PreventLogoutTask.constants[5], System.currentTimeMillis(), PreventLogoutTask.constants[1], PreventLogoutTask.constants[4]);
        this.client.getCanvas().dispatchEvent(keyEvent);
        keyEvent = new KeyEvent(this.client.getCanvas(), PreventLogoutTask.constants[6], System.currentTimeMillis(), PreventLogoutTask.constants[1], PreventLogoutTask.constants[4]);
        this.client.getCanvas().dispatchEvent(keyEvent);
    }

    private static boolean isNonNegative(int value) {
        return value >= 0;
    }

    private long randomDelay() {
        return (long) this.clampDelay(Math.round(ThreadLocalRandom.current().nextGaussian() * 8000.0));
    }

    private static boolean isLessThan(int a, int b) {
        return a < b;
    }

    private static boolean isNonZero(int value) {
        return value != 0;
    }
}
