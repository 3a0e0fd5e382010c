/*
 * Drives the detail screen of a person-to-person money order, either a send or a request.
 * showOrderDetails picks a title from the order type, then maps the order state to one view method
 * and stamps it with the formatted modification time. When a view is tagged for cancel-send,
 * cancel-request or remind, a click opens a confirmation dialog. The dialog's Runnable starts a
 * confirm method, and that method passes an action object to the auth manager's onNavigationEvent.
 * handleSendCanceled, handleRequestCanceled and handleReminderSent hide the progress indicator and
 * show the outcome, and only the two cancel handlers reload orders first.
 */
package o;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import ch.bcv.melrivel.R;
import ch.melrivel.payment.dataaccess.contacts.dto.ContactDetailsDto;
import ch.melrivel.scheme.sdk.model.OrderState;
import ch.melrivel.scheme.sdk.model.OrderType;

public abstract class BaseP2pRequestPresenter<T extends P2pDetailContract.DetailView> extends BaseTransactionDetailPresenter<T> implements P2pDetailContract.Presenter {
    /**
     * Passes every dependency to the base presenter. The base takes the contact name resolver
     * first and the error message resolver third, the reverse of this constructor's order.
     */
    public BaseP2pRequestPresenter(ErrorMessageResolver errorMessageResolver, OrderStateHelper orderStateHelper, ContactNameResolver contactNameResolver, AuthManager authManager, OrderRepository orderRepository, BalanceRepository balanceRepository, Object obj, TrackingService trackingService, SchedulerProvider schedulerProvider, OrdersSyncHandler ordersSyncHandler, Handler handler) {
        super(contactNameResolver, orderStateHelper, errorMessageResolver, authManager, orderRepository, balanceRepository, obj, trackingService, schedulerProvider, ordersSyncHandler, handler);
    }

    /**
     * Overrides the base onDestroy with an empty body and no super call, so no base teardown runs
     * through this presenter.
     */
    @Override
    public void onDestroy() {
    }

    /**
     * Dispatches on the clicked view's tag string, and a view with any other tag is ignored. Each
     * branch only opens a dialog and hands it a Runnable that starts the matching confirm method.
     */
    @Override
    public void onClick(View view) {
        // Calling equals on the literal means a view with no tag matches no branch instead of
        // throwing.
        if ("confirm_cancel_send".equals(view.getTag())) {
            ((P2pDetailContract.DetailView) this.presenterView).showConfirmationDialog(view.getContext().getString(R.string.pkapp_P2P_Detailansicht_geld_senden_nicht_TW_user_zurueckziehen_a), view.getContext().getString(R.string.pkapp_P2P_Detailansicht_geld_senden_nicht_TW_user_zurueckziehen_b), view.getContext().getString(R.string.pkapp_P2P_Detailansicht_geld_senden_nicht_TW_user_zurueckziehen_c), view.getContext().getString(R.string.pkapp_P2P_Detailansicht_geld_senden_nicht_TW_user_zurueckziehen_d), new Runnable() {
                @Override
                public final void run() {
                    BaseP2pRequestPresenter.this.confirmCancelSend();
                }
            }, null);
        } else if ("confirm_cancel".equals(view.getTag())) {
            ((P2pDetailContract.DetailView) this.presenterView).showConfirmationDialog(view.getContext().getString(R.string.pkapp_P2P_Detailansicht_forderung_an_andere_ausstehend_a), StringResources.getString(R.string.pkapp_P2P_Detailansicht_forderung_an_andere_ausstehend_b), StringResources.getString(R.string.pkapp_P2P_Detailansicht_forderung_an_andere_ausstehend_c), StringResources.getString(R.string.pkapp_P2P_Detailansicht_forderung_an_andere_ausstehend_d), new Runnable() {
                @Override
                public final void run() {
                    BaseP2pRequestPresenter.this.confirmCancelRequest();
                }
            }, null);
        } else if ("confirm_remind".equals(view.getTag())) {
            // Falls back to the formatted mobile number when no contact name is known
            String recipientName;
            String recipientMobileNr = this.order.p2pRecipientMobileNr;
            // With no recipient number, null becomes the format argument of the reminder message.
            if (recipientMobileNr == null) {
                recipientName = null;
            } else {
                // The callback is built around the same resolver that performs the lookup.
                recipientName = this.contactNameResolver.resolveName(recipientMobileNr, new ContactNameCallback(this.contactNameResolver));
                if (recipientName == null) {
                    recipientName = PhoneNumberFormatter.format(recipientMobileNr);
                }
            }
            ((P2pDetailContract.DetailView) this.presenterView).showConfirmationDialog(StringResources.getString(R.string.pkapp_P2P_Detailansicht_forderung_an_andere_erneut_auffordern_systemalert_1), TextFormatter.format(StringResources.getString(R.string.pkapp_P2P_Detailansicht_forderung_an_andere_erneut_auffordern_systemalert_2), new Object[]{recipientName}), StringResources.getString(R.string.pkapp_P2P_Detailansicht_forderung_an_andere_erneut_auffordern_systemalert_3), StringResources.getString(R.string.pkapp_P2P_Detailansicht_forderung_an_andere_erneut_auffordern_systemalert_4), new Runnable() {
                @Override
                public final void run() {
                    BaseP2pRequestPresenter.this.confirmRemind();
                }
            }, null);
        }
    }

    // The auth manager's onNavigationEvent(Runnable) is resolved and invoked through reflection
    void confirmCancelSend() {
        try {
            AuthManager manager = this.authManager;
            CancelSendAction action = new CancelSendAction(this);
            try {
                // The argument array holds the single Runnable parameter of the reflectively
                // invoked method.
                Object[] args = {action};
                ((Class) ClassResolver.resolve((char) ((ViewConfiguration.getEdgeSlop() >> 16) + 29060), (ViewConfiguration.getWindowTouchSlop() >> 8) + 32, (ViewConfiguration.getTouchSlop() >> 8) + 2012)).getMethod("onNavigationEvent", Runnable.class).invoke(manager, args);
            } catch (Throwable e) {
                // Reflective invoke wraps an exception thrown by the target, so the cause, when
                // present, is rethrown to surface the original failure, and otherwise the caught
                // throwable itself.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
        } catch (Throwable throwable) {
            // Any throwable, checked ones included, leaves this method unchanged and undeclared.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Follows the same reflective route and unwrapping as confirmCancelSend, handing over a
     * CancelRequestAction bound to this presenter.
     */
    void confirmCancelRequest() {
        try {
            AuthManager manager = this.authManager;
            CancelRequestAction action = new CancelRequestAction(this);
            try {
                Object[] args = {action};
                ((Class) ClassResolver.resolve((char) (29059 - (byte) KeyEvent.getModifierMetaStateMask()), Drawable.resolveOpacity(0, 0) + 32, ExpandableListView.getPackedPositionChild(0L) + 2013)).getMethod("onNavigationEvent", Runnable.class).invoke(manager, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Follows the same route again, handing over a RemindAction bound to this presenter.
     */
    void confirmRemind() {
        try {
            AuthManager manager = this.authManager;
            RemindAction action = new RemindAction(this);
            try {
                Object[] args = {action};
                char c = (char) (29060 - View.MeasureSpec.makeMeasureSpec(0, 0));
                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                ((Class) ClassResolver.resolve(c, 33 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1), (KeyEvent.getMaxKeyCode() >> 16) + 2012)).getMethod("onNavigationEvent", Runnable.class).invoke(manager, args);
            } catch (Throwable e) {
                // Unwraps the reflective exception here in the same way as in the cancel methods.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Returns null while no order is held. Otherwise it looks up the contact by the recipient
     * mobile number together with the receiver name.
     */
    @Override
    protected final ContactDetailsDto findContactDetails() {
        if (this.order == null) {
            return null;
        }
        return lookupContactDetails(this.order.p2pRecipientMobileNr, this.order.p2pReceiverName);
    }

    /**
     * Reads this.order without a null check, unlike findContactDetails. Only P2P_REQUEST_MONEY
     * gets the request title, and every other type gets the other title.
     */
    @Override
    public final void showOrderDetails() {
        OrderState orderState = this.order.orderState;
        OrderType orderType = this.order.orderType;
        if (orderType == OrderType.P2P_REQUEST_MONEY) {
            ((P2pDetailContract.DetailView) this.presenterView).setScreenTitle(R.string.pkapp_se_16_1);
        } else {
            ((P2pDetailContract.DetailView) this.presenterView).setScreenTitle(R.string.pkapp_se_40_1);
        }
        ((P2pDetailContract.DetailView) this.presenterView).showAmount(AmountFormatter.format(this.order.requestedAmount, true));
        ((P2pDetailContract.DetailView) this.presenterView).showInitiateMessage(this.order.p2pInitiateMessage);
        // The contact block is filled between the initiate and reply messages, from the whole
        // order.
        showContact(this.order);
        ((P2pDetailContract.DetailView) this.presenterView).showReplyMessage(this.order.p2pReplyMessage);
        // This one formatted modification time is passed to whichever status method is chosen
        // below.
        String date = DateFormatter.formatDateTime(this.order.ctlModTs);
        // The state checks are ordered, so a state matching two helpers shows only the first. A
        // state matching none leaves the status untouched, as does any type other than send or
        // request.
        if (orderType == OrderType.P2P_SEND_MONEY) {
            // Send orders know five outcomes, and failed and errored states share one view.
            if (OrderStateHelper.isCompleted(orderState)) {
                ((P2pDetailContract.DetailView) this.presenterView).showSendCompleted(date);
            } else if (OrderStateHelper.isAwaitingRecipient(orderState)) {
                ((P2pDetailContract.DetailView) this.presenterView).showSendAwaitingRecipient(date);
            } else if (OrderStateHelper.isFailed(orderState) || OrderStateHelper.isErrored(orderState)) {
                ((P2pDetailContract.DetailView) this.presenterView).showSendFailed(date);
            } else if (OrderStateHelper.isCanceled(orderState)) {
                ((P2pDetailContract.DetailView) this.presenterView).showSendCanceled(date);
            } else if (OrderStateHelper.isExpired(orderState)) {
                ((P2pDetailContract.DetailView) this.presenterView).showSendExpired(date);
            }
        } else if (orderType == OrderType.P2P_REQUEST_MONEY) {
            // Request orders add processing, declined, reminded, pending or open, and rejected to
            // the send outcomes. Pending and open share one view.
            if (OrderStateHelper.isCompleted(orderState)) {
                ((P2pDetailContract.DetailView) this.presenterView).showRequestCompleted(date);
            } else if (OrderStateHelper.isProcessing(orderState)) {
                ((P2pDetailContract.DetailView) this.presenterView).showRequestProcessing(date, StringResources.getString(R.string.pkapp_se_52_8));
            } else if (OrderStateHelper.isFailed(orderState) || OrderStateHelper.isErrored(orderState)) {
                ((P2pDetailContract.DetailView) this.presenterView).showRequestFailed(date);
            } else if (OrderStateHelper.isDeclined(orderState)) {
                ((P2pDetailContract.DetailView) this.presenterView).showRequestDeclined(date);
            } else if (OrderStateHelper.isCanceled(orderState)) {
                ((P2pDetailContract.DetailView) this.presenterView).showRequestCanceled(date);
            } else if (OrderStateHelper.isExpired(orderState)) {
                ((P2pDetailContract.DetailView) this.presenterView).showRequestExpired(date);
            } else if (OrderStateHelper.isReminded(orderState)) {
                ((P2pDetailContract.DetailView) this.presenterView).showRequestReminded(date, StringResources.getString(R.string.pkapp_transactionDetailP2PRequestMoney_confirmationReminded_beneficiary));
            } else if (OrderStateHelper.isPending(orderState) || OrderStateHelper.isOpen(orderState)) {
                ((P2pDetailContract.DetailView) this.presenterView).showRequestPending(date);
            } else if (OrderStateHelper.isRejected(orderState)) {
                ((P2pDetailContract.DetailView) this.presenterView).showRequestRejected(date);
            }
        }
    }

    /**
     * Reloads orders before updating the view. The withdrawn state is then shown without a date.
     */
    final void handleSendCanceled() {
        AppLog.debug("TransactionsAndBalanceUpdateService", "Cancel send, getting orders");
        reloadOrders();
        ((P2pDetailContract.DetailView) this.presenterView).hideProgress();
        ((P2pDetailContract.DetailView) this.presenterView).showSendWithdrawn();
    }

    /**
     * Shows the canceled status dated with the ctlModTs of the order held when this line runs.
     */
    final void handleRequestCanceled() {
        AppLog.debug("TransactionsAndBalanceUpdateService", "Cancel request, getting orders");
        reloadOrders();
        ((P2pDetailContract.DetailView) this.presenterView).hideProgress();
        ((P2pDetailContract.DetailView) this.presenterView).showRequestCanceled(DateFormatter.formatDateTime(this.order.ctlModTs));
    }

    /**
     * Unlike the cancel handlers, this handler does not reload orders, and it reuses the reminded
     * status shown by showOrderDetails.
     */
    final void handleReminderSent() {
        ((P2pDetailContract.DetailView) this.presenterView).hideProgress();
        ((P2pDetailContract.DetailView) this.presenterView).showRequestReminded(DateFormatter.formatDateTime(this.order.ctlModTs), StringResources.getString(R.string.pkapp_transactionDetailP2PRequestMoney_confirmationReminded_beneficiary));
    }

    /**
     * The bubble comes from the payment module's R class, not from the app R class imported above.
     */
    @Override
    protected int getBubbleDrawable() {
        return ch.melrivel.payment.R.drawable.tw_sendempf_bubble1;
    }

    /**
     * The unchecked cast to the inferred type parameter lets a checked throwable escape without a
     * throws clause. The method never returns normally, and the RuntimeException return type only
     * lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
