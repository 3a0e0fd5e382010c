/*
 * Checks that a Kotlin module descriptor is still valid by looking up its InvalidModuleNotifier
 * capability under one shared key. A descriptor without that capability makes verifyModule throw
 * InvalidModuleException, with the descriptor's text in the message.
 */
package o;

import kotlin.reflect.jvm.internal.impl.descriptors.InvalidModuleException;
import kotlin.reflect.jvm.internal.impl.descriptors.InvalidModuleNotifier;
import kotlin.reflect.jvm.internal.impl.descriptors.ModuleCapability;
import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor;

public final class ModuleValidation {
    private static final ModuleCapability<InvalidModuleNotifier> moduleKey;

    static {
        // The key is created once in the static initializer, so every lookup uses the same
        // ModuleCapability instance.
        moduleKey = new ModuleCapability<>("InvalidModuleNotifier");
    }

    public static final void verifyModule(ModuleDescriptor moduleHost) {
        if (((InvalidModuleNotifier) moduleHost.getCapability(moduleKey)) == null) {
            String prefix = "Accessing invalid module descriptor ";
            StringBuilder message = new StringBuilder();
            message.append(prefix);
            message.append(moduleHost);
            throw new InvalidModuleException(message.toString());
        }
    }
}
