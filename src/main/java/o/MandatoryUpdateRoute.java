/*
 * An AppRoute bound to the fixed path /mandatoryUpdate and always enabled; the constructor stores
 * an update navigator, a refresh interval provider and an update state store.
 */
package o;

import dagger.Lazy;

import javax.inject.Inject;

public final class MandatoryUpdateRoute implements AppRoute {
    /**
     * Through dagger.Lazy the UpdateNavigator is created on the first get(), not when the route is
     * built.
     */
    public Lazy<UpdateNavigator> navigator;
    public final RefreshIntervalProvider getRefreshIntervalInHours;
    final UpdateStateStore updateStateStore;

    @Inject
    public MandatoryUpdateRoute(Lazy<UpdateNavigator> navigator, RefreshIntervalProvider refreshIntervalProvider, UpdateStateStore updateStateStore, ActivityChooserModel$OnChooseActivityListener listener) {
        this.navigator = navigator;
        this.getRefreshIntervalInHours = refreshIntervalProvider;
        this.updateStateStore = updateStateStore;
    }

    @Override
    public final String getPath() {
        return "/mandatoryUpdate";
    }

    @Override
    public final boolean isEnabled() {
        return true;
    }
}
