/*
 * Background task that performs one loyalty action for a UUID and three string arguments, passing
 * itself as the listener, and relays the result to ResultCallbacks. Success is forwarded as is and
 * failures go through the base task's handleError. Errors with extra arguments become a retry
 * request. A module exception thrown by the call itself is reported as a failure without logging.
 */
package o;

import android.os.Handler;

import ch.melrivel.scheme.sdk.model.MerchantLoyaltyResponse;
import ch.melrivel.walletapp.lib.commons.errors.ModuleError;
import ch.melrivel.walletapp.lib.modules.loyalty.LoyaltyModuleException;

import java.util.UUID;

public final class LoyaltyRegisterTask extends BaseTask<ResultCallbacks> implements TaskResultListener
{
    private final LoyaltyAction action;
    private final String firstArg;
    private final String secondArg;
    private final String thirdArg;
    private final UUID uuid;
    
    public LoyaltyRegisterTask(final Handler handler, final Object o, final ResultCallbacks resultCallbacks, final LoyaltyAction action, final UUID uuid, final String firstArg, final String secondArg, final String thirdArg) {
        super(handler, o, resultCallbacks);
        this.action = action;
        this.uuid = uuid;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
    }
    
    @Override
    public void onError(final ModuleError error, final Object... array) {
        // Unlike onFailure, this path hands the error to the caller as a retry request instead of
        // running the base handling.
        this.callbacks.onRetry(error);
    }
    
    @Override
    public void onFailure(final ModuleError moduleError) {
        this.handleError(moduleError, new Object[0]);
    }
    
    @Override
    public void onSuccess(final MerchantLoyaltyResponse merchantLoyaltyResponse) {
        this.callbacks.onSuccess(merchantLoyaltyResponse);
    }
    
    @Override
    public void run() {
        try {
            this.action.perform(this.uuid, this.firstArg, this.secondArg, this.thirdArg, this);
        }
        catch (LoyaltyModuleException ex) {
            this.callbacks.onFailure(ex);
        }
    }
}
