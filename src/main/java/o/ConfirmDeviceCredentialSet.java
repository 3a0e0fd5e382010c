/*
 * Annotation-set interface that extends Kotlin reflection's Annotations with lookup by fully
 * qualified name and an emptiness check. Companion holds one shared empty set and a factory, of,
 * which returns that shared set for an empty list and wraps any other list in AnnotationsImpl.
 * Defaults.find provides a linear lookup: it walks the set in iteration order and returns the
 * first descriptor whose FqName equals the requested one.
 */
package o;

import java.util.Iterator;
import java.util.List;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.AnnotationDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations;
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.AnnotationsImpl;
import kotlin.reflect.jvm.internal.impl.name.FqName;

import static o.ConfirmDeviceCredentialSet.Companion.INSTANCE;

public interface ConfirmDeviceCredentialSet extends Annotations {
    Companion COMPANION = INSTANCE;

    AnnotationDescriptor findAnnotation(FqName name);

    boolean isEmpty();

    boolean hasAnnotation(FqName name);

    public static final class Companion {
        static final Companion INSTANCE = new Companion();
        /**
         * Shared empty set: findAnnotation always returns null, hasAnnotation always returns
         * false, and iteration yields nothing.
         */
        private static final ConfirmDeviceCredentialSet EMPTY = new ConfirmDeviceCredentialSet() {
            @Override
            public final AnnotationDescriptor findAnnotation(FqName name) {
                Intrinsics.checkNotNullParameter(name, "");
                return null;
            }

            @Override
            public final boolean hasAnnotation(FqName name) {
                Intrinsics.checkNotNullParameter(name, "");
                return findAnnotation(name) != null;
            }

            @Override
            public final Iterator<AnnotationDescriptor> iterator() {
                return ((List) EmptyList.INSTANCE).iterator();
            }

            @Override
            public final boolean isEmpty() {
                return true;
            }

            @Override
            public final String toString() {
                return "EMPTY";
            }
        };

        private Companion() {
        }

        public static Annotations of(List<? extends AnnotationDescriptor> list) {
            Intrinsics.checkNotNullParameter(list, "");
            // Example: of(emptyList) returns the EMPTY singleton, so every empty result is the
            // same object. A one-element list yields a new AnnotationsImpl each time.
            return list.isEmpty() ? getEmpty() : new AnnotationsImpl(list);
        }

        public static ConfirmDeviceCredentialSet getEmpty() {
            return EMPTY;
        }
    }

    public static final class Defaults {
        /**
         * Only name is checked explicitly. A null annotations argument fails when the loop starts
         * iterating over it.
         */
        public static AnnotationDescriptor find(ConfirmDeviceCredentialSet annotations, FqName name) {
            Intrinsics.checkNotNullParameter(name, "");
            for (AnnotationDescriptor next : annotations) {
                if (Intrinsics.areEqual(next.getFqName(), name)) {
                    return next;
                }
            }
            // When nothing matches, including when the set is empty, the method returns null
            // rather than throwing.
            return null;
        }
    }
}
