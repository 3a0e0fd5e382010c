/*
 * Starts loading one loyalty program on a background path. run shows the request's loading view,
 * gets a client from a service registry fetched reflectively from the module's service, and posts
 * a ProgramLoadTask onto the module's handler. The task carries the module's executor, a
 * LoyaltyModuleCallback, the program UUID, the request reference and the two strings given at
 * construction. If a LoyaltyModuleException arises while the client is fetched, it is logged and
 * passed to the callback, and no task is posted.
 */
package app;

import android.graphics.Color;
import android.os.Handler;
import android.text.AndroidCharacter;
import android.text.TextUtils;

import ch.melrivel.walletapp.lib.modules.loyalty.LoyaltyModuleException;

import java.util.UUID;

public final class LoyaltyProgramLoader implements Runnable {
    private LoyaltyRequest holder;
    private String label;
    private String tag;

    /**
     * The second argument becomes tag and the third becomes label; ProgramLoadTask receives them
     * in that order, tag before label.
     */
    public LoyaltyProgramLoader(LoyaltyRequest holder, String str, String str2) {
        this.holder = holder;
        this.tag = str;
        this.label = str2;
    }

    @Override
    public final void run() {
        try {
            LoyaltyRequest request = this.holder;
            String tag = this.tag;
            String label = this.label;
            request.view.showLoading();
            LoyaltyModule module = request.module;
            UUID programUuid = request.program.programUuid;
            String reference = request.reference;
            ProgramChecks.check(programUuid, "");
            LoyaltyCallback callback = (LoyaltyCallback) new LoyaltyModuleCallback(module);
            LoyaltyClient client;
            try {
                Object service = module.service;
                ServiceRegistry registry;
                try {
                    // the registry is obtained through a class resolved at runtime
                    registry = (ServiceRegistry) ((Class) ClassResolver.resolve((char) (AndroidCharacter.getMirror('0')
                            - 48), TextUtils.lastIndexOf("", '0', 0, 0) + 41, Color.rgb(0, 0, 0) + 16782004))
                            .getMethod("onMessageChannelReady", null).invoke(service, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // The client is whatever registry.services maps from the key at index 10 of
                // ServiceRegistry.keys, cast to LoyaltyClient.
                client = (LoyaltyClient) registry.services.get(ServiceRegistry.keys[10]);
            } catch (LoyaltyModuleException ex) {
                AppLog.error("business", (Throwable) ex, new Object[0]);
                callback.onError(ex);
                return;
            }
            Handler handler = module.handler;
            Object executor = module.executor;
            LoyaltyTask task = new ProgramLoadTask(handler, executor, callback, client, programUuid,
                    reference, tag, label);
            // active is set before posting; execute then runs later on the handler's thread, not
            // inside this run call.
            task.active = true;
            task.handler.post(task::execute);
        } catch (Throwable thrown) {
            // Any other failure leaves run unwrapped through the same erased-cast rethrow.
            throw rethrow(thrown);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
