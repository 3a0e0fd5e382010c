/*
 * Fragment for the bank deregistration screen, acting as the passive view for
 * BankDeregistrationContract.Presenter. The presenter is attached in onAttach and started once the
 * base layout is inflated, so it can call back into showTitle, showIban and the dialog methods.
 * Clicks on the lock icon and the deregistration button go back to the presenter. A confirmed
 * dialog calls onDeregistrationConfirmed. close() finishes the host activity.
 */
package ch.melrivel.payment.ui.activities.loadmoney.deregistration;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import ch.melrivel.payment.R;
import ch.melrivel.payment.ui.activities.base.BaseActivity;
import ch.melrivel.payment.ui.activities.base.contentloading.BaseContentLoaderFragment;
import ch.melrivel.payment.ui.activities.navigation.NavigationBaseActivity;

import com.google.android.material.textfield.TextInputLayout;

import javax.inject.Inject;

import common.BankDeregistrationContract;
import common.BaseContract;
import o.ContentLayout;

@ContentLayout(layoutId = R.layout.fragment_bank_deregistration)
public class BankDeregistrationFragment extends BaseContentLoaderFragment implements BankDeregistrationContract.View {

    /**
     * Injected presenter that drives this view; getPresenter hands it to the base fragment.
     */
    @Inject
    public BankDeregistrationContract.Presenter presenter;
    @BindView(R.id.ibanTitle)
    TextView ibanTitle;
    @BindView(R.id.ibanContainer)
    View ibanContainer;
    @BindView(R.id.ibanInput)
    TextInputLayout ibanInput;
    @BindView(R.id.ibanLock)
    ImageView ibanLock;
    @BindView(R.id.deregistrationButton)
    Button deregistrationButton;

    @Override
    public BaseContract.BasePresenter getPresenter() {
        return presenter;
    }

    /**
     * Listeners are wired before start(), so the buttons already forward to the presenter when it
     * begins updating the view.
     */
    @Override
    public void onBaseLayoutInflated() {
        setupViews();
        presenter.start();
    }

    @Override
    public void showTitle(String title) {
        // The title is applied only when the host is a NavigationBaseActivity. The toolbar text
        // view is optional and is skipped if absent, while setTitle is always called on that host.
        if (getContext() instanceof NavigationBaseActivity) {
            NavigationBaseActivity baseActivity = (NavigationBaseActivity) getContext();
            TextView textView = baseActivity.findViewById(R.id.toolbarTitleText);
            if (textView != null) {
                textView.setText(title);
            }
            baseActivity.setTitle(title);
        }
    }


    @Override
    public void close() {
        // Does nothing when the context is not a BaseActivity, for example when the fragment is
        // detached and getContext() is null.
        if (getContext() instanceof BaseActivity) {
            ((BaseActivity) getContext()).finish();
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Attached here rather than in onBaseLayoutInflated, which only starts the presenter and so
        // relies on this having run first.
        this.presenter.attachView(this);
    }

    /**
     * Needs the bound views, so it must run after layout inflation and binding; otherwise ibanLock
     * or deregistrationButton would be null.
     */
    public void setupViews() {
        ibanLock.setOnClickListener((v) -> presenter.onIbanLockClicked());
        deregistrationButton.setOnClickListener((v) -> presenter.onDeregistrationClicked());
    }

    @Override
    public void showDeregistrationConfirmation() {
        // Asks for confirmation before deregistering. Only the supplied callback forwards to the
        // presenter, and the trailing null passes no handler for the other choice.
        dialogHelperLazy.get().showDialog(getContext(),
                contextWrapper.getString(R.string.pkapp_b_LSV_Angaben_Detailview_1_Header),
                contextWrapper.getString(R.string.pkapp_b_LSV_Angaben_Detailview_2_Ft),
                contextWrapper.getString(R.string.pkapp_b_LSV_Angaben_Detailview_4_Bt),
                contextWrapper.getString(R.string.pkapp_b_LSV_Angaben_Detailview_3_Bt),
                () -> presenter.onDeregistrationConfirmed(),
                null
        );
    }

    @Override
    public void showLockedInfo(String iban) {
        // The IBAN is shown as the text between the locked-state title and the explanatory
        // message.
        String title = contextWrapper.getString(R.string.pkapp_Notifications_inapp_systemalert_01_16);
        String message = contextWrapper.getString(R.string.pkapp_inappalert_locked_4);
        dialogHelperLazy.get().showInfoDialog(getContext(),
                title,
                iban,
                message,
                null
        );
    }

    @Override
    public void showErrorDialog() {
        // Generic error dialog with no title; the two strings fill the message and the button
        // slots that follow.
        dialogHelperLazy.get().showInfoDialog(getContext(),
                null,
                contextWrapper.getString(R.string.pkapp_Notifications_inapp_systemalert_03_14),
                contextWrapper.getString(R.string.pkapp_Notifications_inapp_systemalert_03_15),
                null
        );
    }

    @Override
    public void showIban(String iban) {
        // Makes the IBAN title, lock icon and container visible before filling the field, so the
        // section appears once the presenter supplies an IBAN.
        ibanTitle.setVisibility(View.VISIBLE);
        ibanLock.setVisibility(View.VISIBLE);
        ibanContainer.setVisibility(View.VISIBLE);
        ibanInput.getEditText().setText(iban);
    }
}
