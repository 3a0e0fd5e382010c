/*
 * Drives the add-loyalty-card form: attach reads the chosen program and configures the view's
 * number input, the credential or expiry input, length filter, labels and info link. Each input
 * callback updates validity flags, and applyState turns them into the submit button's enabled
 * state, which canSubmit mirrors. onNextClicked passes either the credential or the expiry text to
 * submit, which registers a backend callback that handles cancel, failure and success, then hands
 * a SaveCardRunnable to authManager. attach must run first, because most other methods dereference
 * loyaltyProgram, which only attach sets.
 */
package o;

import android.text.InputFilter;
import android.text.InputType;

import ch.bcv.melrivel.R;
import ch.melrivel.injection.annotation.scope.ActivityScoped;
import ch.melrivel.payment.business.wallet.Loyalty;
import ch.melrivel.scheme.sdk.model.LoyaltyCredentialType;
import ch.melrivel.scheme.sdk.model.LoyaltyProgramType;
import ch.melrivel.scheme.sdk.model.MerchantLoyaltyResponse;
import ch.melrivel.walletapp.lib.modules.backendcommunication.errors.business.BackendModuleBusinessError;

import javax.inject.Inject;

/**
 * Until attach replaces it, view is a NoOpAddLoyaltyCardView instance, so view calls made before
 * attach go to that object and not to null.
 */
@ActivityScoped
public class AddLoyaltyCardPresenter implements AddLoyaltyCardContract.Presenter {

    final ResourceProvider resources;
    private final Navigator navigator;
    private final AuthManager authManager;
    private final BackendClient backend;

    MerchantLoyaltyResponse loyaltyProgram; // the program being added
    /**
     * attach copies loyalty.loyaltySubscription into this only while it is null, so a response
     * kept from an earlier attach survives; reset sets it back to null.
     */
    private MerchantLoyaltyResponse loyaltyResponse; // the response we are building
    /**
     * Written both by validateFormattedNumber, from the response, and by onProgramNumberChanged,
     * from the cleaned user input; whichever ran last wins.
     */
    String programNumber;
    /**
     * Set only when the program number has at least 12 characters; onCredentialEntered requires it
     * to be non-null and non-empty for barcode programs.
     */
    private CharSequence formattedNumber;
    AddLoyaltyCardContract.View view = new NoOpAddLoyaltyCardView();

    /**
     * Both bounds stay 0 unless attach finds a NUMERIC or ALPHANUMERIC credential with the
     * matching size given; with maxLength 0, any non-empty credential is out of range.
     */
    private int minLength;
    private int maxLength;

    private boolean programNumberValid;
    private boolean credentialReady;
    private boolean lengthInRange;
    private boolean expiryValid;
    private boolean canSubmit;
    /**
     * Set when the backend reports a business error, and cleared along with the view's error on
     * the next number or credential input.
     */
    private boolean pendingBusinessError;

    private String credentialInput;
    /**
     * Starts empty rather than null, so the length comparison in onExpiryChanged works on the
     * first keystroke.
     */
    private String expiryInput = "";

    @Inject
    public AddLoyaltyCardPresenter(final ResourceProvider resources,
                                   final Navigator navigator,
                                   final AuthManager authManager,
                                   final BackendClient backend) {
        this.resources = resources;
        this.navigator = navigator;
        this.authManager = authManager;
        this.backend = backend;
    }

    @Override
    public final void attach(final Loyalty loyalty, final AddLoyaltyCardContract.View view) {
        this.view = view;
        loyaltyProgram = loyalty.loyaltyProgram;
        // Keeps a response already held, for example one made by buildResponse, instead of
        // overwriting it.
        if (loyaltyResponse == null)
            loyaltyResponse = loyalty.loyaltySubscription;

        final String programTitle = loyaltyProgram.programTitle;
        final LoyaltyProgramType programType = loyaltyProgram.programType;

        // Program types outside these three leave the number input as it is.
        if (LoyaltyProgramType.BARCODE.equals(programType)) {
            final String addLoyaltyInputLabel = loyaltyProgram.addLoyaltyInputLabel;
            view.setBarcodeLabel(addLoyaltyInputLabel);
            view.showBarcodeInput();
        } else if (LoyaltyProgramType.ALPHANUMERIC.equals(programType)) {
            view.clearNumberInput();
            view.setNumericKeyboard(false);
        } else if (LoyaltyProgramType.NUMERIC.equals(programType)) {
            view.clearNumberInput();
            view.setNumericKeyboard(true);
        }

        final LoyaltyCredentialType credentialType = loyaltyProgram.credentialType;

        if (credentialType != null) {
            final InputFilter[] filterForCredential;

            // Used as the length filter whenever credentialSizeMax is absent, and also for NONE
            // and VALIDTHRU credentials, which never change it.
            int credentialSize = 100;
            if (LoyaltyCredentialType.NONE.equals(credentialType)) {
                view.setCredentialVisible(false);

            } else if (LoyaltyCredentialType.NUMERIC.equals(credentialType)) {
                view.setCredentialVisible(true);
                view.setCredentialInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);

                if (loyaltyProgram.addLoyaltyCredentialLabel != null)
                    view.setCredentialLabel(loyaltyProgram.addLoyaltyCredentialLabel);
                if (loyaltyProgram.credentialSizeMax != null)
                    credentialSize = loyaltyProgram.credentialSizeMax;
                if (loyaltyProgram.credentialSizeMin != null)
                    minLength = loyaltyProgram.credentialSizeMin;
                if (loyaltyProgram.credentialSizeMax != null)
                    maxLength = loyaltyProgram.credentialSizeMax;
                view.refreshCredentialInput();
                // A numeric credential counts as ready even when no sizes are given, so applyState
                // then needs lengthInRange or expiryValid before submit can be enabled.
                credentialReady = true;

            } else if (LoyaltyCredentialType.ALPHANUMERIC.equals(credentialType)) {
                view.setCredentialVisible(true);
                view.setCredentialInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);

                if (loyaltyProgram.addLoyaltyCredentialLabel != null)
                    view.setCredentialLabel(loyaltyProgram.addLoyaltyCredentialLabel);
                if (loyaltyProgram.credentialSizeMax != null)
                    credentialSize = loyaltyProgram.credentialSizeMax;
                if (loyaltyProgram.credentialSizeMin != null)
                    minLength = loyaltyProgram.credentialSizeMin;
                if (loyaltyProgram.credentialSizeMax != null)
                    maxLength = loyaltyProgram.credentialSizeMax;
                // Unlike the numeric case, readiness needs both bounds positive; with min 4 and
                // max missing, credentialReady stays false and applyState ignores the credential.
                credentialReady = minLength > 0 && maxLength > 0;
                view.refreshCredentialInput();

            } else if (LoyaltyCredentialType.VALIDTHRU.equals(credentialType)) {
                if (loyaltyProgram.addLoyaltyCredentialLabel != null)
                    view.setExpiryLabel(loyaltyProgram.addLoyaltyCredentialLabel);
                view.showExpiryInput();
                credentialReady = true;
            }

            // Applied for every non-null credential type, including NONE, where the field is
            // hidden.
            filterForCredential = new InputFilter[]{
                    new InputFilter.LengthFilter(credentialSize),
            };
            view.setCredentialFilters(filterForCredential);

        } else {
            view.setCredentialVisible(false);
        }

        if (loyaltyProgram.addLoyaltyText != null)
            view.setDescription(loyaltyProgram.addLoyaltyText);

        if (loyaltyProgram.addLoyaltyTitle != null)
            view.setTitle(loyaltyProgram.addLoyaltyTitle);

        if (loyaltyProgram.addLoyaltyInputLabel != null)
            view.setNumberLabel(loyaltyProgram.addLoyaltyInputLabel);

        // The link is shown only when both its label and its URL are present.
        if (loyaltyProgram.programInfoUrl != null && loyaltyProgram.programInfoUrlLabel != null) {
            view.setInfoLink(loyaltyProgram.programInfoUrlLabel, loyaltyProgram.programInfoUrl);
        }
    }

    @Override
    public final void onRefreshRequested() {
        validateFormattedNumber();
    }


    @Override
    public final void reset() {
        // Clearing the response lets the next attach take the subscription again; the validity
        // flags are cleared without updating the view.
        loyaltyResponse = null;
        programNumberValid = false;
        canSubmit = false;
    }

    @Override
    public final void buildResponse() {
        // Builds a response only if submit was enabled; otherwise the previous response, possibly
        // null, is kept.
        if (programNumber != null && programNumber.length() >= minLength && canSubmit) {
            loyaltyResponse = new MerchantLoyaltyResponse();
            loyaltyResponse.programUuid = loyaltyProgram.programUuid;
            loyaltyResponse.programNumber = programNumber;
            loyaltyResponse.programLogoUuid = loyaltyProgram.programLogoUuid;
        }
    }

    /**
     * Only ever enables submit and never disables it; if the response has no number or one shorter
     * than 12 characters, the view is left untouched.
     */
    private void validateFormattedNumber() {
        if (loyaltyProgram != null && loyaltyResponse != null) {
            programNumber = loyaltyResponse.programNumber;
            // Example: "1234567890123" becomes "1234 5678 9012 3"; a number of exactly 12
            // characters ends in a trailing space.
            if (programNumber != null && programNumber.length() >= 12) {
                // group the number in blocks of four digits
                formattedNumber = programNumber.subSequence(0, 4) + " " +
                        programNumber.subSequence(4, 8) + " " +
                        programNumber.subSequence(8, 12) + " " +
                        programNumber.subSequence(12, programNumber.length());
                view.setNumberText(formattedNumber);

                if (LoyaltyCredentialType.NONE.equals(loyaltyProgram.credentialType)) {
                    canSubmit = true;
                    view.setSubmitEnabled(true);
                } else if (credentialInput != null && credentialInput.length() >= minLength) {
                    canSubmit = true;
                    view.setSubmitEnabled(true);
                }
            }
        }
    }

    @Override
    public final void onNextClicked() {
        // Expiry programs send the expiry text; every other credential type, NONE included, sends
        // credentialInput, which may be null.
        if (LoyaltyCredentialType.VALIDTHRU.equals(loyaltyProgram.credentialType)) {
            submit(expiryInput);
        } else {
            submit(credentialInput);
        }
    }

    @Override
    public final void onViewShown() {
        view.refreshForm();
    }

    @Override
    public final void onSaveClicked() {
        final Loyalty result;
        // The Loyalty is created with a null subscription, so the view receives only the program.
        result = new Loyalty(
                loyaltyProgram,
                null
        );
        view.showLoyalty(result);
    }

    @Override
    public final void onProgramNumberChanged(final String input) {
        // only letters and numbers are allowed
        final String cleanInput = input.replaceAll("[^a-zA-Z0-9]+", "");

        programNumber = cleanInput;
        // programNumberSize is unboxed for the comparison, so a size of 8 accepts exactly eight
        // cleaned characters.
        programNumberValid = loyaltyProgram.programNumberSize == null || // allow free-form input
                loyaltyProgram.programNumberSize == cleanInput.length();
        applyState();

        // The error shown after a failed save is cleared as soon as the user edits the number.
        if (pendingBusinessError) {
            view.clearError();
            pendingBusinessError = false;
        }
    }

    @Override
    public final void onExpiryChanged(final String input) {
        // Puts the slash back after the month wherever it is missing. For example, "123/" and
        // "123" are rewritten to "12/3"; the view hands the new text back to this method.
        if (input.length() > 2) {
            // Returns without storing expiryInput or updating validity; the rewritten text comes
            // back through this method and is handled then.
            if (input.indexOf('/') != 2) {
                String inputStripped = input.replace("/", "");
                view.setExpiryText(inputStripped.substring(0, 2) + "/" + inputStripped.substring(2));
                return;
            }
        } else if (input.length() == 2 && expiryInput.length() < input.length()) {
            view.setExpiryText(input + "/");
            view.moveToExpiryYear();
        }

        // Example: "13/25" fails the month check and disables submit; "09/25" passes and defers to
        // applyState.
        if (input.length() == 5 && input.charAt(2) == '/') {
            final int monthPortion = Integer.parseInt(input.substring(0, 2));
            if (monthPortion > 12) {
                // invalid month
                expiryValid = false;
                canSubmit = false;
                view.setSubmitEnabled(false);

            } else {
                // valid month
                expiryValid = true;
                // applyState still requires a valid program number, so a valid expiry alone does
                // not enable submit.
                applyState();
            }
        } else {
            expiryValid = false;
            canSubmit = false;
            view.setSubmitEnabled(false);
        }

        // Kept so the next call can tell typing forward from deleting.
        expiryInput = input;
    }

    @Override
    public final void onCredentialChanged(final String input) {
        final int length = input.length();
        credentialInput = input;
        // Example: with min 4 and max 6, "12345" is in range and "1234567" is not.
        lengthInRange = minLength <= length && length <= maxLength;
        applyState();
    }

    @Override
    public final void onLoyaltyRefreshed(final Loyalty loyalty) {
        // Replaces the response outright, even with null, before reformatting.
        loyaltyResponse = loyalty.loyaltySubscription;
        validateFormattedNumber();
    }

    @Override
    public final void onHelpClicked() {
        view.showHelp();
    }

    @Override
    public final void onPinUrlClicked() {
        final String url;
        if (loyaltyProgram.programPinUrl != null) {
            url = loyaltyProgram.programPinUrl;
        } else {
            // Fallback used when the program supplies no PIN URL.
            url = "https://payapp.example";
        }
        view.openUrl(url);
    }

    @Override
    public final void onCredentialEntered(final String input) {
        // Sets canSubmit directly instead of through applyState, and only ever enables submit
        // here.
        final int length = input.length();
        // For barcode programs, submit also needs a formatted number. For other programs, the
        // cleaned number must match programNumberSize unless that is null.
        if (length >= minLength) {
            if (LoyaltyProgramType.BARCODE.equals(loyaltyProgram.programType)) {
                if (formattedNumber != null) {
                    final String programNumber = formattedNumber.toString();
                    if (programNumber != null && !programNumber.isEmpty()) {
                        canSubmit = true;
                        view.setSubmitEnabled(true);
                    }
                }
            } else if (loyaltyProgram.programNumberSize == null || // free-form program number
                    (programNumber != null && loyaltyProgram.programNumberSize == programNumber.length())) {
                canSubmit = true;
                view.setSubmitEnabled(true);
                // Marks the number valid so that later applyState calls keep submit enabled for
                // this number.
                programNumberValid = true;
            }
        }

        if (pendingBusinessError) {
            view.clearError();
            pendingBusinessError = false;
        }
    }

    @Override
    public final String getAddUrl() {
        // Example: program UUID "abc" gives "/loyalties/detail/add/abc".
        return String.format("/loyalties/detail/add/%s", loyaltyProgram.programUuid);
    }

    private void applyState() {
        final boolean valid;
        // Example: an ALPHANUMERIC credential with min 4 and max 8 and input "abc" makes
        // lengthInRange false, so submit is disabled even with a valid number.
        valid = (programNumberValid) && (!credentialReady || expiryValid || lengthInRange);
        canSubmit = valid;
        view.setSubmitEnabled(valid);
    }

    private void submit(final String input) {
        // These locals shadow the fields; the credential defaults to an empty string and the
        // expiry to null, and only the one matching the credential type is filled.
        String credentialInput = "";
        String expiryInput = null;

        if (LoyaltyCredentialType.VALIDTHRU.equals(loyaltyProgram.credentialType)) {
            expiryInput = input;
        } else {
            credentialInput = input;
        }

        // The callback is registered before authManager receives the runnable; it hides progress
        // first whatever the outcome.
        backend.submit(BackendRequest.Type.ADD_LOYALTY_CARD, result -> {
            view.hideProgress();

            // A cancelled save is only logged; no navigation or message follows.
            if (result instanceof BackendResult.Cancelled) {
                AppLogger.log("business", "Loyalty card save cancelled.");
                return;
            }

            final Throwable error;
            if (result instanceof BackendResult.Failure) {
                error = ((BackendResult.Failure) result).error;
            } else {
                error = null;
            }

            // Only business errors reach the user; other failures return with nothing shown.
            if (error != null) {
                if (error instanceof BackendModuleBusinessError) {
                    handleBusinessException((BackendModuleBusinessError) error);
                }
                return;
            }

            // Navigation to the confirmation happens before the success value is inspected.
            navigator.navigate(String.format("/loyalties/detail/confirmation/%s", loyaltyProgram.programUuid));

            final MerchantLoyaltyResponse merchantLoyaltyResponse;
            if (result instanceof BackendResult.Success) {
                merchantLoyaltyResponse = (MerchantLoyaltyResponse) ((BackendResult.Success) result).value;
            } else {
                merchantLoyaltyResponse = null;
            }

            // The barcode notification needs both a barcode type and showOnPaymentScreen; any
            // other success, including a missing value, gets the generic message.
            if (merchantLoyaltyResponse != null && merchantLoyaltyResponse.programBarcodeType != null && merchantLoyaltyResponse.showOnPaymentScreen) {
                view.showMessage(R.string.pkapp_loyaltiesDetail_Notification_newBarcodeCard);
            } else {
                view.showMessage(R.string.pkapp_Notifications_inapp_systemalert_03_5_ft);
            }
        }, view);

        // The runnable carries this presenter and the two inputs chosen above.
        authManager.onNavigationEvent(new SaveCardRunnable(this, credentialInput, expiryInput));
    }

    private void handleBusinessException(final BackendModuleBusinessError error) {
        // Set before showing the message, so the next input callback clears it.
        pendingBusinessError = true;

        final String errorMessage = error.getMessage();
        // Only this error key is shown on the expiry field; all other business errors use the
        // general message.
        if ("customerservice.loyaltyInvalidValidThru".equals(error.key)) {
            view.showExpiryError(errorMessage);
        } else {
            view.showErrorMessage(errorMessage);
        }
    }

}
