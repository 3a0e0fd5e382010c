/*
 * Extends kotlin-reflect's nullability-annotation-state lookup with a generic get by qualified
 * name, and offers a shared empty instance through the nested Holder.
 */
package o;

import java.util.Map;

import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.jvm.internal.impl.load.java.NullabilityAnnotationStates;
import kotlin.reflect.jvm.internal.impl.load.java.NullabilityAnnotationStatesImpl;
import kotlin.reflect.jvm.internal.impl.name.FqName;

/**
 * A copy of kotlin-reflect's NullabilityAnnotationStates over the real interface: a value by an
 * annotation's qualified name.
 */
public interface TypeFactory<T> extends NullabilityAnnotationStates<T> {
    Holder INSTANCE = Holder.INSTANCE;

    @Override
    T get(FqName name);

    public static final class Holder {
        static final Holder INSTANCE = new Holder();
        /**
         * Built once at class load from an empty map, so the instance holds no annotation entries.
         */
        private static final NullabilityAnnotationStates EMPTY;

        static {
            Map emptyMap = MapsKt.emptyMap();
            Intrinsics.checkNotNull(emptyMap);
            EMPTY = new NullabilityAnnotationStatesImpl<>(emptyMap);
        }

        private Holder() {
        }

        /**
         * Every call returns the same shared instance.
         */
        public static NullabilityAnnotationStates get() {
            return EMPTY;
        }
    }
}
