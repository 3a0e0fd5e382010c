/*
 * Dependency-injection factory that builds a new ButtonLayout on every get() call from three
 * providers: a listener, an untyped content-state object and a style helper. Instances come only
 * from the static create method, since the constructor is private.
 */
package o;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ButtonLayoutFactory implements Factory {
    private final Provider<ButtonLayoutListener> buttonLayoutProvider;
    private final Provider<Object> contentStateListenerProvider;
    private final Provider<ImageStyleHelper> styleHelperProvider;

    private ButtonLayoutFactory(Provider<ButtonLayoutListener> provider, Provider<Object> provider2, Provider<ImageStyleHelper> provider3) {
        this.buttonLayoutProvider = provider;
        this.contentStateListenerProvider = provider2;
        this.styleHelperProvider = provider3;
    }

    public static ButtonLayoutFactory create(Provider<ButtonLayoutListener> provider, Provider<Object> provider2, Provider<ImageStyleHelper> provider3) {
        return new ButtonLayoutFactory(provider, provider2, provider3);
    }

    @Override
    public final ButtonLayout get() {
        // Each provider is queried anew on every call, in listener, content-state, style-helper
        // order, so each ButtonLayout gets whatever those providers supply at that moment.
        return new ButtonLayout(this.buttonLayoutProvider.get(), this.contentStateListenerProvider.get(), this.styleHelperProvider.get());
    }
}
