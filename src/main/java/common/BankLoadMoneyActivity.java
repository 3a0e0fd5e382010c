/*
 * Hosts BankLoadMoneyFragment in an activity that reports itself as not flagged and has no label.
 * Once the parent onCreate has run, it calls forwardTo with an intent for NextStepActivity.
 */
package common;

import android.content.Intent;
import android.os.Bundle;

import ch.melrivel.payment.ui.activities.loadmoney.load.BankLoadMoneyFragment;

@HostedFragment(fragmentClass = BankLoadMoneyFragment.class)
public class BankLoadMoneyActivity extends FragmentHostActivity {
    @Override
    public final boolean isFlagged() {
        return false;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        forwardTo(new Intent(this, NextStepActivity.class));
    }

    @Override
    public final String getLabel() {
        return null;
    }
}
