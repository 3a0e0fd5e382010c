/*
 * Route handler for the path /optionalUpdate that is always active; it holds a lazily created
 * UpdateChecker and the settings store for its users.
 */
package o;

import dagger.Lazy;

import javax.inject.Inject;

public final class OptionalUpdateConfig implements RouteHandler {
    /**
     * Dagger's Lazy delays creating the UpdateChecker until get is first called.
     */
    public final Lazy<UpdateChecker> overlayModeLazy;
    public final SettingsStore settings;

    @Override
    public final boolean isActive() {
        return true;
    }

    @Override
    public final String getPath() {
        return "/optionalUpdate";
    }

    @Inject
    public OptionalUpdateConfig(Lazy<UpdateChecker> overlayModeLazy, SettingsStore settings) {
        this.overlayModeLazy = overlayModeLazy;
        this.settings = settings;
    }
}
