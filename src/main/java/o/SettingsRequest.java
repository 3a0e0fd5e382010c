package o;

import android.os.Handler;

import ch.melrivel.walletapp.lib.modules.p2pservice.P2PModuleException;

public final class SettingsRequest extends SettingsRequestBase {
    public SettingsRequest(Handler handler, Object obj, SettingsCallback settingsCallback, P2PServiceClient serviceClient) {
        super(handler, obj, settingsCallback, serviceClient);
    }

    @Override
    public final void execute() {
        // Fetches settings. A module failure at call time goes to onModuleError, not onError.
        try {
            this.service.fetchSettings(this);
        } catch (P2PModuleException e) {
            this.callback.onModuleError(e);
        }
    }
}
