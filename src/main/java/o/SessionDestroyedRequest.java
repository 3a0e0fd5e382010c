package o;

import android.os.Handler;

import ch.melrivel.walletapp.lib.modules.p2pservice.P2PModuleException;

public final class SessionDestroyedRequest extends SettingsRequestBase {
    public SessionDestroyedRequest(Handler handler, Object obj, SettingsCallback settingsCallback, P2PServiceClient serviceClient) {
        super(handler, obj, settingsCallback, serviceClient);
    }

    @Override
    public final void execute() {
        // Asks the service whether the session was destroyed. A module failure at call time goes
        // to onModuleError.
        try {
            this.service.fetchSessionDestroyed(this);
        } catch (P2PModuleException e) {
            this.callback.onModuleError(e);
        }
    }
}
