/*
 * Loads and refreshes a remote mobile configuration. initialize restores the last response, which
 * is cached as JSON in shared preferences, and notifies the listener; when the last fetch is older
 * than the update interval, it posts device characteristics to the backend with itself as the
 * response listener. onSuccess then stores the result and onError reports the failure. Each loaded
 * response is flattened into a smart beacon list and an experiment map keyed by name, which the
 * getters read. initialize must run first, since it sets the callback and config that the other
 * callbacks use.
 */
package app;

import android.net.Uri;
import android.os.Build;

import ch.melrivel.blepairing.SmartbeaconInfo;
import ch.melrivel.scheme.sdk.model.Experiment;
import ch.melrivel.scheme.sdk.model.ExperimentsModule;
import ch.melrivel.scheme.sdk.model.IgnoredQRCode;
import ch.melrivel.scheme.sdk.model.MobileConfigResponse;
import ch.melrivel.scheme.sdk.model.MobileDeviceCharacteristics;
import ch.melrivel.scheme.sdk.model.PaymentMethod;
import ch.melrivel.scheme.sdk.model.SmartBeaconModule;
import ch.melrivel.walletapp.lib.modules.backendcommunication.dto.ResponseMetaDTO;
import ch.melrivel.walletapp.lib.modules.backendcommunication.enums.HttpRequestType;
import ch.melrivel.walletapp.lib.modules.backendcommunication.errors.BackendModuleError;
import ch.melrivel.walletapp.lib.modules.backendcommunication.errors.technical.BackendModuleTechnicalErrorLibraryError;
import ch.melrivel.walletapp.lib.modules.backendcommunication.exceptions.BackendModuleException;
import ch.melrivel.walletapp.lib.modules.mobilemarketing.implementation.errors.InvalidRemoteConfigurationError;
import ch.melrivel.walletapp.lib.modules.remoteconfiguration.implementation.exceptions.RemoteConfigurationInvalidArgumentException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import o.AppLog;
import o.BackendRequest;
import o.BackendResponseListener;
import o.GsonProvider;

import org.joda.time.DateTime;

public final class RemoteConfigManager implements RemoteConfiguration, BackendResponseListener {
    /**
     * Set by initialize; notified after a cached or fetched configuration is loaded and on errors.
     */
    private RemoteConfigurationListener callback;
    private final BackendSettings appInfo;
    private final AppEnvironment context;
    /**
     * Backs the keys remoteConfigurationLastUpdate, twlRemoteConfig and
     * remoteConfigurationPreferencesVersion.
     */
    private final RemoteConfigurationStore prefsHolder;
    private final String twlVersion;
    /**
     * initialize never leaves this null, but onSuccess stores whatever the backend returned,
     * including null.
     */
    private MobileConfigResponse config;
    /**
     * Wall-clock milliseconds of the last successful fetch, mirrored under
     * remoteConfigurationLastUpdate; it is 0 when none is known.
     */
    private long lastUpdate;
    private List<SmartbeaconInfo> smartBeacons = new ArrayList<>();
    /**
     * Entries are only added or replaced, never removed, so an experiment dropped from a newer
     * response stays visible.
     */
    private Map<String, Experiment> experiments = new HashMap<>();

    /**
     * Stores the response and rebuilds the caches when it is non-null, then persists the fetch
     * time, the response as JSON and preferences version 22 before notifying the listener. A null
     * response is still timestamped and saved, so no new fetch runs until the interval passes
     * again.
     */
    @Override
    public final void onSuccess(BackendRequest backendRequest, Object obj, ResponseMetaDTO responseMetaDTO) {
        MobileConfigResponse mobileConfigResponse = (MobileConfigResponse) obj;
        this.config = mobileConfigResponse;
        if (mobileConfigResponse != null) {
            cacheSmartBeacons();
            cacheExperiments();
        }
        this.lastUpdate = System.currentTimeMillis();
        this.prefsHolder.preferences.sharedPreferences.edit().putLong("remoteConfigurationLastUpdate", this.lastUpdate).apply();
        RemoteConfigurationStore store = this.prefsHolder;
        MobileConfigResponse mobileConfigResponse2 = this.config;
        store.preferences.sharedPreferences.edit().putString("twlRemoteConfig", GsonProvider.get().toJson(mobileConfigResponse2)).apply();
        // A non-zero version keeps initialize from discarding this cache; only a stored 0 triggers
        // the reset.
        store.preferences.sharedPreferences.edit().putInt("remoteConfigurationPreferencesVersion", 22).apply();
        this.callback.onConfigurationLoaded();
    }

    /**
     * Requires config to be non-null. A missing module or list adds nothing, and if a name appears
     * twice the later experiment wins.
     */
    private void cacheExperiments() {
        ExperimentsModule experimentsModule = this.config.experimentsModule;
        if (experimentsModule != null) {
            List<Experiment> list = experimentsModule.experiments;
            if (list != null) {
                for (Experiment experiment : list) {
                    this.experiments.put(experiment.experimentName, experiment);
                }
            }
        }
    }

    /**
     * Clears and refills the beacon list in place; a missing module or list leaves it empty rather
     * than keeping the old beacons.
     */
    private void cacheSmartBeacons() {
        SmartBeaconModule smartBeaconModule = this.config.smartBeaconModule;
        if (smartBeaconModule == null) {
            smartBeaconModule = new SmartBeaconModule();
        }
        List<ch.melrivel.scheme.sdk.model.SmartbeaconInfo> list = smartBeaconModule.smartbeaconInfoList;
        if (list == null) {
            list = new ArrayList<>();
        }
        this.smartBeacons.clear();
        for (ch.melrivel.scheme.sdk.model.SmartbeaconInfo smartbeaconInfo : list) {
            PaymentMethod paymentMethod = smartbeaconInfo.supportedPaymentMethod;
            if (paymentMethod == null) {
                paymentMethod = PaymentMethod.ALL;
            }
            // Converts the entry to the pairing library's type using the UUID string, the RSSI
            // threshold as a float, a fixed 0.0f, and the payment method mapped by enum name, so
            // both enums must share constant names or valueOf throws.
            this.smartBeacons.add(new SmartbeaconInfo(smartbeaconInfo.smartbeaconUuid.toString(), smartbeaconInfo.rssiThreshold.floatValue(), 0.0f, ch.melrivel.blepairing.PaymentMethod.valueOf(paymentMethod.toString())));
        }
    }

    @Override
    public final Class<MobileConfigResponse> getResponseType() {
        return MobileConfigResponse.class;
    }

    /**
     * Reports InvalidRemoteConfigurationError instead of the backend error when the current config
     * has no experiments, smart beacon or QR scanner module, for example the empty response that
     * initialize creates when nothing was cached.
     */
    @Override
    public final void onError(BackendRequest backendRequest, BackendModuleError backendModuleError, ResponseMetaDTO responseMetaDTO) {
        AppLog.error("RemoteConfigurationModule", backendModuleError, "Failure while trying to get mobile config");
        boolean z = this.config.experimentsModule == null && this.config.smartBeaconModule == null && this.config.qrScannerModule == null;
        AppLog.debug("RemoteConfigurationModule", "mobileConfigResponseIsEmpty", z);
        if (z) {
            this.callback.onConfigurationError(new InvalidRemoteConfigurationError());
            return;
        }
        this.callback.onConfigurationError(backendModuleError);
    }

    /**
     * Reads only the stored fetch time; the configuration itself is loaded later by initialize.
     */
    public RemoteConfigManager(RemoteConfigurationStore store, BackendSettings settings, String twlVersion, AppEnvironment environment) throws RemoteConfigurationInvalidArgumentException {
        this.prefsHolder = store;
        this.appInfo = settings;
        this.twlVersion = twlVersion;
        this.context = environment;
        this.lastUpdate = this.prefsHolder.preferences.sharedPreferences.getLong("remoteConfigurationLastUpdate", 0L);
    }

    @Override
    public final Experiment getExperiment(String str) {
        return this.experiments.get(str);
    }

    /**
     * Returns the live list, which later loads clear and refill in place.
     */
    @Override
    public final List<SmartbeaconInfo> getSmartBeacons() {
        return this.smartBeacons;
    }

    /**
     * Falls back to an immutable empty list when the config, its QR scanner module or the code
     * list is absent.
     */
    @Override
    public final List<IgnoredQRCode> getIgnoredQrCodes() {
        MobileConfigResponse mobileConfigResponse = this.config;
        if (mobileConfigResponse != null && mobileConfigResponse.qrScannerModule != null && this.config.qrScannerModule.ignoredQRCodes != null) {
            return this.config.qrScannerModule.ignoredQRCodes;
        }
        return Collections.emptyList();
    }

    /**
     * Returns true only for a known experiment with both dates whose window contains now, bounds
     * included; for example, with a start of 1000 and an end of 2000 ms, 2000 is active and 2001
     * is not.
     */
    @Override
    public final boolean isExperimentActive(String str) {
        Experiment experiment = this.experiments.get(str);
        if (experiment == null || experiment.startDate == null || experiment.endDate == null) {
            return false;
        }
        long now = DateTime.now().getMillis();
        return now >= experiment.startDate.getMillis() && now <= experiment.endDate.getMillis();
    }

    /**
     * Sends an unauthenticated GET to the app-update path through a newly created service, and the
     * handler reports the answer to the listener. If the request cannot be built, the error
     * reaches listener.onError instead of being thrown.
     */
    @Override
    public final void checkForAppUpdate(String appVersion, AppUpdateListener listener) throws RemoteConfigurationInvalidArgumentException {
        AppUpdateRequest request = new AppUpdateRequest();
        request.issuerAppId = this.context.androidContext.getApplicationContext().getPackageName();
        request.clientTwlVersion = this.twlVersion;
        request.clientOsVersion = AppEnvironment.getOsVersion();
        // A null or empty app version leaves the field unset, so the query omits clientAppVersion.
        if (!(appVersion == null || appVersion.isEmpty())) {
            request.clientAppVersion = appVersion;
        }
        BackendSettings settings = this.appInfo;
        AppUpdateService appUpdateService = new AppUpdateService(settings.updateBackend, settings.updateBackendOptions);
        HttpRequestType httpRequestType = HttpRequestType.GET;
        try {
            BackendService client = appUpdateService.client;
            Uri.Builder buildUpon = Uri.parse(RemoteConfigurationConstants.APP_UPDATE_PATH).buildUpon();
            buildUpon.appendQueryParameter("issuerAppId", request.issuerAppId);
            buildUpon.appendQueryParameter("clientTwlVersion", request.clientTwlVersion);
            buildUpon.appendQueryParameter("clientOSName", request.clientOsName);
            if (!(request.clientAppVersion == null || request.clientAppVersion.isEmpty())) {
                buildUpon.appendQueryParameter("clientAppVersion", request.clientAppVersion);
            }
            // The OS version parameter is likewise sent only when it is non-empty.
            if (!(request.clientOsVersion == null || request.clientOsVersion.isEmpty())) {
                buildUpon.appendQueryParameter("clientOSVersion", request.clientOsVersion);
            }
            BackendRequest backendRequest = client.createRequest(buildUpon.build().toString(), httpRequestType, null, null, 0);
            backendRequest.requestWithAuthorization = false;
            AppLog.debug("RemoteConfigurationModule", "Application update request: ", request);
            appUpdateService.client.execute(backendRequest, new AppUpdateResponseHandler(listener));
        } catch (BackendModuleException e2) {
            AppLog.debug("RemoteConfigurationModule", "BE exception while application update request", request);
            listener.onError(new BackendModuleTechnicalErrorLibraryError(e2));
        }
    }

    /**
     * Order matters: the callback is stored first because the listener is notified of the cached
     * config before any fetch starts.
     */
    @Override
    public final void initialize(RemoteConfigurationListener listener) throws RemoteConfigurationInvalidArgumentException {
        this.callback = listener;
        this.lastUpdate = this.prefsHolder.preferences.sharedPreferences.getLong("remoteConfigurationLastUpdate", 0L);
        RemoteConfigurationStore store = this.prefsHolder;
        // Read before the version check; the check below empties it when the stored value is
        // cleared.
        String string = store.preferences.sharedPreferences.getString("twlRemoteConfig", "");
        // No stored preferences version: discard the cached configuration
        if (store.preferences.sharedPreferences.getInt("remoteConfigurationPreferencesVersion", 0) == 0) {
            store.preferences.sharedPreferences.edit().putString("twlRemoteConfig", "").apply();
            store.preferences.sharedPreferences.edit().putLong("remoteConfigurationLastUpdate", 0L).apply();
            string = "";
            this.lastUpdate = 0L;
        }
        // Gson returns null for empty input, so a discarded or absent cache becomes a fresh empty
        // response that is written back with version 22.
        MobileConfigResponse mobileConfigResponse = (MobileConfigResponse) GsonProvider.get().fromJson(string, MobileConfigResponse.class);
        if (mobileConfigResponse == null) {
            mobileConfigResponse = new MobileConfigResponse();
            store.preferences.sharedPreferences.edit().putString("twlRemoteConfig", GsonProvider.get().toJson(mobileConfigResponse)).apply();
            store.preferences.sharedPreferences.edit().putInt("remoteConfigurationPreferencesVersion", 22).apply();
        }
        this.config = mobileConfigResponse;
        AppLog.debug("RemoteConfigurationModule", "Loaded mobile configuration response from preferences, ", this.config);
        // config was just assigned a non-null response, so the listener always hears about the
        // cached state here; a successful fetch later notifies it a second time.
        if (this.config != null) {
            cacheSmartBeacons();
            cacheExperiments();
            this.callback.onConfigurationLoaded();
        }
        AppLog.debug("RemoteConfigurationModule", "Checking if mobile config needs to be updated.");
        // Compares elapsed wall-clock milliseconds; after a reset, lastUpdate is 0, so the elapsed
        // value equals the current epoch time.
        if (System.currentTimeMillis() - this.lastUpdate > RemoteConfigurationConstants.UPDATE_INTERVAL) {
            BackendSettings settings = this.appInfo;
            MobileConfigService configService = new MobileConfigService(settings.mobileConfigBackend);
            AppLog.debug("RemoteConfigurationModule", "Updating mobile config.");
            try {
                MobileDeviceCharacteristics mobileDeviceCharacteristics = new MobileDeviceCharacteristics();
                // Yields text such as "device: X, model: Y, product: Z" built from the Build
                // fields.
                mobileDeviceCharacteristics.deviceCharacteristic = "device: " + Build.DEVICE + ", model: " + Build.MODEL + ", product: " + Build.PRODUCT;
                BackendRequest backendRequest = configService.client.createRequest(RemoteConfigurationConstants.MOBILE_CONFIG_PATH, HttpRequestType.POST, mobileDeviceCharacteristics, null, 0);
                AppLog.debug("RemoteConfigurationModule", "Mobile config request: ", mobileDeviceCharacteristics);
                // This object is the response listener, so the fetched result arrives in onSuccess
                // or onError.
                configService.client.execute(backendRequest, this);
            } catch (BackendModuleException e2) {
                // A request that cannot be created is only logged; the listener keeps the cached
                // config and receives no error.
                AppLog.error("RemoteConfigurationModule", e2, new Object[0]);
            }
        }
    }
}
