/*
 * Dagger factory that builds a new LongPreferenceReader from the LongPreference its provider
 * supplies. The provider is asked again on each get, and create is the only way to obtain a
 * factory.
 */
package common;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetLongFactory implements Factory {
    private final Provider<LongPreference> longPreferenceProvider;

    private GetLongFactory(Provider<LongPreference> provider) {
        this.longPreferenceProvider = provider;
    }

    @Override
    public final Object get() {
        return new LongPreferenceReader(this.longPreferenceProvider.get());
    }

    public static GetLongFactory create(Provider<LongPreference> provider) {
        return new GetLongFactory(provider);
    }
}
