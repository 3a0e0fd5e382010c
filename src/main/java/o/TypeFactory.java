package o;

import java.util.Map;

import kotlin.collections.EmptyMap;

public interface TypeFactory<T> {
    Holder INSTANCE = Holder.INSTANCE;

    T create(Name name);

    public static final class Holder {
        static final Holder INSTANCE = new Holder();
        /**
         * One shared instance backed by an empty map, built once when Holder is first loaded.
         */
        private static final TypeFactory EMPTY;

        static {
            Map emptyMap = EmptyMap.INSTANCE;
            Checks.checkNotNull(emptyMap);
            EMPTY = (TypeFactory) new MapBackedFactory<>(emptyMap);
        }

        private Holder() {
        }

        /**
         * Always returns the same EMPTY instance.
         */
        public static TypeFactory get() {
            return EMPTY;
        }
    }
}
