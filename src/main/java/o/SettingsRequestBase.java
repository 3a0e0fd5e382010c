/*
 * Base for settings requests that report to a SettingsCallback and act as the raw service
 * callback. A success is cast to P2PSettingsResponse and passed to onResult, and errors go to
 * postError. deliverError forwards an error to the callback's onError.
 */
package o;

import android.os.Handler;

import ch.melrivel.scheme.sdk.model.P2PSettingsResponse;
import ch.melrivel.walletapp.lib.commons.errors.ModuleError;

public abstract class SettingsRequestBase extends HandlerRequest<SettingsCallback> implements ResultCallback {
    final P2PServiceClient service;

    SettingsRequestBase(Handler handler, Object obj, SettingsCallback settingsCallback, P2PServiceClient serviceClient) {
        super(handler, obj, settingsCallback);
        this.service = serviceClient;
    }

    @Override
    public final void deliverError(ModuleError moduleError, Object... objArr) {
        ((SettingsCallback) this.callback).onError(moduleError);
    }

    @Override
    public final void onSuccess(Object obj) {
        // Unchecked cast: a result of any other type throws ClassCastException here rather than
        // reaching the callback.
        P2PSettingsResponse p2PSettingsResponse = (P2PSettingsResponse) obj;
        ((SettingsCallback) this.callback).onResult(p2PSettingsResponse);
    }

    @Override
    public final void onError(ModuleError moduleError) {
        postError(moduleError);
    }
}
