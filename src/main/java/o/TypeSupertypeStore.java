/*
 * Declares storage of supertype entries per type owner, with separate add, collect, read-all, read
 * and replace operations, and offers one shared empty store through its companion.
 */
package o;

import java.util.Collection;
import java.util.List;

import kotlin.collections.EmptyList;

public interface TypeSupertypeStore {
    Companion companion = Companion.INSTANCE;

    void addSupertype(TypeOwner owner, SupertypeEntry entry, Collection<SupertypeSource> sources);

    void collectSupertypes(TypeOwner owner, SupertypeEntry entry, Collection<SupertypeSource> sources);

    List<SupertypeEntry> getAllSupertypes(TypeOwner owner);

    List<SupertypeEntry> getSupertypes(TypeOwner owner);

    void setSupertypes(TypeOwner owner, List<SupertypeRecord> records);

    final class Companion {
        static final Companion INSTANCE = new Companion();
        /**
         * Created once from Kotlin's empty list, so every getEMPTY call returns the same instance.
         */
        private static final SupertypeStore EMPTY = new SupertypeStore((List) EmptyList.INSTANCE);

        private Companion() {
        }

        public static SupertypeStore getEMPTY() {
            return EMPTY;
        }
    }
}
