/*
 * Runnable that restores a pending payment: it logs the restore action, gets a payment component
 * from the controller's provider through a reflective call, and passes the payment info and
 * session callback to the pending-payment service in that component's registry. A module error
 * meaning a payment is already in progress is dropped; other module errors go to the controller's
 * error handler, and any other throwable is rethrown unchecked.
 */
package o;

import android.graphics.Color;
import android.view.View;
import android.view.ViewConfiguration;

import ch.melrivel.payment.business.google.firebase.analytics.enums.PaymentAction;
import ch.melrivel.walletapp.lib.modules.payment.PaymentInfo;
import ch.melrivel.walletapp.lib.modules.payment.PaymentModuleException;
import ch.melrivel.walletapp.lib.modules.payment.implementation.errors.PaymentError;

public final class PendingPaymentRestorer implements Runnable {

    private PaymentUiController uiOptions;
    private PaymentInfo paymentInfo;

    public PendingPaymentRestorer(PaymentUiController uiOptions, PaymentInfo paymentInfo) {
        this.uiOptions = uiOptions;
        this.paymentInfo = paymentInfo;
    }

    @Override
    public final void run() {
        try {
            PaymentUiController uiOptions = this.uiOptions;
            PaymentInfo paymentInfo = this.paymentInfo;
            uiOptions.analytics.trackAction(PaymentAction.RESTORE_PENDING_PAYMENT);
            try {
                Object provider = uiOptions.paymentComponentProvider;
                PaymentComponent component;
                try {
                    // The target class is resolved at runtime, and its no-argument
                    // onMessageChannelReady method is invoked on the provider; the result is cast
                    // to the component.
                    component = (PaymentComponent) ((Class) ClassResolver.resolve((char) View.resolveSize(0, 0), 40 - (ViewConfiguration.getEdgeSlop() >> 16), Color.green(0) + 4788)).getMethod("onMessageChannelReady", null).invoke(provider, null);
                } catch (Throwable e) {
                    // unwrap the exception thrown by the reflectively invoked method
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                ((PendingPaymentService) component.registry.get(PaymentComponent.KEYS[0])).restore(paymentInfo, uiOptions.session.callback);
            } catch (PaymentModuleException e) {
                // A payment already in progress is not treated as an error, so the run ends with
                // nothing reported.
                if ("PaymentModule.exception.paymentInProgress".equals(e.getErrorCode()))
                    return;
                // Any other module error is wrapped in a general PaymentError and reported against
                // the same payment info.
                PaymentError paymentError = new PaymentError("PaymentModule.error.generalError", ".error.generalError", e);
                uiOptions.errorHandler.handlePaymentError(paymentInfo, paymentError);
            }
        } catch (Throwable thrown) {
            // rethrow lets checked throwables, including a cause unwrapped above, leave run()
            // unchanged even though run() declares none.
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable without having to declare it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the throwable is thrown as it is; the
        // RuntimeException return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
