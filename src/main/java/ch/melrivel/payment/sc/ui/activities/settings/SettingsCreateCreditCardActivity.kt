/*
 * Collects a credit card (number, issuer, holder, expiry date and a three-digit code) and saves it
 * to the backend, either as a new financial account or as a replacement for an existing one. Text,
 * radio and focus listeners re-run the field checks on each edit, and the expiry field hands off
 * to a picker dialog whose result comes back through onExpirationDateSet. createAccount disables
 * saving, shows a loading indicator and passes a SimpleResultCallback to the backend client. That
 * callback either closes the screen or starts a card verification activity, whose result arrives
 * in cardVerificationLauncher. The save button's enabled state is the shared guard: it is cleared
 * while a request runs and set again on the error, cancel and failed-verification paths.
 */
package ch.melrivel.payment.sc.ui.activities.settings

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.media.AudioTrack
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.ViewConfiguration
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.ExpandableListView
import android.widget.RadioGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import butterknife.BindInt
import butterknife.BindString
import butterknife.BindView
import butterknife.OnClick
import butterknife.OnEditorAction
import butterknife.OnFocusChange
import butterknife.OnTextChanged
import ch.melrivel.payment.R
import ch.melrivel.payment.sc.datatransfer.financialaccount.CreateFinancialAccountRequestBody
import ch.melrivel.payment.sc.datatransfer.financialaccount.CreateFinancialAccountResponseBody
import ch.melrivel.payment.ui.activities.navigation.NavigationBaseActivity
import ch.melrivel.walletapp.lib.modules.backendcommunication.dto.ResponseMetaDTO
import ch.melrivel.walletapp.lib.modules.backendcommunication.errors.BackendModuleError
import com.google.android.material.textfield.TextInputLayout
import o.ContentLayout
import common.CardNumberValidator
import o.ClassResolver as ClassLookup
import common.CreditCard as CreditCardData
import common.CustomDialogHelper
import app.ExpirationDateDialogFragment as ExpirationDatePickerDialog
import common.FinancialAccountService
import o.MaskTextWatcher
import common.PendingValidationState
import app.ResponseCallback as ResultCallback
import common.Translations
import java.io.Serializable
import java.util.Locale
import javax.inject.Inject

/**
 * Settings screen that reports pending-validation state through PendingValidationState and
 * receives the chosen expiry month and year from the picker dialog.
 */
@ContentLayout(layoutRes = R.layout.activity_settings_create_credit_card)
class SettingsCreateCreditCardActivity : NavigationBaseActivity(), PendingValidationState,
    ExpirationDatePickerDialog.OnExpirationDateSetListener {

    @BindView(R.id.cardNumberLayout)
    internal lateinit var cardNumberLayout: TextInputLayout

    /**
     * Compared with the full length of the card number field's text in onCardNumberEntered, so any
     * separators left in the field count toward it; stays 0 until binding fills it.
     */
    @JvmField
    @BindInt(R.integer.credit_card_number_length)
    var creditCardLength: Int = 0

    @BindView(R.id.cardNumber)
    internal lateinit var cardNumber: EditText

    @BindView(R.id.cardIssuer)
    internal lateinit var cardIssuer: RadioGroup

    @BindView(R.id.cardHolder)
    internal lateinit var cardHolder: EditText

    @BindView(R.id.cardExpirationDate)
    internal lateinit var cardExpirationDate: EditText

    @BindView(R.id.cardCsv)
    internal lateinit var cardCsv: EditText

    @BindView(R.id.btnPrimary)
    internal lateinit var saveButton: Button

    @BindString(R.string.settings_error_invalid_credit_card)
    internal lateinit var invalidCreditCardError: String

    @Inject
    internal lateinit var financialAccountService: FinancialAccountService

    @Inject
    internal lateinit var customDialogHelper: CustomDialogHelper

    /**
     * -1 means "add a new card"; any other value sends createAccount to the replace endpoint for
     * that id.
     */
    private var replacedCardId: Int = -1

    /**
     * Returned as is by the PendingValidationState getters below.
     */
    private var pendingCardId: String? = null
    private var savedValidation: Boolean = false

    /**
     * Registered as a field initializer, which is early enough for registerForActivityResult. A
     * missing result Intent or extra gives a null status, which falls through to the generic error
     * below; success needs both RESULT_OK and SUCCESS.
     */
    private val cardVerificationLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            val status = result.data?.getSerializableExtra("3dSuccess") as CardVerificationStatus?

            if (result.resultCode == Activity.RESULT_OK && status == CardVerificationStatus.SUCCESS) {
                setResult(Activity.RESULT_OK)
                finish()
            } else {
                // Only an explicit INVALID_CREDITCARD status gets the translated message;
                // cancellation, a null status and other statuses get the generic confirmation
                // error.
                if (status == CardVerificationStatus.INVALID_CREDITCARD) {
                    customDialogHelper.showErrorDialog(this, Translations.get("whitelabel_financialaccounts_CreditCardConfirmationInvalid"))
                } else {
                    customDialogHelper.showErrorDialog(this, R.string.settings_error_card_confirmation)
                }
                // Lets the user retry, since createAccount disabled the button before sending.
                saveButton.isEnabled = true
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setToolbarTitle(R.string.settings_button_add_credit_card)

        // getInt falls back to -1 when the value is absent, which keeps add mode.
        if (intent.hasExtra("replacedCardId")) {
            replacedCardId = intent.extras?.getInt("replacedCardId", -1)!!
        }

        // Groups the digits into four blocks of four as the user types.
        cardNumber.addTextChangedListener(MaskTextWatcher(cardNumber, "#### #### #### ####"))
        // Checked-state changes are not text changes, so the issuer selection re-runs the check
        // here.
        cardIssuer.setOnCheckedChangeListener { _, _ -> checkConditionsMet() }
    }

    /**
     * Re-run on every edit of the four text fields. Whitespace is stripped before matching, so
     * "4111 1111 1111 1111" becomes "4111111111111111", which starts with 4 and has 16 digits, and
     * then must also pass CardNumberValidator. The code must be exactly 3 characters and an issuer
     * must be selected; any failure disables saving.
     */
    @OnTextChanged(value = [R.id.cardNumber, R.id.cardExpirationDate, R.id.cardHolder, R.id.cardCsv], callback = OnTextChanged.Callback.TEXT_CHANGED)
    fun checkConditionsMet() {
        saveButton.isEnabled =
                cardNumber.text
                        .toString()
                        .trim()
                        .replace("\\s+".toRegex(), "")
                        .matches("^[2459][0-9]{15}$".toRegex()) &&
                        CardNumberValidator.isValid(
                                cardNumber.text
                                        .toString()
                                        .trim()
                                        .replace("\\s+".toRegex(), "")
                        ) &&
                        !TextUtils.isEmpty(cardExpirationDate.text) &&
                        !TextUtils.isEmpty(cardHolder.text) &&
                        cardCsv.text.length == 3 &&
                        cardIssuer.checkedRadioButtonId != -1
    }

    /**
     * Opens the picker each time the field gains focus, pre-filled with the current text under the
     * "expiration date" argument when there is any.
     */
    @OnFocusChange(R.id.cardExpirationDate)
    fun onFocusChanged(hasFocus: Boolean) {
        if (hasFocus) {
            val expirationDate: String = cardExpirationDate.text.toString()
            val datePicker = ExpirationDatePickerDialog()

            if (!TextUtils.isEmpty(expirationDate)) {
                val bundle = Bundle()
                bundle.putString("expiration date", expirationDate)
                datePicker.arguments = bundle
            }

            // When the dialog calls this listener, focus moves to the card number field, so the
            // expiry field must be focused again to reopen the picker.
            datePicker.listener = { cardNumber.requestFocus() }
            datePicker.show(supportFragmentManager)
        }
    }

    /**
     * Shows the error only once the field reaches creditCardLength. Shorter input clears it, so a
     * half-typed number is never flagged. A full-length number that fails the prefix/length
     * pattern or CardNumberValidator shows invalidCreditCardError.
     */
    @OnTextChanged(value = [R.id.cardNumber], callback = OnTextChanged.Callback.TEXT_CHANGED)
    fun onCardNumberEntered() {
        if (cardNumber.text.length == creditCardLength) {
            if (!cardNumber.text
                    .toString()
                    .trim()
                    .replace("\\s+".toRegex(), "")
                    .matches("^[2459][0-9]{15}$".toRegex()) ||
                !CardNumberValidator.isValid(
                        cardNumber.text
                                .toString()
                                .trim()
                                .replace("\\s+".toRegex(), "")
                )
            ) {
                cardNumberLayout.error = invalidCreditCardError
            } else {
                cardNumberLayout.error = null
            }
        } else {
            cardNumberLayout.error = null
        }
    }

    /**
     * Runs from the save button and from onKeyboardSaveClicked, both gated by the button's enabled
     * state.
     */
    @OnClick(R.id.btnPrimary)
    fun createAccount() {
        saveButton.isEnabled = false

        // Expects "month/year" with integers on both sides, as onExpirationDateSet writes it; for
        // example, "3/2027" gives month 3 and year 2027.
        val expiration =
                cardExpirationDate.text
                        .toString()
                        .trim()
                        .replace("\\s+".toRegex(), "")
                        .split("/", ignoreCase = false, limit = 0)
                        .toTypedArray()

        val expirationMonth = Integer.valueOf(expiration[0]).toInt()
        val expirationYear = Integer.valueOf(expiration[1]).toInt()

        // The predicate trims every leading and trailing character at or below the space
        // character, control characters included.
        val holder = cardHolder.text.toString().trim { it <= ' ' }

        val pan = cardNumber.text.toString().trim().replace("\\s+".toRegex(), "")
        val csv = cardCsv.text.toString().trim().replace("\\s+".toRegex(), "")

        val requestData = CreditCardData(null, expirationMonth, expirationYear, holder, pan, csv)

        showLoading()
        // One callback per request; it keeps this activity to update the UI.
        val callback = SimpleResultCallback(this)
        // The backend client's class is resolved at runtime and its request methods are called reflectively.
        if (replacedCardId == -1) {
            // Add mode: posts the card to the current user's financial accounts and passes null as
            // the final Int argument.
            val service = financialAccountService
            val body = CreateFinancialAccountRequestBody(
                CreditCardData(null, requestData.expiryMonth, requestData.expiryYear,
                    requestData.cardHolder, requestData.cardNumber, requestData.cardCsv)
            ) as Serializable
            // Method.invoke wraps anything the target throws in an InvocationTargetException, so
            // the cause is rethrown to surface the original exception.
            try {
                (ClassLookup.resolve(
                    (25724 - (ViewConfiguration.getScrollDefaultDelay() shr 16)).toChar(),
                    20 - ExpandableListView.getPackedPositionChild(0L),
                    1991 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)
                ) as Class<*>)
                    .getMethod("extraCallback", ResultCallback::class.java, String::class.java,
                        Serializable::class.java, Class::class.java, Int::class.javaObjectType)
                    .invoke(service.backendClient, callback, "external/users/current/financialaccounts", body,
                        CreateFinancialAccountResponseBody::class.java, null)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        } else {
            val service = financialAccountService
            // Replace mode: the old card's id goes into the path, so 42 gives
            // "external/financialaccounts/42/replace".
            val path = String.format("external/financialaccounts/%s/replace", replacedCardId)
            val body = CreateFinancialAccountRequestBody(
                CreditCardData(null, requestData.expiryMonth, requestData.expiryYear,
                    requestData.cardHolder, requestData.cardNumber, requestData.cardCsv)
            ) as Serializable
            // Same unwrapping as in add mode; this method takes no trailing Int argument.
            try {
                val maxVolume = AudioTrack.getMaxVolume()
                (ClassLookup.resolve(
                    (25725 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)).toChar(),
                    (ViewConfiguration.getEdgeSlop() shr 16) + 21,
                    1991 - (ViewConfiguration.getLongPressTimeout() shr 16)
                ) as Class<*>)
                    .getMethod("extraCallbackWithResult", ResultCallback::class.java, String::class.java,
                        Serializable::class.java, Class::class.java)
                    .invoke(service.backendClient, callback, path, body,
                        CreateFinancialAccountResponseBody::class.java)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
    }

    /**
     * Handles the IME send action or a hardware Enter key-down on the code field. It saves only
     * when the button is enabled, so the same field checks apply, and returns true to consume the
     * event only when it saved.
     */
    @OnEditorAction(R.id.cardCsv)
    fun onKeyboardSaveClicked(actionId: Int, keyEvent: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_SEND || keyEvent != null && keyEvent.action == KeyEvent.ACTION_DOWN && keyEvent.keyCode == KeyEvent.KEYCODE_ENTER) {
            if (saveButton.isEnabled) {
                createAccount()
                return true
            }
        }
        return false
    }

    override fun getPendingCardId(): String? {
        return pendingCardId
    }

    override fun isWaitingForValidation(): Boolean {
        return savedValidation
    }

    /**
     * Formats without zero padding, so month 3 and year 2027 give "3/2027", the shape
     * createAccount splits. setText also fires checkConditionsMet through the text binding.
     */
    override fun onExpirationDateSet(month: Int, year: Int) {
        val expirationDate = String.format(Locale.GERMAN, "%d/%d", month, year)

        cardExpirationDate.setText(expirationDate)

        cardHolder.requestFocus()

        // Shows the keyboard for the holder field 200 ms after focus moves there, not in the same
        // step.
        cardHolder.postDelayed({
            val imm: InputMethodManager?
            imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm?.showSoftInput(cardHolder, 0)
        }, 200)
    }

    /**
     * Holds a strong reference to the activity and calls it directly from each outcome.
     */
    private class SimpleResultCallback(activity: SettingsCreateCreditCardActivity) :
        ResultCallback<CreateFinancialAccountResponseBody> {
        private val activity: SettingsCreateCreditCardActivity

        init {
            this.activity = activity
        }

        /**
         * A non-empty confirmation URL means the card still needs verification. The URL, the
         * account id and the token are passed to Settings3dSecureActivity, and its result is
         * handled by cardVerificationLauncher. Otherwise the card counts as saved and the screen
         * finishes with RESULT_OK. The id is asserted non-null when verification is needed.
         */
        override fun onSuccess(payload: CreateFinancialAccountResponseBody?, meta: ResponseMetaDTO?) {
            activity.hideLoading()
            if (payload != null && !TextUtils.isEmpty(payload.saferpayConfirmationUrl)) {
                val intent = Intent(activity, Settings3dSecureActivity::class.java)
                intent.putExtra("3dSecureUrl", payload.saferpayConfirmationUrl)
                intent.putExtra("extraFinancialAccountId", payload.id!!.toInt())
                intent.putExtra("saferpayToken", payload.saferpayToken)
                activity.cardVerificationLauncher.launch(intent)
            } else {
                activity.setResult(Activity.RESULT_OK)
                activity.finish()
            }
        }

        /**
         * Re-enables saving first. Only a BackendModuleError with HTTP 400 and the invalid-card
         * key gets the specific dialog; every other error gets the technical one. Both branches
         * hide the loading indicator.
         */
        override fun onError(e: Throwable, meta: ResponseMetaDTO?) {
            activity.saveButton.isEnabled = true

            if (e is BackendModuleError) {
                val errorKey = e.key
                if (meta != null && meta.httpResponseCode == 400 &&
                    errorKey == "whitelabel_financialaccounts_CreditCardConfirmationInvalid"
                ) {
                    activity.hideLoading()

                    showInvalidCardError(activity)
                } else {
                    showTechnicalError(activity)
                }
            } else {
                showTechnicalError(activity)
            }
        }

        /**
         * A cancelled request re-enables saving and hides the loading indicator, with no dialog.
         */
        override fun onCancelled(meta: ResponseMetaDTO?) {
            activity.saveButton.isEnabled = true

            finishLoading(activity)
        }

        companion object {
            /**
             * Hides the loading indicator itself before showing the generic technical-error
             * resource string.
             */
            private fun showTechnicalError(activity: SettingsCreateCreditCardActivity) {
                activity.hideLoading()
                Translations.getInstance()
                activity.customDialogHelper.showErrorDialog(activity, R.string.whitelabel_common_TechnicalError)
            }

            /**
             * Does not hide the loading indicator; onError does that before calling it.
             */
            private fun showInvalidCardError(activity: SettingsCreateCreditCardActivity) {
                activity.customDialogHelper.showErrorDialog(
                    activity,
                    Translations.get("whitelabel_financialaccounts_CreditCardConfirmationInvalid")
                )
            }

            private fun finishLoading(activity: SettingsCreateCreditCardActivity) {
                activity.hideLoading()
            }
        }
    }
}
