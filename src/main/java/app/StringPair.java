/*
 * Immutable pair of non-null strings with two join styles: ColonPair joins as "first:second" and
 * ConcatPair joins as "firstsecond". The base class's no-argument constructor is private, so only
 * classes that call the byte constructor can extend it, as both nested classes do. toString always
 * returns join(), so the join style is what text output shows.
 */
package app;

import kotlin.jvm.internal.Intrinsics;

public abstract class StringPair {
    public abstract String first();

    public abstract String join();

    public abstract String second();

    private StringPair() {
    }

    /**
     * The byte argument is ignored. It only gives subclasses an accessible path to the private
     * constructor.
     */
    public StringPair(byte b) {
        this();
    }

    public static final class ColonPair extends StringPair {
        public final String first;
        public final String second;

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            // Equality needs the same subclass. ColonPair("a","b") never equals
            // ConcatPair("a","b"), although their hash codes are the same.
            if (!(obj instanceof ColonPair)) {
                return false;
            }
            ColonPair colonPair = (ColonPair) obj;
            if (!Intrinsics.areEqual((Object) this.first, (Object) colonPair.first)) {
                return false;
            }
            if (!Intrinsics.areEqual((Object) this.second, (Object) colonPair.second)) {
                return false;
            }
            return true;
        }

        public final int hashCode() {
            // Combines both strings, e.g. first "a" (97) and second "b" (98) give 97*31+98 = 3105.
            return this.first.hashCode() * 31 + this.second.hashCode();
        }

        @Override
        public final String second() {
            return this.second;
        }

        @Override
        public final String first() {
            return this.first;
        }

        @Override
        public final String join() {
            // ColonPair("host","80") joins to "host:80".
            return this.first + ':' + this.second;
        }

        public ColonPair(String first, String second) {
            super((byte) 0);
            // Both parts are rejected when null, which lets hashCode call hashCode on them without
            // null checks.
            Intrinsics.checkNotNull(first, "");
            Intrinsics.checkNotNull(second, "");
            this.first = first;
            this.second = second;
        }
    }

    public static final class ConcatPair extends StringPair {
        public final String first;
        public final String second;

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ConcatPair)) {
                return false;
            }
            ConcatPair concatPair = (ConcatPair) obj;
            if (!Intrinsics.areEqual((Object) this.first, (Object) concatPair.first)) {
                return false;
            }
            if (!Intrinsics.areEqual((Object) this.second, (Object) concatPair.second)) {
                return false;
            }
            return true;
        }

        public final int hashCode() {
            return this.first.hashCode() * 31 + this.second.hashCode();
        }

        @Override
        public final String second() {
            return this.second;
        }

        @Override
        public final String first() {
            return this.first;
        }

        @Override
        public final String join() {
            // ConcatPair("host","80") joins to "host80", with no separator.
            return this.first + this.second;
        }

        public ConcatPair(String first, String second) {
            super((byte) 0);
            Intrinsics.checkNotNull(first, "");
            Intrinsics.checkNotNull(second, "");
            this.first = first;
            this.second = second;
        }
    }

    @Override
    public final String toString() {
        return join();
    }
}
