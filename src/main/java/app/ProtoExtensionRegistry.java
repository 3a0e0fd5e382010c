/*
 * Registry of protobuf extensions keyed by a containing object and a field number. newInstance
 * creates a fresh, writable HashMap registry, and getEmptyRegistry returns one shared registry
 * backed by an immutable empty map.
 */
package app;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import kotlin.reflect.jvm.internal.impl.protobuf.GeneratedMessageLite;

public final class ProtoExtensionRegistry {
    /**
     * A single shared instance. Collections.emptyMap rejects puts with
     * UnsupportedOperationException, so this instance can only be read.
     */
    private static final ProtoExtensionRegistry EMPTY = new ProtoExtensionRegistry((byte) 0);

    /**
     * Public and mutable, so callers add extensions by writing to this map directly.
     */
    public final Map<ExtensionKey, GeneratedMessageLite.GeneratedExtension<?, ?>> extensions;

    /**
     * Map key that pairs an object, compared by reference, with an int field number.
     */
    public static final class ExtensionKey {

        private final Object object;
        private final int number;

        public ExtensionKey(Object obj, int i) {
            this.object = obj;
            this.number = i;
        }

        @Override
        public final int hashCode() {
            // Mixes the object's identity hash with the number. For example, an identity hash of 2
            // and number 3 give 2*65535+3 = 131073. Overflow just wraps, which is harmless for a
            // hash.
            return (System.identityHashCode(this.object) * 65535) + this.number;
        }

        @Override
        public final boolean equals(Object obj) {
            if (!(obj instanceof ExtensionKey)) {
                return false;
            }
            ExtensionKey extensionKey = (ExtensionKey) obj;
            // Uses == rather than equals, which matches the identity-based hashCode. Two equal but
            // distinct container objects therefore give different keys.
            if (this.object == extensionKey.object && this.number == extensionKey.number) {
                return true;
            }
            return false;
        }
    }

    public static ProtoExtensionRegistry getEmptyRegistry() {
        return EMPTY;
    }

    public static ProtoExtensionRegistry newInstance() {
        return new ProtoExtensionRegistry();
    }

    ProtoExtensionRegistry() {
        this.extensions = new HashMap<>();
    }

    /**
     * The byte argument exists only to tell this constructor apart from the no-argument one, and
     * its value is ignored.
     */
    private ProtoExtensionRegistry(byte b) {
        this.extensions = Collections.emptyMap();
    }
}
