/*
 * Dagger factory that creates a new KeyShortcutHandler on each get() from five dependencies: a
 * Context, an OwnerRegistry, a Disconnector, a ViewModelRegistry and a RatingStore. create and the
 * private constructor only store the providers. get calls each provider once, in that order.
 */
package o;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OnKeyShortcutFactory implements Factory<KeyShortcutHandler> {
    private final Provider<Context> contextProvider;
    private final Provider<OwnerRegistry> ownersProvider;
    private final Provider<ViewModelRegistry> modelsProvider;
    private final Provider<Disconnector> disconnectProvider;
    private final Provider<RatingStore> ratingProvider;

    /**
     * The parameter order is context, owners, disconnector, models, rating. The fields are
     * declared in a different order, so match them by name rather than position.
     */
    private OnKeyShortcutFactory(Provider<Context> provider, Provider<OwnerRegistry> provider2, Provider<Disconnector> provider3, Provider<ViewModelRegistry> provider4, Provider<RatingStore> provider5) {
        this.contextProvider = provider;
        this.ownersProvider = provider2;
        this.disconnectProvider = provider3;
        this.modelsProvider = provider4;
        this.ratingProvider = provider5;
    }

    public static OnKeyShortcutFactory create(Provider<Context> provider, Provider<OwnerRegistry> provider2, Provider<Disconnector> provider3, Provider<ViewModelRegistry> provider4, Provider<RatingStore> provider5) {
        return new OnKeyShortcutFactory(provider, provider2, provider3, provider4, provider5);
    }

    @Override
    public final KeyShortcutHandler get() {
        Context context = this.contextProvider.get();
        OwnerRegistry owners = this.ownersProvider.get();
        Disconnector disconnector = this.disconnectProvider.get();
        ViewModelRegistry models = this.modelsProvider.get();
        RatingStore rating = this.ratingProvider.get();
        // Arguments reach KeyShortcutHandler in the same order as the parameters of create.
        return new KeyShortcutHandler(context, owners, disconnector, models, rating);
    }
}
