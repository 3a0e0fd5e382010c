/*
 * Dagger factory that creates a new TextService on each get() from the WidthMeasurer its provider
 * supplies at that moment; create only stores the provider.
 */
package o;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TextFactory implements Factory<TextService> {
    private final Provider<WidthMeasurer> widthProvider;

    private TextFactory(Provider<WidthMeasurer> provider) {
        this.widthProvider = provider;
    }

    public static TextFactory create(Provider<WidthMeasurer> provider) {
        return new TextFactory(provider);
    }

    @Override
    public final TextService get() {
        return new TextService(this.widthProvider.get());
    }
}
