/*
 * Lists the user's bank accounts as radio rows and, for the picked one, sends a request that
 * registers it as a financial account. The injected presenter is attached to this view and pushes
 * accounts in through showAccounts. A click disables the add button and calls the backend client
 * reflectively, with this fragment as the callback. onRequestFailed and onRequestSucceeded enable
 * the button again, and onAccountCreated closes the hosting activity with RESULT_OK.
 */
package ch.melrivel.payment.sc.ui.fragments.settings;

import android.app.Activity;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import ch.melrivel.payment.R;
import ch.melrivel.payment.sc.datatransfer.financialaccount.CreateFinancialAccountRequestBody;
import ch.melrivel.payment.sc.datatransfer.financialaccount.CreateFinancialAccountResponseBody;
import ch.melrivel.payment.sc.ui.helpers.FundingRadioViewBase;
import ch.melrivel.payment.sc.ui.helpers.FundingView;
import ch.melrivel.payment.sc.ui.helpers.RegistrationAccountRadioView;
import ch.melrivel.payment.ui.activities.base.contentloading.BaseContentLoaderFragment;
import ch.melrivel.walletapp.lib.modules.backendcommunication.dto.ResponseMetaDTO;

import java.io.Serializable;
import java.util.List;

import javax.inject.Inject;

import common.BankAccount;
import common.BaseContract;
import common.FinancialAccountService;
import common.TwoFactorAuthConfig;

import o.AccountIdentifier;
import o.AddBankAccountSelectionListener;
import o.AddBankAccountContract;
import o.ClassResolver;
import o.ContentLayout;
import kotlin.jvm.internal.Intrinsics;
import o.RequestCallback;

@ContentLayout(R.layout.fragment_settings_add_bank_account)
public class ScSettingsAddBankAccountFragment extends BaseContentLoaderFragment
        implements AddBankAccountContract.View, RequestCallback {

    /**
     * Holds one row per account and the current selection, which onAddAccountClick reads directly.
     */
    @BindView(R.id.accountsContainer)
    public RegistrationAccountRadioView accountsContainer;
    @BindView(R.id.noneAvailableText)
    TextView noneAvailableText;
    @BindView(R.id.addButton)
    public Button addButton;

    @Inject
    public AddBankAccountContract.Presenter presenter;

    /**
     * Supplies the backend client through which the create request is sent.
     */
    @Inject
    public FinancialAccountService financialAccountService;

    @Inject
    public TwoFactorAuthConfig twoFactorAuthenticationFeaturesConfiguration;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // onBaseLayoutInflated attaches the presenter as well, so the presenter gets this view
        // from both lifecycle paths.
        presenter.attachView(this);
    }

    @Override
    public final void onBaseLayoutInflated() {
        presenter.attachView(this);
    }

    @Override
    public final BaseContract.BasePresenter getPresenter() {
        return presenter;
    }

    @Override
    public final void showAccounts(List<BankAccount> financialAccountList, String selectedId) {
        // With an empty list only the placeholder is shown; rows and the selection from an
        // earlier call are removed, so nothing can be submitted.
        if (financialAccountList.isEmpty()) {
            noneAvailableText.setVisibility(View.VISIBLE);
            accountsContainer.removeAllViews();
            accountsContainer.views.clear();
            accountsContainer.selectedItem = null;
            addButton.setEnabled(false);
        } else {
            noneAvailableText.setVisibility(View.GONE);
            // The selection listener is installed again on every non-empty update, before the rows
            // are rebuilt.
            accountsContainer.setOnSelectionChangedListener(new AddBankAccountSelectionListener(this));
            // The views, the account-to-row map and the selection are cleared together, so rows or
            // a selection from an earlier list cannot survive.
            accountsContainer.removeAllViews();
            accountsContainer.views.clear();
            accountsContainer.selectedItem = null;
            for (BankAccount account : financialAccountList) {
                FundingRadioViewBase fundingContainer = accountsContainer;
                // Each row is keyed by its BankAccount in views. That lookup then sets the row's
                // accessibility description, which is joined from IBAN and type.
                String description = FundingView.join(account.iban, account.type);
                fundingContainer.addFundingView(account);
                ((FundingView) fundingContainer.views.get(account)).setRadioContentDescription(description);
            }
        }
    }

    @OnClick(R.id.addButton)
    public void onAddAccountClick() {
        try {
            // The button is disabled first, so a second tap cannot send a duplicate request while
            // this one is pending.
            addButton.setEnabled(false);
            FinancialAccountService financialAccountService = this.financialAccountService;
            BankAccount selectedAccount = (BankAccount) accountsContainer.selectedItem;
            // This throws when no row is selected, so a selection must exist before the button is
            // pressed.
            Intrinsics.checkNotNull(selectedAccount, "");
            Intrinsics.checkNotNull(this, "");
            Object requestClient = financialAccountService.getBackendClient();
            // The id is sent as text inside AccountIdentifier; an id of 42 goes out as "42".
            String accountId = String.valueOf(selectedAccount.id);
            AccountIdentifier accountIdentifier = new AccountIdentifier(accountId);
            Serializable requestBody = (Serializable) new CreateFinancialAccountRequestBody(accountIdentifier);
            try {
                // The slots follow the looked-up method's parameter order: the callback (this
                // fragment), the relative endpoint path, the request body, the response class to
                // parse into, and a null Integer.
                Object[] args = new Object[5];
                args[4] = null;
                args[3] = CreateFinancialAccountResponseBody.class;
                args[2] = requestBody;
                args[1] = "external/users/current/financialaccounts";
                args[0] = this;
                char c = (char) (ExpandableListView.getPackedPositionGroup(0L) + 25724);
                int i = ExpandableListView.getPackedPositionType(0L) + 21;
                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                // The request client class is resolved at runtime and its request method invoked reflectively
                ((Class) ClassResolver.resolve(c, i,
                        (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 1991))
                        .getMethod("extraCallback", RequestCallback.class, String.class,
                        Serializable.class, Class.class, Integer.class).invoke(requestClient, args);
                return;
            } catch (Throwable e) {
                // invoke wraps the target's exception in InvocationTargetException. Rethrowing its
                // cause surfaces the request client's own error, while exceptions without a cause
                // are rethrown unchanged.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
        } catch (Throwable throwable) {
            // The throw keyword is only there for the compiler; sneakyThrow itself raises the
            // original throwable, whether checked or not.
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public void onRequestFailed(Throwable throwable,
                                ResponseMetaDTO responseMetaDTO) {
        // unbind nulls addButton, so a result that arrives after the view is torn down is ignored.
        if (addButton != null) {
            addButton.setEnabled(true);
        }
    }

    @Override
    public void onRequestSucceeded(ResponseMetaDTO responseMetaDTO) {
        if (addButton != null) {
            addButton.setEnabled(true);
        }
    }

    @Override
    public void onAccountCreated(Object receiver,
                                 ResponseMetaDTO responseMetaDTO) {
        // getActivity is null once the fragment is detached, and the result is then dropped. The
        // receiver and metadata are not read.
        Activity activity = getActivity();
        if (activity != null) {
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        // The cast to the type parameter is unchecked and erased, so nothing is converted. The
        // declared return exists only so callers can write throw sneakyThrow(...).
        throw (T) throwable;
    }
}
