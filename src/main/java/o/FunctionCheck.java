/*
 * Implements Kotlin reflection's Check contract with a stored description and a subclass-supplied
 * check predicate. The two nested singletons differ only in which receiver parameters of the
 * FunctionDescriptor they require.
 */
package o;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.jvm.internal.impl.descriptors.FunctionDescriptor;
import kotlin.reflect.jvm.internal.impl.util.Check;

/**
 * Base for single-rule function checks: invoke returns the description on failure and null on
 * success.
 */
public abstract class FunctionCheck implements Check {
    private final String description;

    private FunctionCheck(String str) {
        this.description = str;
    }

    /**
     * The byte argument is ignored; this public constructor only forwards the description, so
     * subclasses can call it while the one-argument constructor stays private.
     */
    public FunctionCheck(String str, byte b) {
        this(str);
    }

    @Override
    public final String invoke(FunctionDescriptor function) {
        // A null descriptor throws here, before check runs, so subclasses never receive null.
        Intrinsics.checkNotNullParameter(function, "");
        return !check(function) ? getDescription() : null;
    }

    @Override
    public final String getDescription() {
        return this.description;
    }

    public static final class MemberFunction extends FunctionCheck {
        public static final MemberFunction INSTANCE = new MemberFunction();

        private MemberFunction() {
            super("must be a member function", (byte) 0);
        }

        @Override
        public final boolean check(FunctionDescriptor function) {
            Intrinsics.checkNotNullParameter(function, "");
            // Passes only when a dispatch receiver exists, that is, for member functions;
            // extension and top-level functions fail.
            return function.getDispatchReceiverParameter() != null;
        }
    }

    public static final class MemberOrExtension extends FunctionCheck {
        public static final MemberOrExtension INSTANCE = new MemberOrExtension();

        private MemberOrExtension() {
            super("must be a member or an extension function", (byte) 0);
        }

        @Override
        public final boolean check(FunctionDescriptor function) {
            Intrinsics.checkNotNullParameter(function, "");
            // A member passes through its dispatch receiver and an extension through its extension
            // receiver; a top-level non-extension function fails.
            return function.getDispatchReceiverParameter() != null || function.getExtensionReceiverParameter() != null;
        }
    }
}
