/*
 * Shows one bank account's IBAN, lock status and description, and lets the user remove the account
 * through FinancialAccountService. onCreate reads the account and the hasOnlyOneValidAccountLeft
 * flag from the launching intent. onStart fills the views from them and decides whether removal is
 * allowed. The remove button shows a loader and passes this activity as the callback, so the
 * BackendCallback methods at the end close the flow. On success the activity returns RESULT_OK to
 * its caller and finishes; on failure or error it shows an error dialog and stays open.
 */
package ch.melrivel.payment.sc.ui.activities.settings

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView

import butterknife.BindView
import butterknife.OnClick

import ch.melrivel.payment.R
import ch.melrivel.payment.sc.datatransfer.financialaccount.LockStatus
import ch.melrivel.payment.ui.activities.navigation.NavigationBaseActivity
import ch.melrivel.payment.ui.components.styleguide.list.SectionTitle
import ch.melrivel.walletapp.lib.modules.backendcommunication.dto.ResponseMetaDTO

import javax.inject.Inject

import o.ContentLayout
import common.BackendCallback
import common.CustomDialogHelper
import common.BankAccount
import common.FinancialAccountService
import common.ScreenMetadata
import common.FundingSourceConfig as SettingsFundingSourceConfig

@ContentLayout(layoutId = R.layout.activity_settings_bank_account_details)
class SettingsBankAccountDetailsActivity : NavigationBaseActivity(), ScreenMetadata, BackendCallback {
    private var transactFlag: Boolean = false
    /**
     * When true, removal is blocked whatever the account's own flags say, and the
     * at-least-one-account message is shown.
     */
    private var hasOnlyOneValidAccountLeft: Boolean = false
    @Inject
    lateinit var customDialogHelper: CustomDialogHelper
    @BindView(R.id.descriptionText)
    lateinit var descriptionText: TextView
    @BindView(R.id.descriptionTitle)
    lateinit var descriptionTitle: SectionTitle
    @Inject
    lateinit var financialAccountService: FinancialAccountService
    @BindView(R.id.ibanText)
    lateinit var ibanText: TextView
    @BindView(R.id.ibanTitle)
    lateinit var ibanTitle: SectionTitle
    /**
     * Deserialized from the "account" extra in onCreate, and stays null when the intent carries no
     * extras.
     */
    private var account: BankAccount? = null
    private var defaultImplValue: String? = null
    @BindView(R.id.removalInfoText)
    lateinit var removalInfoText: TextView
    @BindView(R.id.removeAccountButton)
    lateinit var removeAccountButton: Button
    @Inject
    lateinit var settingsFundingSourceConfig: SettingsFundingSourceConfig
    @BindView(R.id.statusText)
    lateinit var statusText: TextView
    @BindView(R.id.statusTitle)
    lateinit var statusTitle: SectionTitle

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setToolbarTitle(R.string.settings_title_account_details)
        // Defaults to false when the extra is absent, so removal then depends only on the
        // account's flags.
        this.hasOnlyOneValidAccountLeft = intent.getBooleanExtra("hasOnlyOneValidAccountLeft", false)
        if (intent.extras != null) {
            val bundle = intent.extras!!
            this.account = bundle.getSerializable("account") as BankAccount?
        }
    }

    public override fun onStart() {
        super.onStart()
        val dTOAccountDetailsEntity = this.account
        val iban = dTOAccountDetailsEntity?.iban
        this.ibanText.setText(iban)
        showIfNotEmpty(iban, this.ibanText, this.ibanTitle)
        val dTOAccountDetailsEntity2 = this.account
        val status = dTOAccountDetailsEntity2?.lockStatusValue
        this.statusText.setText(status)
        showIfNotEmpty(status, this.statusText, this.statusTitle)
        // The raw status is shown first. If LockStatus.fromValue recognises it, the text is
        // replaced by its string resource and coloured with successTextColor for NONE or
        // errorTextColor for any other lock. An unrecognised value stays as raw text in the
        // default colour.
        if (status != null && !status.isEmpty()) {
            val lockStatus = LockStatus.fromValue(status)
            if (lockStatus != null) {
                if (lockStatus == LockStatus.NONE) {
                    this.statusText.setTextColor(resolveColor(R.color.successTextColor))
                } else {
                    this.statusText.setTextColor(resolveColor(R.color.errorTextColor))
                }
                this.statusText.setText(lockStatus.textResId)
            }
        }
        val dTOAccountDetailsEntity3 = this.account
        val description = dTOAccountDetailsEntity3?.description
        this.descriptionText.setText(description)
        showIfNotEmpty(description, this.descriptionText, this.descriptionTitle)
        // Removal starts blocked and is unblocked only when hasOnlyOneValidAccountLeft is false
        // and the account has neither blocksRemoval nor restrictsRemoval. For example, false,
        // false and true give a disabled button with the delete-selected-account message.
        var removalBlocked = true
        if (!this.hasOnlyOneValidAccountLeft) {
            val dTORestrictions = this.account
            val blocksRemoval: Boolean = dTORestrictions!!.blocksRemoval
            if (!blocksRemoval) {
                val dTORestrictions2 = this.account
                val restrictsRemoval: Boolean = dTORestrictions2!!.restrictsRemoval
                if (!restrictsRemoval) {
                    removalBlocked = false
                }
            }
        }
        this.removeAccountButton.setEnabled(!removalBlocked)
        if (removalBlocked) {
            // 0 is View.VISIBLE. The info text explains the disabled button, and the last-account
            // reason is chosen whenever that flag is set.
            this.removalInfoText.setVisibility(0)
            if (this.hasOnlyOneValidAccountLeft) {
                this.removalInfoText.setText(R.string.settings_description_at_least_one_account)
                return
            } else {
                this.removalInfoText.setText(R.string.settings_description_delete_selected_account)
                return
            }
        }
        // 8 is View.GONE, so the info text is hidden while removal is allowed.
        this.removalInfoText.setVisibility(8)
    }

    override fun getMetadataValue(): String? {
        return this.defaultImplValue
    }

    override fun getMetadataFlag(): Boolean {
        return this.transactFlag
    }

    @OnClick(2131362735)
    fun onRemoveAccountButton() {
        // The loader is hidden again by whichever of onSuccess, onFailure or onError the service
        // calls on this activity.
        showLoading()
        val dTOAccountDetailsEntity = this.account
        val accountId: Int = dTOAccountDetailsEntity!!.id
        this.financialAccountService.removeAccount(accountId, this)
    }

    companion object {
        /**
         * For a non-empty string, the value view and its title are shown together (0,
         * View.VISIBLE); otherwise both are hidden (8, View.GONE). A null view is skipped.
         */
        private fun showIfNotEmpty(str: String?, textView: TextView?, view: View?) {
            if (str != null && !str.isEmpty()) {
                textView?.setVisibility(0)
                view?.setVisibility(0)
                return
            }
            textView?.setVisibility(8)
            view?.setVisibility(8)
        }
    }

    /**
     * Each callback hides the loader started by onRemoveAccountButton; onError and onFailure show
     * the same error dialog and leave the screen open.
     */
    override fun onError(e: Throwable, dto: ResponseMetaDTO?) {
        hideLoading()
        customDialogHelper.showErrorDialog(this, R.string.pkapp_commonLoaderTimeout_alertText_RetryLoading)
    }

    override fun onFailure(dto: ResponseMetaDTO?) {
        hideLoading()
        customDialogHelper.showErrorDialog(this, R.string.pkapp_commonLoaderTimeout_alertText_RetryLoading)
    }

    override fun onSuccess(result: Any?, dto: ResponseMetaDTO?) {
        hideLoading()
        // -1 is Activity.RESULT_OK, which tells the caller the removal went through before this
        // screen closes.
        setResult(-1, Intent())
        finish()
    }
}
