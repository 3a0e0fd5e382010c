/*
 * Selection widget for registration accounts that shows each account's title and either its lock
 * status text or its description.
 */
package ch.melrivel.payment.sc.ui.helpers;

import android.content.Context;
import android.util.AttributeSet;

import ch.melrivel.payment.sc.datatransfer.financialaccount.LockStatus;

import shared.RegistrationAccount;

/**
 * Selection widget for registration accounts.
 */
public class RegistrationAccountRadioView extends FundingRadioViewBase<RegistrationAccount> {

    public RegistrationAccountRadioView(Context context) {
        super(context);
    }

    public RegistrationAccountRadioView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RegistrationAccountRadioView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Unlike the account branch of the funding-source widget, this sets no details visibility,
     * icon or accessibility label.
     */
    @Override
    final void bindView(FundingView fundingView, RegistrationAccount item) {
        fundingView.setTitle(item.title);
        fundingView.setLockStatus(LockStatus.fromValue(item.lockStatusValue),
                item.description);
    }
}
