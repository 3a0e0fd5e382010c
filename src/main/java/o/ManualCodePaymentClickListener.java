package o;

import android.view.View;

import ch.melrivel.payment.ui.activities.payment.type.fragments.ManualCodePaymentTypeFragment;

/**
 * Forwards each click to the fragment's presenter as the confirmation of the typed code, as
 * the fragment's code button does.
 */
public final class ManualCodePaymentClickListener implements View.OnClickListener{

    private ManualCodePaymentTypeFragment fragment;

    @Override
    public final void onClick(View View){
        fragment.presenter.onCodeConfirmed();
    }

    public ManualCodePaymentClickListener(ManualCodePaymentTypeFragment manualCodePaymentTypeFragment){
        this.fragment = manualCodePaymentTypeFragment;
    }
}
