package o;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import ch.melrivel.payment.ui.activities.onboarding.fragments.BaseRegistrationFragment;

/**
 * The keyboard's done action on a registration step's field: it goes on as the next button does,
 * while that button is enabled.
 */
public final class EditorActionListener implements TextView.OnEditorActionListener {
    private final BaseRegistrationFragment fragment;

    public EditorActionListener(BaseRegistrationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE && fragment.continueButtons != null
                && fragment.continueButtons.getBtnPrimary().isEnabled()) {
            fragment.onNext();
            return true;
        }
        return false;
    }
}
