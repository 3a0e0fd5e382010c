/*
 * Dagger factory that builds a StringDef from a context and two other dependencies, each pulled
 * from its provider.
 */
package o;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StringDefFactory implements Factory {
    private final Provider<Context> contextProvider;
    private final Provider<doInBackground> backgroundProvider;
    private final Provider<setHistoryMaxSize> sizeProvider;

    private StringDefFactory(Provider<Context> context, Provider<doInBackground> background, Provider<setHistoryMaxSize> size) {
        this.contextProvider = context;
        this.backgroundProvider = background;
        this.sizeProvider = size;
    }

    /**
     * Only stores the providers; none is resolved until get is called.
     */
    public static StringDefFactory create(Provider<Context> context, Provider<doInBackground> background, Provider<setHistoryMaxSize> size) {
        return new StringDefFactory(context, background, size);
    }

    @Override
    public final Object get() {
        // Each call resolves all three providers and builds a new StringDef. The argument order
        // must match the StringDef constructor.
        return new StringDef(this.contextProvider.get(), this.backgroundProvider.get(), this.sizeProvider.get());
    }
}
