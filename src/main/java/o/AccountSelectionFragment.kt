/*
 * Registration step that lists the presenter's accounts as radio-button rows, keeps the chosen
 * account id, and passes it to the presenter when the user continues. onCreateView inflates the
 * binding and caches the container, error text and row padding, which onViewCreated then uses to
 * build one row per AccountItem. A single account is checked and selected at once. With several
 * accounts, each row gets an AccountClickListener, and onAccountClicked keeps one button checked.
 * onNextClicked clears the error and sends selectedAccount, and showAccountNotValid shows the
 * error and dismisses the loading dialog.
 */
package o

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import ch.melrivel.payment.R
import o.FragmentAccountSelectionBinding as AccountSelectionBinding

class AccountSelectionFragment : RegistrationStepFragment(), AccountSelectionView {

    /**
     * Vertical padding in pixels, applied to the top and bottom of each row; it is read in
     * onCreateView, before onViewCreated builds the rows.
     */
    private var itemPadding = 0

    /**
     * Radio button checked by the last click, so it can be unchecked on the next; it stays null in
     * the single-account case.
     */
    private var selectedButton: RadioButton? = null
    /**
     * Account id sent to the presenter by onNextClicked; if nothing was chosen, null is sent.
     */
    private var selectedAccount: String? = null

    private var binding: AccountSelectionBinding? = null

    private lateinit var accountsContainer: LinearLayout
    private lateinit var errorText: TextView

    /**
     * Non-null assertion, so this throws if called before onCreateView or after onDestroyView.
     */
    override fun binding(): ViewBinding = binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = AccountSelectionBinding.inflate(inflater, container)
        accountsContainer = binding!!.accountList
        // The error text comes from a second binding attached to the same root view.
        errorText = ErrorTextBinding.bind(binding!!.rootView).errorText
        itemPadding = resources.getDimensionPixelSize(R.dimen.secondary_text_vertical_padding)

        return binding!!.rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        showHeaderTexts(
            ch.bcv.melrivel.R.string.registration_title_select_account,
            ch.bcv.melrivel.R.string.registration_description_select_account
        )

        val accountList = presenterAs<ListViewBase>().accounts()
        // With a null or empty list, no rows are built and nothing is selected.
        if (accountList != null && !accountList.isEmpty()) {
            // Clears old rows so a recreated view does not show duplicates.
            accountsContainer.removeAllViews()
            val layoutInflater = LayoutInflater.from(activity)

            for (account: AccountItem in accountList) {
                val listItem =
                    layoutInflater.inflate(R.layout.item_account, accountsContainer, false)
                val radioButton = listItem.findViewById<RadioButton>(R.id.radioButton)
                val accountIdentifier = listItem.findViewById<TextView>(R.id.accountIdentifier)
                val accountDescription = listItem.findViewById<TextView>(R.id.description)

                listItem.setPadding(0, itemPadding, 0, itemPadding)

                accountIdentifier.text = account.identifier
                radioButton.visibility = View.VISIBLE
                // For example, identifier A1 and description Main give "A1, Main".
                radioButton.contentDescription = account.identifier.toString() + ", " + account.description

                // The description view is made visible only when there is text; otherwise it keeps
                // its layout default.
                if (!TextUtils.isEmpty(account.description)) {
                    accountDescription.text = account.description
                    accountDescription.visibility = View.VISIBLE
                }

                // With exactly one account there is no choice to make, so it is checked and
                // selected without a click listener.
                if (accountList.size == 1) {
                    radioButton.isChecked = true
                    setLoading(true)
                    selectedAccount = account.accountId
                } else {
                    val clickListener = AccountClickListener(this, account, radioButton)
                    listItem.setOnClickListener(clickListener)
                    radioButton.setOnClickListener(clickListener)
                }

                accountsContainer.addView(listItem)
            }
        }
    }

    override fun onNextClicked() {
        errorText.text = null
        setLoading(false)

        showLoading()
        presenterAs<ListViewBase>().selectAccount(selectedAccount)
    }

    override fun showAccountNotValid() {
        errorText.setText(ch.bcv.melrivel.R.string.registration_error_account_not_valid)
        dismissLoadingDialog()

        setLoading(false)
    }

    companion object {
        /** Selects the clicked account, moving the check mark to its radio button. */
        @JvmStatic
        fun onAccountClicked(
            fragment: AccountSelectionFragment,
            account: AccountItem,
            button: RadioButton?
        ) {
            // The previous button is unchecked before it is replaced, so only one stays checked;
            // on the first click it is null and nothing is unchecked. A null button throws at the
            // assertion below.
            fragment.selectedAccount = account.accountId
            fragment.selectedButton?.isChecked = false
            fragment.selectedButton = button
            button!!.isChecked = true
            fragment.setLoading(true)
        }
    }
}
