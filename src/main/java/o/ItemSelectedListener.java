/*
 * Groups two listener contracts: one is told about a selection and receives a result listener, and
 * the other receives an account limits response body.
 */
package o;

import ch.melrivel.payment.sc.datatransfer.financialaccount.AccountLimitsResponseBody;

public interface ItemSelectedListener {
    interface SelectedListener extends ViewState.StateListener {
        void onSelected(ItemSelectedListener.ResultListener listener);
    }

    interface ResultListener extends LogoProvider.LogoListener, ViewState.StateCallback {
        void onResult(AccountLimitsResponseBody responseBody);
    }
}
