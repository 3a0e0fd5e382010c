package o;

/**
 * Base for single-rule function checks: validate returns the description on failure and null on
 * success.
 */
public abstract class FunctionCheck implements DescriptorCheck {
    private final String description;

    private FunctionCheck(String str) {
        this.description = str;
    }

    /**
     * The byte argument is unused; it only selects this constructor over the private one.
     */
    public FunctionCheck(String str, byte b) {
        this(str);
    }

    @Override
    public final String validate(CheckedFunction function) {
        NullChecks.checkParameterNotNull(function, "");
        return !matches(function) ? getDescription() : null;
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
        public final boolean matches(CheckedFunction function) {
            NullChecks.checkParameterNotNull(function, "");
            // Passes only when a dispatch receiver is present.
            return function.getDispatchReceiver() != null;
        }
    }

    public static final class MemberOrExtension extends FunctionCheck {
        public static final MemberOrExtension INSTANCE = new MemberOrExtension();

        private MemberOrExtension() {
            super("must be a member or an extension function", (byte) 0);
        }

        @Override
        public final boolean matches(CheckedFunction function) {
            NullChecks.checkParameterNotNull(function, "");
            // Passes when either a dispatch receiver or an extension receiver is present.
            return function.getDispatchReceiver() != null || function.getExtensionReceiver() != null;
        }
    }
}
