package o;

import java.util.Iterator;
import java.util.List;

import kotlin.collections.EmptyList;

/**
 * Iterable annotations with lookup by qualified name.
 */
public interface ConfirmDeviceCredentialSet extends Iterable<AnnotationInfo>, MappedMarker {
    Companion COMPANION = Companion.INSTANCE;

    AnnotationInfo find(QualifiedName name);

    boolean isEmpty();

    boolean has(QualifiedName name);

    public static final class Companion {
        static final Companion INSTANCE = new Companion();
        /**
         * Shared empty set: find always returns null, has always returns false, and iteration
         * yields nothing.
         */
        private static final ConfirmDeviceCredentialSet EMPTY = new ConfirmDeviceCredentialSet() {
            @Override
            public final AnnotationInfo find(QualifiedName name) {
                Checks.checkParameter(name, "");
                return null;
            }

            @Override
            public final boolean has(QualifiedName name) {
                Checks.checkParameter(name, "");
                return find(name) != null;
            }

            @Override
            public final Iterator<AnnotationInfo> iterator() {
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

        /**
         * An empty list always yields the shared EMPTY instance. Any other list gets a new
         * wrapper.
         */
        public static ConfirmDeviceCredentialSet of(List<? extends AnnotationInfo> list) {
            Checks.checkParameter(list, "");
            return list.isEmpty() ? getEmpty() : new AnnotationListImpl(list);
        }

        public static ConfirmDeviceCredentialSet getEmpty() {
            return EMPTY;
        }
    }

    public static final class Defaults {
        /**
         * Linear scan that returns the first annotation whose qualified name equals name, or null
         * if none does.
         */
        public static AnnotationInfo find(ConfirmDeviceCredentialSet annotations, QualifiedName name) {
            Checks.checkParameter(name, "");
            for (AnnotationInfo next : annotations) {
                if (Checks.areEqual(next.getQualifiedName(), name)) {
                    return next;
                }
            }
            return null;
        }
    }
}
