package o;

import android.view.View;

import ch.melrivel.payment.ui.activities.payment.type.fragments.ManualCodePaymentTypeFragment;

/**
 * Forwards each click to the fragment's static handleClick, passing the fragment given at
 * construction.
 */
public final class ManualCodePaymentClickListener implements View.OnClickListener{

    private ManualCodePaymentTypeFragment fragment;

    @Override
    public final void onClick(View View){
        ManualCodePaymentTypeFragment.handleClick(fragment);
    }

    public ManualCodePaymentClickListener(ManualCodePaymentTypeFragment manualCodePaymentTypeFragment){
        this.fragment = manualCodePaymentTypeFragment;
    }
}
