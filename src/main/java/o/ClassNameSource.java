/*
 * Contract for finding class info, supertypes and lookups by class name, and for listing function,
 * nested and all class names. The nested Empty implementation answers every query with nothing.
 */
package o;

import java.util.Collection;
import java.util.Set;

import kotlin.collections.EmptyList;
import kotlin.collections.EmptySet;
import kotlin.jvm.internal.Intrinsics;

public interface ClassNameSource {
    ClassInfo findClass(ClassName classId);

    Collection<Supertype> getSupertypes(ClassName classId);

    Set<ClassName> getFunctionNames();

    Set<ClassName> getAllClassNames();

    Set<ClassName> getNestedClassNames();

    Lookup lookup(ClassName classId);

    /**
     * Stateless singleton: findClass and lookup return null, getSupertypes returns an empty list,
     * and each name-set getter returns an empty set.
     */
    public static final class Empty implements ClassNameSource {
        public static final ClassNameSource.Empty INSTANCE = new ClassNameSource.Empty();

        private Empty() {
        }

        @Override
        public final ClassInfo findClass(ClassName classId) {
            // A null id is still rejected, even though the answer is always null.
            Intrinsics.checkNotNullParameter(classId, "");
            return null;
        }

        @Override
        public final Collection getSupertypes(ClassName classId) {
            Intrinsics.checkNotNullParameter(classId, "");
            // Returned raw, without an element type, so callers receive an unchecked empty
            // collection.
            return EmptyList.INSTANCE;
        }

        @Override
        public final Set<ClassName> getFunctionNames() {
            return (Set) EmptySet.INSTANCE;
        }

        @Override
        public final Set<ClassName> getAllClassNames() {
            return (Set) EmptySet.INSTANCE;
        }

        @Override
        public final Set<ClassName> getNestedClassNames() {
            return (Set) EmptySet.INSTANCE;
        }

        @Override
        public final Lookup lookup(ClassName name) {
            // The name check runs first, so a null argument throws instead of yielding null.
            Intrinsics.checkNotNullParameter(name, "");
            return null;
        }
    }
}
