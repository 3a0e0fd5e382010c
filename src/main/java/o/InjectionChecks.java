package o;

/**
 * Dagger's injection preconditions under the name ServiceInjector uses.
 */
public final class InjectionChecks {
    private InjectionChecks() {
    }

    public static <T> T checkNotNull(T reference, String errorMessageTemplate, Object argument) {
        return dagger.internal.Preconditions.checkNotNull(reference, errorMessageTemplate, argument);
    }
}
