/*
 * Fragment for loading money from a bank account, acting as the view for
 * BankLoadMoneyContract.Presenter. After the layout is inflated it registers listeners and
 * attaches the presenter, which then reads and writes the amount, toggles errors, the banner and
 * the prefinanced message, and requests result screens. Success and partial success open
 * ResultActivity for result with request code 38; a confirmed result closes this screen through
 * onActivityResult. The timeout warning and the deregistration screen are started without
 * expecting a result. Amount listeners are added in setupListeners and removed in onDestroyView.
 */
package ch.melrivel.payment.ui.activities.loadmoney.load;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import ch.melrivel.payment.R;
import ch.melrivel.payment.ui.activities.base.contentloading.BaseContentLoaderFragment;
import ch.melrivel.payment.ui.activities.loadmoney.deregistration.BankDeregistrationActivity;
import ch.melrivel.payment.ui.activities.navigation.NavigationBaseActivity;
import ch.melrivel.payment.ui.components.amountfields.AmountTextInputEditText;
import ch.melrivel.scheme.sdk.model.AssetType;

import com.google.android.material.textfield.TextInputLayout;

import java.util.UUID;

import javax.inject.Inject;

import common.AmountFormattedListener;
import common.AnalyticsDialogListener;
import common.AnalyticsService;
import common.AnalyticsTracking;
import common.BankLoadMoneyContract;
import common.BaseContract;
import common.DialogBuilder;
import o.ContentLayout;
import common.ImageLoaderFactory;
import common.LoadMoneyIntentHelper;
import common.OnInputFormattedListener;
import common.SimpleTextWatcher;

import o.IntentFactory;
import o.ResultActivity;

/**
 * Unlike the deregistration screen, this one attaches the presenter in onBaseLayoutInflated, not
 * onAttach.
 */
@ContentLayout(layoutId = R.layout.fragment_load_money_lsv)
public class BankLoadMoneyFragment extends BaseContentLoaderFragment implements BankLoadMoneyContract.View {
    @BindView(R.id.iv_lsv_light_bank_banner)
    ImageView bankBanner;
    @BindView(R.id.amountInput)
    TextInputLayout amountInput;
    @BindView(R.id.load_money_lsv_prefinanced_message)
    TextView prefinancedMessageTextView;
    @BindView(R.id.amount)
    public AmountTextInputEditText amount;
    @BindView(R.id.load_money_lsv_btn_settings)
    Button deregistrationScreenButton;
    @BindView(R.id.load_money_lsv_btn_submit)
    public Button loadButton;
    @BindView(R.id.change_layout)
    public RelativeLayout baseLayout;

    @Inject
    public BankLoadMoneyContract.Presenter presenter;
    @Inject
    public ImageLoaderFactory imageLoaderFactory;
    @Inject
    public LoadMoneyIntentHelper loadMoneyIntentHelper;
    @Inject
    public AnalyticsService analyticsService;

    /**
     * Created once per fragment instance and added to the amount field; it is the same object that
     * onDestroyView removes.
     */
    private OnInputFormattedListener amountFormatListener = new AmountFormattedListener(this);

    /**
     * Clears the amount error on any text change, so an error set by the presenter disappears as
     * soon as the user edits.
     */
    private TextWatcher amountWatcher = new SimpleTextWatcher() {
        @Override
        public void afterTextChanged(Editable s) {
            // Edits arriving while the fragment is not added are ignored, so the bound layout is
            // not touched then.
            if (!isAdded()) {
                return;
            }
            amountInput.setErrorEnabled(false);
        }
    };

    @Override
    public BaseContract.BasePresenter getPresenter() {
        return presenter;
    }

    /**
     * Always reports true.
     */
    public boolean dialogOnDismiss() {
        return true;
    }

    @Override
    public void onBaseLayoutInflated() {
        // Listeners are registered before the presenter attaches, so input and clicks are already
        // routed when the presenter starts working with the view.
        setupListeners();
        presenter.attachView(this);
    }

    @Override
    public void close() {
        // A detached fragment has no activity, so close() does nothing in that case.
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    @Override
    public void showTitle(String title) {
        // Updates the toolbar text, if that view exists, and the activity title, but only under a
        // NavigationBaseActivity host.
        if (getActivity() instanceof NavigationBaseActivity) {
            NavigationBaseActivity activity = (NavigationBaseActivity) getActivity();
            TextView textView = activity.findViewById(R.id.toolbarTitleText);
            if (textView != null) {
                textView.setText(title);
            }
            activity.setTitle(title);
        }
    }

    @Override
    public String getAmount() {
        // Returns null instead of throwing when the field has no Editable; otherwise returns the
        // raw text as typed or formatted.
        Editable inputValue = amount.getText();
        return inputValue == null ? null : inputValue.toString();
    }

    @Override
    public void setAmount(String amount) {
        this.amount.setText(amount);
    }

    @Override
    public void onDestroyView() {
        // The null check covers a view that was never bound. Listeners are removed before the base
        // teardown so they are no longer registered on the field once this fragment releases its
        // view.
        if (amount != null) {
            amount.removeOnInputFormattedListener(amountFormatListener);
            amount.removeTextChangedListener(amountWatcher);
        }
        super.onDestroyView();
    }

    public void setupListeners() {
        loadButton.setOnClickListener((v) -> presenter.onLoadClicked());
        deregistrationScreenButton.setOnClickListener((v) -> presenter.onDeregistrationScreenClicked());
        // Adding here and removing in onDestroyView must stay paired; adding them again without
        // removal would register them twice.
        amount.addOnInputFormattedListener(amountFormatListener);
        amount.addTextChangedListener(amountWatcher);
    }

    @Override
    public void showSuccess(String validUntil) {
        // validUntil becomes the result screen's title. Request code 38 ties the returned result
        // to onActivityResult, which closes this screen on RESULT_OK.
        Intent intent = IntentFactory.newIntent();
        intent.setClass(loadMoneyIntentHelper.context, ResultActivity.class);
        intent.putExtra("ResultActivityTitle", validUntil);
        intent.putExtra("ResultActivityButton",
                loadMoneyIntentHelper.contextWrapper.getString(R.string.pkapp_commonScannerTopupSuccessScreen_button_confirm));
        intent.putExtra("ResultActivityAnalyticsScreenName", "/success");
        intent.putExtra("ResultActivityAnalyticsInjectSuffix", true);
        startActivityForResult(intent, 38);
    }

    @Override
    public void showPartialSuccess() {
        String title = loadMoneyIntentHelper.contextWrapper.getString(R.string.pkapp_Notifications_inapp_systemalert_03_8);
        String button = loadMoneyIntentHelper.contextWrapper.getString(R.string.pkapp_Notifications_inapp_systemalert_03_9);
        Intent intent = IntentFactory.newIntent();
        intent.setClass(loadMoneyIntentHelper.context, ResultActivity.class);
        intent.putExtra("ResultActivityWarningPartialSuccess", true);
        intent.putExtra("ResultActivityTitle", title);
        intent.putExtra("ResultActivityButton", button);
        startActivityForResult(intent, 38);
    }

    @Override
    public void showAmountError(String text) {
        amountInput.setError(text);
    }

    @Override
    public void clearAmountError() {
        amountInput.setErrorEnabled(false);
    }

    @Override
    public void openDeregistration() {
        Intent intent = IntentFactory.newIntent();
        intent.setClass(loadMoneyIntentHelper.context, BankDeregistrationActivity.class);
        startActivity(intent);
    }

    @Override
    public void showLoadingDialog() {
        // Tracks an empty screen name first, then sets the dialog's own path and analytics
        // listener. The host cast is unconditional, so this requires a NavigationBaseActivity
        // host.
        DialogBuilder builder = new DialogBuilder(getActivity(), R.layout.dialog_loading_duration_warning);
        AnalyticsTracking.trackScreen(analyticsService, "");
        builder.setScreenPath("/commonLoader");
        builder.setListener(new AnalyticsDialogListener(analyticsService));
        NavigationBaseActivity host = (NavigationBaseActivity) getActivity();
        host.presentDialog(builder.build(host.getStepCount()));
    }

    @Override
    public void disableLoadButton() {
        loadButton.setEnabled(false);
    }

    @Override
    public void showBankBanner(UUID bankId) {
        // The image loader is created for this fragment and loads the bank's banner asset by id
        // into the bound ImageView.
        imageLoaderFactory.create(this).loadAsset(AssetType.BANNER, bankId, bankBanner);
    }

    @Override
    public void hideBankBanner() {
        bankBanner.setVisibility(View.GONE);
    }

    @Override
    public void showTimeoutWarning() {
        // Started with startActivity instead of for a result, so onActivityResult does not close
        // this screen after the timeout warning.
        Intent intent = IntentFactory.newIntent();
        intent.setClass(loadMoneyIntentHelper.context, ResultActivity.class);
        intent.putExtra("ResultActivityWarningTimeout", true);
        intent.putExtra("ResultActivityTitle",
                loadMoneyIntentHelper.contextWrapper.getString(R.string.pkapp_topupCredit_text_checkStatementEntries));
        startActivity(intent);
    }

    @Override
    public void hidePrefinancedMessage() {
        prefinancedMessageTextView.setVisibility(View.GONE);
    }

    @Override
    public void showPrefinancedMessage(String message) {
        prefinancedMessageTextView.setText(message);
        prefinancedMessageTextView.setVisibility(View.VISIBLE);
    }

    @Override
    public String getScreenName() {
        // The screen name comes from the presenter rather than from this fragment.
        return presenter.getScreenName();
    }

    // Closes this screen once the result screen started with request code 38 was confirmed.
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any other request code, a non-OK result or a missing activity leaves the screen open.
        if (requestCode == 38
                && resultCode == Activity.RESULT_OK && getActivity() != null) {
            getActivity().finish();
        }
    }
}
