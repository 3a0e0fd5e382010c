package ch.melrivel.payment.run;

import android.os.Process;

import java.lang.management.ManagementFactory;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowProcess;

/**
 * Robolectric's Process, answering {@code getGidForName} as Android's native code does (Robolectric
 * answers that native method with 0): a decimal name is that number, and any other name, the empty one
 * included, is no group of this host: -1. {@code getElapsedCpuTime} is this process's CPU time in
 * milliseconds, as on a device (Robolectric answers 0). Registered for every run in robolectric.properties.
 */
@Implements(Process.class)
public class ProcessGroupsShadow extends ShadowProcess {
    @Implementation
    protected static int getGidForName(String name) {
        return !name.isEmpty() && name.chars().allMatch(Character::isDigit) ? Integer.parseInt(name) : -1;
    }

    @Implementation
    protected static long getElapsedCpuTime() {
        return ((com.sun.management.OperatingSystemMXBean) ManagementFactory.getOperatingSystemMXBean()).getProcessCpuTime() / 1_000_000;
    }
}
