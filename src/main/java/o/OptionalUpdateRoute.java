/*
 * Route served at "/optionalUpdate" that is always enabled. It groups the dependencies the
 * optional-update prompt needs; OpenUriListener reads reminderSettings and eventDispatcher
 * directly from its package-visible fields.
 */
package o;

import dagger.Lazy;

import javax.inject.Inject;

public final class OptionalUpdateRoute implements PathProvider {
    /**
     * The dagger Lazy wrapper defers creating the DialogNavigator until its first get().
     */
    public final Lazy<DialogNavigator> dialogNavigator;
    final VersionProvider versionProvider;
    public final EventDispatcher eventDispatcher;
    final AppUpdateState appUpdateState;
    final UpdateReminderSettings reminderSettings;

    @Inject
    public OptionalUpdateRoute(Lazy<DialogNavigator> dialogNavigator, EventDispatcher eventDispatcher, AppUpdateState appUpdateState, UpdateReminderSettings reminderSettings, VersionProvider versionProvider) {
        this.dialogNavigator = dialogNavigator;
        this.eventDispatcher = eventDispatcher;
        this.appUpdateState = appUpdateState;
        this.reminderSettings = reminderSettings;
        this.versionProvider = versionProvider;
    }

    @Override
    public final boolean isEnabled() {
        return true;
    }

    @Override
    public final String getPath() {
        return "/optionalUpdate";
    }
}
