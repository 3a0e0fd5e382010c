/*
 * Three-way result whose value field is true only for the Positive singleton; Negative and Error
 * both carry false. Positive and Negative are shared singletons. Each Error is built per use and
 * rejects a null message, but does not keep that message.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

public abstract class ConditionResult {
    public final boolean value;

    private ConditionResult(boolean value) {
        this.value = value;
    }

    public ConditionResult(boolean value, byte ignored) {
        this(value);
    }

    public static final class Positive extends ConditionResult {
        public static final Positive INSTANCE = new Positive();

        private Positive() {
            super(true, (byte) 0);
        }
    }

    public static final class Negative extends ConditionResult {
        public static final Negative INSTANCE = new Negative();

        private Negative() {
            super(false, (byte) 0);
        }
    }

    public static final class Error extends ConditionResult {
        public Error(String message){
            super(false, (byte) 0);
            Intrinsics.checkNotNullParameter(message, "");
        }
    }
}
