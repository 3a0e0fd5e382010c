/*
 * Shows one saved credit card as a read-only form and offers two actions: replacing the card and
 * deleting it. The card comes in through the launching intent. Replacing starts
 * SettingsCreateCreditCardActivity, and its result comes back to resultLauncher. Deleting goes
 * through a confirmation dialog, then through financialAccountService, which reports back through
 * the ResponseCallback methods of this activity. Either action, when it succeeds, ends with
 * RESULT_OK and finish(), so the caller learns that the card changed. Failures show the technical
 * error dialog and leave the screen open.
 */
package ch.melrivel.payment.sc.ui.activities.settings

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import butterknife.BindView
import butterknife.OnClick
import ch.melrivel.payment.R
import ch.melrivel.payment.sc.datatransfer.financialaccount.CreditCardType
import ch.melrivel.payment.ui.activities.navigation.NavigationBaseActivity
import ch.melrivel.walletapp.lib.modules.backendcommunication.dto.ResponseMetaDTO
import com.google.android.material.textfield.TextInputLayout
import javax.inject.Inject
import common.BackendCallback as ResponseCallback
import common.CreditCard
import common.CustomDialogHelper
import common.DialogHelper
import common.FinancialAccountService
import common.LoadingState
import o.ContentLayout as LayoutResource

@LayoutResource(layoutResId = R.layout.activity_settings_credit_card_details)
class SettingsCreditCardDetailsActivity : NavigationBaseActivity(), LoadingState, ResponseCallback {

    @BindView(R.id.cardCsv)
    lateinit var cardCsv: TextView

    @BindView(R.id.cardCsvLayout)
    lateinit var cardCsvLayout: TextInputLayout

    @BindView(R.id.cardExpirationDate)
    lateinit var cardExpirationDate: TextView

    @BindView(R.id.cardExpirationDateLayout)
    lateinit var cardExpirationDateLayout: TextInputLayout

    @BindView(R.id.cardHolder)
    lateinit var cardHolder: TextView

    @BindView(R.id.cardHolderLayout)
    lateinit var cardHolderLayout: TextInputLayout

    @BindView(R.id.cardNumber)
    lateinit var cardNumber: TextView

    @BindView(R.id.cardNumberLayout)
    lateinit var cardNumberLayout: TextInputLayout

    @BindView(R.id.creditCardIssuer)
    lateinit var creditCardIssuer: TextView

    @BindView(R.id.btnPrimary)
    lateinit var replaceButton: TextView

    @BindView(R.id.btnSecondary)
    lateinit var deleteCreditCardButton: TextView

    @Inject
    lateinit var customDialogHelper: CustomDialogHelper

    @Inject
    lateinit var dialogHelper: DialogHelper

    @Inject
    lateinit var financialAccountService: FinancialAccountService

    private lateinit var creditCard: CreditCard
    private var loading: Boolean = false
    private var errorMessage: String? = null

    /**
     * This is registered as a field initializer because AndroidX requires
     * registerForActivityResult before the activity is started. An OK result hands the child's
     * code and data on to this screen's caller and closes the screen. Any other result code,
     * including a cancel, shows the technical error dialog.
     */
    private val resultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == RESULT_OK) {
            setResult(result.resultCode, result.data)
            finish()
        } else {
            customDialogHelper.showErrorDialog(this, R.string.whitelabel_common_TechnicalError)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setToolbarTitle(R.string.settings_title_credit_card_details)
        // The card must arrive as the "creditCard" serializable extra; creditCard is lateinit, so a
        // missing extra fails here or at the first access.
        creditCard = intent.getSerializableExtra("creditCard") as CreditCard
        // The card's stored type value is mapped to a CreditCardType, which supplies both the
        // issuer icon and the issuer label set below.
        val creditCardType: CreditCardType = CreditCardType.fromValue(creditCard.typeValue)
        // Only the first argument is set, so the icon sits at the start edge of the issuer text.
        creditCardIssuer.setCompoundDrawablesWithIntrinsicBounds(
            ContextCompat.getDrawable(this, creditCardType.drawableResId),
            null,
            null,
            null
        )
        creditCardIssuer.text = resources.getString(creditCardType.stringResId)
        replaceButton.setText(R.string.settings_button_replace)
        replaceButton.isEnabled = true
        deleteCreditCardButton.visibility = View.VISIBLE
        cardNumber.text = creditCard.cardNumber
        // The month and year are joined as given with a slash between them; for example,
        // expiryMonth "07" and expiryYear "26" display as "07/26".
        cardExpirationDate.text = String.format("%s/%s", creditCard.expiryMonth, creditCard.expiryYear)
        // The card code is never displayed and is replaced by a fixed mask.
        cardCsv.text = "***"
        cardHolder.text = creditCard.cardHolder
        // Together with the end icons removed and the other fields disabled below, this leaves
        // every card field view-only.
        cardHolder.isEnabled = false
        cardHolderLayout.endIconMode = TextInputLayout.END_ICON_NONE
        cardNumberLayout.endIconMode = TextInputLayout.END_ICON_NONE
        cardExpirationDateLayout.endIconMode = TextInputLayout.END_ICON_NONE
        cardCsvLayout.endIconMode = TextInputLayout.END_ICON_NONE
        cardNumber.isEnabled = false
        cardExpirationDate.isEnabled = false
        cardCsv.isEnabled = false
    }

    @OnClick(R.id.btnPrimary)
    fun replaceCreditCard() {
        val intent = Intent(this, SettingsCreateCreditCardActivity::class.java)
        // The current card's id is passed under the "replacedCardId" extra, and the outcome
        // arrives in resultLauncher.
        intent.putExtra("replacedCardId", creditCard.id)
        resultLauncher.launch(intent)
    }

    @OnClick(R.id.btnSecondary)
    fun showConfirmationDialog() {
        // Deletion starts only from the positive button. The negative button has no action and
        // just dismisses the dialog.
        dialogHelper.showDialog(this,
            getString(R.string.settings_dialog_title_delete_card),
            getString(R.string.settings_description_delete_card),
            getString(R.string.settings_button_delete),
            getString(R.string.common_button_cancel),
            {
                // This activity is passed as the callback, so the outcome arrives in onSuccess,
                // onError or onFailure.
                financialAccountService.deleteCard(creditCard.id, this)
            },
            null)
    }

    /**
     * Both response arguments are ignored. Any success returns an empty OK intent and closes the
     * screen.
     */
    override fun onSuccess(o: Any?, dto: ResponseMetaDTO?) {
        setResult(RESULT_OK, Intent())
        finish()
    }

    /**
     * An exception during deletion shows the technical error dialog and keeps the card on screen.
     */
    override fun onError(e: Throwable, dto: ResponseMetaDTO?) {
        customDialogHelper.showErrorDialog(this, R.string.whitelabel_common_TechnicalError)
    }

    /**
     * A reported failure shows the technical error dialog, just as onError does, and the screen
     * stays open.
     */
    override fun onFailure(dto: ResponseMetaDTO?) {
        customDialogHelper.showErrorDialog(this, R.string.whitelabel_common_TechnicalError)
    }

    /**
     * No code in this class assigns errorMessage, so this returns null.
     */
    override fun getErrorMessage(): String? {
        return errorMessage
    }

    /**
     * No code in this class sets loading, so this returns false.
     */
    override fun isLoading(): Boolean {
        return loading
    }
}
