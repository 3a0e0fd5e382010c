package o;

import javax.inject.Provider;

/**
 * Builds a new ErrorMessageResolver on every get() call, so callers do not share an instance.
 */
public final class ErrorMessageResolverFactory implements Factory {
    private final Provider<ResourceProvider> provider;

    private ErrorMessageResolverFactory(Provider<ResourceProvider> provider) {
        this.provider = provider;
    }

    public static ErrorMessageResolverFactory create(Provider<ResourceProvider> provider) {
        return new ErrorMessageResolverFactory(provider);
    }

    @Override
    public final Object get() {
        return new ErrorMessageResolver(this.provider.get());
    }
}
