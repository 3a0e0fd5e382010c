/*
 * Dagger factory that builds an ErrorMessageResolver from the StringResources supplied by its
 * provider.
 */
package o;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ErrorMessageResolverFactory implements Factory {
    private final Provider<StringResources> provider;

    private ErrorMessageResolverFactory(Provider<StringResources> provider) {
        this.provider = provider;
    }

    public static ErrorMessageResolverFactory create(Provider<StringResources> provider) {
        return new ErrorMessageResolverFactory(provider);
    }

    @Override
    public final Object get() {
        // Each call asks the provider again and builds a new resolver, so this factory caches
        // nothing itself.
        return new ErrorMessageResolver(this.provider.get());
    }
}
