/*
 * Dagger factory that builds a new StatePresenter on every get, taking labels and the navigation
 * delegate from their providers at that moment.
 */
package o;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PresenterFactory implements Factory {
    private final Provider<Labels> labelsProvider;
    private final Provider<NavigationDelegate> navigationProvider;

    private PresenterFactory(Provider<Labels> labelsProvider, Provider<NavigationDelegate> navigationProvider) {
        this.labelsProvider = labelsProvider;
        this.navigationProvider = navigationProvider;
    }

    /**
     * The only way to build the factory, because the constructor is private.
     */
    public static PresenterFactory create(Provider<Labels> labelsProvider, Provider<NavigationDelegate> navigationProvider) {
        return new PresenterFactory(labelsProvider, navigationProvider);
    }

    @Override
    public final Object get() {
        return new StatePresenter(labelsProvider.get(), navigationProvider.get());
    }
}
