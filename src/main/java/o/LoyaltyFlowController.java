/*
 * Routes the merchant loyalty flow for one activity scope by forwarding navigation decisions to a
 * view held in a mutable field. The view starts as an EmptyLoyaltyView, so calls made before
 * attachment reach a placeholder. The three-argument onNavigationEvent replaces that placeholder
 * with the real view. Later calls choose which screen the view shows, based on the response flags,
 * the intent redirect extra or the loyalty program type. Adding a card first records an "add"
 * action through the injected ActionLogger and then tells the view.
 */
package o;

import android.content.Intent;
import android.os.Bundle;

import ch.melrivel.injection.annotation.scope.ActivityScoped;
import ch.melrivel.payment.business.wallet.Loyalty;
import ch.melrivel.scheme.sdk.model.LoyaltyProgramType;
import ch.melrivel.scheme.sdk.model.MerchantLoyaltyResponse;

import javax.inject.Inject;

@ActivityScoped
public class LoyaltyFlowController implements LoyaltyFlowContract.onNavigationEvent {
    @Override
    public final void onNavigationEvent(Object data) {
        // The argument must be a MerchantLoyaltyResponse, or the cast throws ClassCastException.
        MerchantLoyaltyResponse merchantLoyaltyResponse = (MerchantLoyaltyResponse) data;
        Loyalty loyalty = new Loyalty(merchantLoyaltyResponse, null);
        // When the response asks to skip the program presentation screen, the view gets the skip
        // path and the method returns. Otherwise it falls through to the presentation path below.
        if (merchantLoyaltyResponse.skipProgramPresentationScreen) {
            view.ICustomTabsCallback(loyalty);
            return;
        }
        view.onMessageChannelReady(loyalty);
    }

    @Inject
    public LoyaltyFlowController(ActionLogger storeLoyaltyCardUseCase) {
        this.store = storeLoyaltyCardUseCase;
        // This placeholder only covers calls made before the view is attached; it is not the view
        // that is shown.
        this.view = new EmptyLoyaltyView();
    }

    private final ActionLogger store;
    private LoyaltyFlowContract.onMessageChannelReady view;

    @Override
    public final void onNavigationEvent(LoyaltyFlowContract.onMessageChannelReady v,
                                        Intent intent, Bundle savedInstanceState) {
        // The view must be stored before any callback below, because every later controller call
        // goes through this field.
        view = v;
        v.ICustomTabsCallback();
        // A restored activity keeps the screen it already shows, so the redirect logic runs only
        // on a first launch.
        if (savedInstanceState != null) {
            return;
        }
        // The constant is compared first, so a missing extra (null) goes to the default branch
        // instead of throwing.
        if ("LoyaltyCardsActivity.toAvailable".equals(intent.getStringExtra("LoyaltyCardsActivity.extraRedirect"))) {
            v.extraCallback();
            return;
        }
        v.ICustomTabsCallback$Default();
    }

    @Override
    public final void extraCallbackWithResult() {
        // The action is logged before the view is notified, so the log entry exists even if the
        // view call throws.
        this.store.ICustomTabsCallback("add",
                this.view);
        this.view.extraCallback();
    }

    @Override
    public final void onMessageChannelReady() {
        // The view's boolean answer picks one of two view paths; the controller itself keeps no
        // state for this choice.
        if (this.view.onNavigationEvent()) {
            this.view.extraCallbackWithResult();
        } else {
            this.view.onMessageChannelReady();
        }
    }

    @Override
    public final void extraCallbackWithResult(Loyalty loyalty, LoyaltyProgramType loyaltyProgramType) {
        // Barcode programs go to the view's barcode path; every other program type, including
        // null, takes the else path.
        if (loyaltyProgramType == LoyaltyProgramType.BARCODE) {
            this.view.onNavigationEvent(loyalty);
        } else {
            this.view.extraCallbackWithResult(loyalty);
        }
    }

    @Override
    public final void extraCallbackWithResult(Loyalty loyalty) {
        this.view.ICustomTabsCallback(loyalty);
    }
}
