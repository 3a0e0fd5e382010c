/*
 * Shows the screen for activating a loyalty card as the view half of a presenter pair: it reads a
 * Loyalty from its arguments, attaches it with itself to the injected presenter, and from then on
 * does what the presenter asks through the View methods, such as showing the card number,
 * valid-thru, PIN and scan fields, setting hints, errors and texts, and opening dialogs, the
 * scanner, links or the card list. Text watchers pass each edit of these fields back to the
 * presenter. Resume, pause and destroy are forwarded so the presenter can follow the lifecycle.
 */
package ch.melrivel.payment.ui.activities.loyaltycards;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import ch.melrivel.payment.R;
import ch.melrivel.payment.business.wallet.Loyalty;
import ch.melrivel.payment.ui.activities.base.BaseActivity;
import ch.melrivel.payment.ui.activities.loyaltycards.details.LoyaltyCardScannerFragment;
import ch.melrivel.payment.ui.fragments.BaseFragment;

import com.google.android.material.textfield.TextInputLayout;

import dagger.Lazy;

import javax.inject.Inject;

import o.LoyaltyCardActivateClickListener;
import common.BaseIntentHelper;
import o.ContentLayout;
import common.CustomTabController;
import common.DialogHelper;
import o.LoyaltyCardRefresher;
import common.KeyboardHelper;
import common.LoyaltyCardActivateContract;
import common.Logger;
import common.PermissionHandler;
import common.PinFocusListener;
import common.PinIconClickListener;
import common.RationaleDialogBuilder;
import common.ScanInputClickListener;
import common.ShowScannerRunnable;
import common.TextViewHelper;
import common.TextWatcherAdapter;
import common.LoyaltyCardLinkClickListener;
import kotlin.jvm.internal.Intrinsics;

@ContentLayout(layoutRes = R.layout.fragment_loyalty_card_activate)
public class LoyaltyCardActivateFragment extends BaseFragment implements LoyaltyCardActivateContract.View {

    /**
     * Bundle key for the Loyalty argument; newInstance and onViewCreated both use this key, so
     * they always agree on it.
     */
    private final static String LOYALTY_KEY = Loyalty.class.getName();

    /**
     * Stores the Loyalty as a serializable argument, so it is restored with the fragment's
     * arguments when the system recreates the fragment.
     */
    public static LoyaltyCardActivateFragment newInstance(Loyalty loyalty) {
        LoyaltyCardActivateFragment fragment = new LoyaltyCardActivateFragment();
        Bundle args = new Bundle();
        args.putSerializable(LOYALTY_KEY, loyalty);
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * Public so ActivateEventListener can call the presenter directly from outside the fragment.
     */
    @Inject
    public LoyaltyCardActivateContract.Presenter presenter;

    /**
     * Wrapped in Lazy, so the DialogHelper is only created on the first get(), which happens in
     * showErrorDialog.
     */
    @Inject
    public Lazy<DialogHelper> dialogHelperLazy;

    @Inject
    public KeyboardHelper keyboardHelper;

    @Inject
    public TextViewHelper textViewHelper;

    /**
     * Used by openScanner to post the scanner display instead of running it inside the current
     * call.
     */
    @Inject
    public Handler handler;

    @Inject
    public PermissionHandler permissionHandler;

    @Inject
    public CustomTabController customTabController;

    @Inject
    public RationaleDialogBuilder rationaleDialogBuilder;

    @Inject
    public BaseIntentHelper baseIntentHelper;

    /**
     * These views are filled in by LoyaltyCardActivateFragment_ViewBinding and set back to null by
     * its unbind, so they may only be used while the fragment's view exists.
     */
    @BindView(R.id.loyaltyCardInputContainer)
    View loyaltyCardInputContainer;

    @BindView(R.id.loyaltyCardInput)
    TextInputLayout loyaltyCardInput;

    @BindView(R.id.loyaltyCardValidThruInputContainer)
    View loyaltyCardValidThruInputContainer;

    @BindView(R.id.loyaltyCardValidThruInput)
    TextInputLayout loyaltyCardValidThruInput;

    @BindView(R.id.loyalty_card_activate_tv_url)
    TextView tvUrl;

    @BindView(R.id.loyalty_card_activate_tv_card_number)
    TextView tvActivateCardNumber;

    @BindView(R.id.loyalty_card_activate_tv_validthru)
    TextView tvCardValidThru;

    @BindView(R.id.loyalty_card_activate_button)
    Button activateButton;

    @BindView(R.id.loyaltyCardPinInputContainer)
    View loyaltyCardPinInputContainer;

    @BindView(R.id.loyaltyCardPinInput)
    TextInputLayout loyaltyCardPinInput;

    @BindView(R.id.loyalty_card_activate_scan)
    TextView loyaltyActivateScanInputField;

    @BindView(R.id.loyalty_card_activate_desc_title)
    TextView loyaltyActivateTitle;

    @BindView(R.id.loyalty_card_activate_desc_text)
    TextView loyaltyActivateText;


    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Without arguments or a Loyalty the method returns early: the presenter is never attached
        // and the activate button gets no click listener, so the screen stays inert.
        final Bundle args = getArguments();
        if (args == null) {
            Logger.error("UI", "Arguments were null, this should not have happened");
            return;
        }
        final Loyalty loyalty = (Loyalty) args.get(LOYALTY_KEY);
        if (loyalty == null) {
            Logger.error("UI", "Loyalty from arguments was null, this should not have happened");
            return;
        }

        // The presenter is attached before the click listener is set, so any click already finds a
        // presenter that holds its Loyalty and view.
        presenter.attachView(loyalty, this);

        activateButton.setOnClickListener(new LoyaltyCardActivateClickListener(this));
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.onResume();
    }

    @Override
    public void onPause() {
        // The presenter hears of the pause before the base class, mirroring onResume, where it
        // hears of the resume after.
        presenter.onPause();
        super.onPause();
    }

    @Override
    public void onDestroy() {
        presenter.onDestroy();
        super.onDestroy();
    }

    @Override
    public void setCardNumberHint(final String hint) {
        loyaltyCardInput.setHint(hint);
    }

    @Override
    public void initCardNumberInput(final boolean isCardNumberEditable) {
        // Only the non-editable case changes the input type, to plain text; otherwise the layout's
        // own input type stays. In both cases every edit of the text goes to the presenter.
        if(!isCardNumberEditable) {
            loyaltyCardInput.getEditText().setInputType(InputType.TYPE_CLASS_TEXT);
        }
        loyaltyCardInput.getEditText().addTextChangedListener(new TextWatcherAdapter() {

            @Override
            public void afterTextChanged(Editable s) {
                presenter.onCardNumberChanged(s.toString());
            }
        });
    }

    @Override
    public void setCardNumberError(final String error) {
        loyaltyCardInput.setError(error);
    }

    @Override
    public void clearCardNumberError() {
        // Turns the layout's error display off instead of setting an empty message.
        loyaltyCardInput.setErrorEnabled(false);
    }

    @Override
    public void initValidThruWatcher() {
        loyaltyCardValidThruInput.getEditText().addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void afterTextChanged(Editable s) {
                presenter.onValidThruChanged(s.toString());
            }
        });
    }

    @Override
    public void showValidThruHint(final String hint) {
        // Making the container visible here means the valid-thru field appears the first time the
        // presenter supplies a hint.
        loyaltyCardValidThruInputContainer.setVisibility(View.VISIBLE);
        loyaltyCardValidThruInput.setHint(hint);
    }

    @Override
    public void setValidThruError(final String error) {
        loyaltyCardValidThruInput.setError(error);
    }

    @Override
    public void setValidThruText(final String text) {
        // A null text would fail at text.length() on the next line.
        loyaltyCardValidThruInput.getEditText().setText(text);
        // Typing goes on after the text, not at its start where setText leaves the cursor.
        loyaltyCardValidThruInput.getEditText().setSelection(text.length());
    }

    @Override
    public void moveValidThruCursor() {
        // Puts the cursor at offset 3 of the valid-thru text; the text must hold at least three
        // characters, or setSelection throws an IndexOutOfBoundsException.
        loyaltyCardValidThruInput.getEditText().setSelection(3);
    }

    @Override
    public void showCardNumberInput() {
        loyaltyCardInputContainer.setVisibility(View.VISIBLE);
    }
    @Override
    public void setActivateEnabled(final boolean enabled) {
        activateButton.setEnabled(enabled);
    }

    @Override
    public void showDialog(final Dialog dialog) {
        // Nothing is shown when the context is not a BaseActivity, which includes a null context
        // while the fragment is detached; showProgress and hideProgress behave the same way.
        if (getContext() instanceof BaseActivity) {
            ((BaseActivity) getContext()).presentDialog(dialog);
        }
    }

    @Override
    public void showProgress() {
        if (getContext() instanceof BaseActivity) {
            ((BaseActivity) getContext()).showLoading();
        }
    }

    @Override
    public void hideProgress() {
        if (getContext() instanceof BaseActivity) {
            ((BaseActivity) getContext()).hideLoading();
        }
    }

    @Override
    public void setPinVisible(final boolean isVisible) {
        // GONE rather than INVISIBLE, so the hidden PIN field takes no space in the layout.
        loyaltyCardPinInputContainer.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setPinHint(final String text) {
        loyaltyCardPinInput.setHint(text);
    }

    @Override
    public void setPinInputType(final int inputType) {
        loyaltyCardPinInput.getEditText().setInputType(inputType);
    }

    @Override
    public void setPinFilters(final InputFilter[] filters) {
        // setFilters replaces any filters set before, including those from the layout.
        loyaltyCardPinInput.getEditText().setFilters(filters);
    }

    @Override
    public void initPinValidation() {
        // The PIN field can carry two watchers, this one reporting onPinChanged and the one from
        // initPinInput reporting onSecurityCodeChanged; every edit reaches each watcher that was
        // added, and calling an init method again adds another.
        loyaltyCardPinInput.getEditText().addTextChangedListener(new TextWatcherAdapter() {

            @Override
            public void afterTextChanged(final Editable s) {
                presenter.onPinChanged(s.toString());
            }
        });
    }

    @Override
    public void initPinInput() {
        // Clicks on the end icon and focus changes go to listeners built with this fragment,
        // alongside the text watcher below.
        loyaltyCardPinInput.setEndIconOnClickListener(new PinIconClickListener(this));

        loyaltyCardPinInput.getEditText().setOnFocusChangeListener(new PinFocusListener(this));

        loyaltyCardPinInput.getEditText().addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void afterTextChanged(final Editable s) {
                presenter.onSecurityCodeChanged(s.toString());
            }
        });
    }

    @Override
    public void showScanInput(final String scanText) {
        loyaltyActivateScanInputField.setVisibility(View.VISIBLE);

        // A null scanText keeps whatever hint the field already has.
        if (scanText != null) {
            loyaltyActivateScanInputField.setHint(scanText);
        }

        // Relative bounds put the camera icon on the end side: on the right in left-to-right
        // layouts and on the left in right-to-left ones.
        loyaltyActivateScanInputField.setCompoundDrawablesRelativeWithIntrinsicBounds(
                null, null, ContextCompat.getDrawable(getContext(), R.drawable.button_camera), null);

        loyaltyActivateScanInputField.setOnClickListener(new ScanInputClickListener(this));
    }

    @Override
    public void openScanner(final Loyalty loyalty) {
        // The scanner fragment gets the same Loyalty. The runnable that shows it is posted to the
        // handler, so it runs only after the current call returns.
        LoyaltyCardScannerFragment fragment = LoyaltyCardScannerFragment.newInstance(loyalty);
        final ShowScannerRunnable showScannerRunnable = new ShowScannerRunnable(this, fragment);
        handler.post(showScannerRunnable);
    }

    @Override
    public void setScanText(final CharSequence cardText) {
        loyaltyActivateScanInputField.setText(cardText);
    }

    @Override
    public void showErrorDialog(final int textResource) {
        // The keyboard is hidden before the isAdded check, so it closes even when the fragment is
        // detached and no dialog follows.
        KeyboardHelper.hideKeyboard(loyaltyCardValidThruInput.getEditText());

        if (!isAdded()) { return; }

        // The title is empty and the only button text comes from resources; a LoyaltyCardRefresher
        // built with this fragment goes to the dialog along with it.
        dialogHelperLazy.get().showDialog(getContext(), "", getString(textResource), getString(R.string.pkapp_Notifications_inapp_systemalert_03_6_btn),
            new LoyaltyCardRefresher(this));
    }

    @Override
    public void setDescriptionText(final String descriptionText) {
        loyaltyActivateText.setText(descriptionText);
    }

    @Override
    public void setTitleText(final String titleText) {
        loyaltyActivateTitle.setText(titleText);
    }

    @Override
    public void showPermissionRationale() {
        // Skipped while detached, because there is then no context to show the dialog in.
        if(getContext() != null)
            rationaleDialogBuilder.show(getContext());
    }

    @Override
    public void showUrl(final String text, final String url) {

        // checkNotNull throws a NullPointerException for a null view or text, instead of failing
        // later inside SpannableString.
        Intrinsics.checkNotNull(tvUrl, "");
        Intrinsics.checkNotNull(text, "");
        final SpannableString spanUnderline = new SpannableString(text);
        // The underline covers the whole text: for "Terms" the span runs from 0 to 5.
        spanUnderline.setSpan(new UnderlineSpan(), 0, spanUnderline.length(), 0);

        tvUrl.setText(spanUnderline);

        tvUrl.setVisibility(View.VISIBLE);
        // The url is held by the click listener, not by the view.
        tvUrl.setOnClickListener(new LoyaltyCardLinkClickListener(this, url));
    }

    @Override
    public void openUrl(final String url) {
        Intrinsics.checkNotNull(url, "");
        // Uri.parse does not check the format, so a malformed url is passed on to the tab
        // controller as it is.
        final Uri uri = Uri.parse(url);
        Intrinsics.checkNotNullExpressionValue(uri, "");
        customTabController.openUrl(uri);
    }

    @Override
    public void navigateToLoyaltyCards() {
        // With CLEAR_TOP, activities above an existing LoyaltyCardsActivity in the task are
        // finished instead of a new copy being stacked on top of this screen.
        final Intent intent = new Intent(getActivity(), LoyaltyCardsActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // The key is a plain string literal, so it must match the reading side exactly.
        intent.putExtra("NavigationBaseActivity.isNav", true);
        startActivity(intent);
    }

    @Override
    public String getScreenName() {
        // Tracking is on for this screen and its name comes from the presenter, while
        // LoyaltyCardsActivity turns tracking off for itself.
        return presenter.getScreenName();
    }

    @Override
    public boolean isTrackingEnabled() {
        return true;
    }

}
