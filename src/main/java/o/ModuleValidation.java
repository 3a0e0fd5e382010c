package o;

import kotlin.reflect.jvm.internal.impl.descriptors.InvalidModuleException;

/**
 * Checks that a module host carries the notifier this key looks up.
 */
public final class ModuleValidation {
    private static final ModuleKey<ModuleNotifier> moduleKey;

    static {
        moduleKey = new ModuleKey<>("InvalidModuleNotifier");
    }

    /**
     * Throws InvalidModuleException when the host has no notifier under moduleKey, and returns
     * normally otherwise.
     */
    public static final void verifyModule(ModuleHost moduleHost) {
        if (((ModuleNotifier) moduleHost.getModule(moduleKey)) == null) {
            String prefix = "Accessing invalid module descriptor ";
            StringBuilder message = new StringBuilder();
            message.append(prefix);
            message.append(moduleHost);
            throw new InvalidModuleException(message.toString());
        }
    }
}
