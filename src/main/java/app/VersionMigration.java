/*
 * Runs an upgrade in two phases. migrate reads the app version code and data version left by the
 * previous run and passes them to the legacy handler and data migrator. saveVersions then records
 * the current data version and a fixed app version code. If saveVersions ran first, migrate would
 * read the new values instead of the old ones.
 */
package app;

import javax.inject.Inject;

public final class VersionMigration implements AppUpgradeStep {
    private final DataMigrator dataMigrator;
    public final AppPreferences appPreferences;
    public final DataVersionProvider dataVersionProvider;
    private final LegacyVersionHandler legacyVersionHandler;
    public final SettingsStore settingsStore;

    @Inject
    public VersionMigration(LegacyVersionHandler legacyVersionHandler, DataVersionProvider dataVersionProvider, DataMigrator dataMigrator, AppPreferences appPreferences, SettingsStore settingsStore) {
        this.dataMigrator = dataMigrator;
        this.appPreferences = appPreferences;
        this.dataVersionProvider = dataVersionProvider;
        this.legacyVersionHandler = legacyVersionHandler;
        this.settingsStore = settingsStore;
    }

    @Override // app.AppUpgradeStep
    public final void migrate() {
        // The version code stored by the previous run, 0 on a fresh install.
        int previousVersionCode = this.appPreferences.preferences.getInt("whitelabel_central_app_version_code", 0);
        this.legacyVersionHandler.onPreviousVersion(previousVersionCode);
        SettingsStore settingsStore = this.settingsStore;
        SettingKey settingKey = SettingKey.DEFINITIONS.dataVersion;
        // Falls back to the SettingKey's default when no data version has been stored yet.
        int storedDataVersion = settingsStore.preferences.getInt(settingKey.key, ((Integer) settingKey.defaultValue).intValue());
        this.dataVersionProvider.getCurrentVersion();
        this.dataMigrator.migrateFrom(storedDataVersion);
    }

    @Override // app.AppUpgradeStep
    public final void saveVersions() {
        SettingsStore settingsStore = this.settingsStore;
        int currentVersion = this.dataVersionProvider.getCurrentVersion();
        settingsStore.preferences.edit().putInt(SettingKey.DEFINITIONS.dataVersion.key, currentVersion).apply();
        // This is the value migrate reads back as the previous version code on the next run.
        this.appPreferences.preferences.edit().putInt("whitelabel_central_app_version_code", 350100059).apply();
    }
}
