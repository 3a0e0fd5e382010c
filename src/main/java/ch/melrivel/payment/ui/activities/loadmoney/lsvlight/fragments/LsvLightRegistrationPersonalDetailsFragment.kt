/*
 * Acts as the view of an LSV light registration form that holds six personal detail fields and an
 * e-mail field. It hands every edit and focus change to an injected presenter, which reads and
 * fills the fields through the paired getters and setters. The presenter also drives the next
 * button's enabled state, the e-mail error, autofill, a confirmation dialog and the bank banner.
 * The presenter is attached once the layout is inflated, so every callback here assumes injection
 * and binding have already happened. When onCustomerLoaded is called, the fragment starts an
 * identification activity with request code 10 and tells the presenter when that activity returns.
 */
package ch.melrivel.payment.ui.activities.loadmoney.lsvlight.fragments

import android.content.Intent
import android.os.Build
import android.text.Editable
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import butterknife.BindView
import ch.melrivel.issuing.walletapp.model.PrivateCustomerResponse
import ch.melrivel.payment.R
import ch.melrivel.payment.dataaccess.imageloading.HideStrategy
import ch.melrivel.payment.ui.activities.base.contentloading.BaseContentLoaderFragment
import ch.melrivel.payment.ui.activities.identification.IdentificationActivity
import ch.melrivel.scheme.sdk.model.AssetType
import com.google.android.material.textfield.TextInputLayout
import java.util.UUID
import javax.inject.Inject
import common.BaseContract.BasePresenter
import common.LoadMoneyIntentHelper
import common.TextWatcherAdapter
import app.PersonalDetailsFocusListener
import o.ContentLayout
import o.EditTextWatcher
import o.LsvFocusListener
import o.IdentificationHelper
import o.ImageLoaderFactory
import o.IntentFactory
import o.KeyboardHelper
import o.LsvLightRegistrationContract.LsvLightRegistrationPresenter
import o.LsvLightRegistrationContract.LsvLightRegistrationView
import o.PresenterHost

@ContentLayout(layout = R.layout.fragment_load_money_lsv_light_registration)
class LsvLightRegistrationPersonalDetailsFragment : BaseContentLoaderFragment(), LsvLightRegistrationView, PresenterHost {

    /**
     * Put on each of the six personal detail fields; after every edit it calls the same presenter
     * callback, so the presenter sees each change as it happens.
     */
    private class FieldTextWatcher(private val fragment: LsvLightRegistrationPersonalDetailsFragment) : TextWatcherAdapter() {
        override fun afterTextChanged(s: Editable?) {
            fragment.presenter.onFieldChanged()
        }
    }

    /**
     * Plays the same role for the e-mail field, but it is built on EditTextWatcher, which takes
     * the EditText itself. It reports to the same presenter callback as the other fields.
     */
    private class EmailWatcher(text: EditText, private val fragment: LsvLightRegistrationPersonalDetailsFragment) : EditTextWatcher(text) {
        override fun onTextChanged() {
            fragment.presenter.onFieldChanged()
        }
    }

    /**
     * ButterKnife binds these views from the layout named in ContentLayout. They are lateinit, so
     * reading them before inflation throws instead of returning null.
     */
    @BindView(R.id.iv_lsv_light_bank_banner) lateinit var bankBanner: ImageView
    @BindView(R.id.load_money_lsv_button_send) lateinit var buttonNext: Button
    @BindView(R.id.load_money_registration) lateinit var baseLayout: View
    @BindView(R.id.form_personal_details_layout) lateinit var personalDetails: RelativeLayout
    @BindView(R.id.firstName) lateinit var etFirstName: EditText
    @BindView(R.id.lastName) lateinit var etLastName: EditText
    @BindView(R.id.dateOfBirthInput) lateinit var dateOfBirthInput: TextInputLayout
    @BindView(R.id.street) lateinit var etStreet: EditText
    @BindView(R.id.streetNumber) lateinit var etStreetNumber: EditText
    @BindView(R.id.city) lateinit var etCity: EditText
    @BindView(R.id.postalCode) lateinit var etPostalCode: EditText
    @BindView(R.id.emailInput) lateinit var emailInput: TextInputLayout

    /**
     * These must be injected before onBaseLayoutInflated runs, because the presenter is attached
     * and the listeners use it there.
     */
    @Inject lateinit var loadMoneyIntentHelper: LoadMoneyIntentHelper
    @Inject lateinit var presenter: LsvLightRegistrationPresenter
    @Inject lateinit var keyboardHelper: KeyboardHelper
    @Inject lateinit var imageLoaderFactory: ImageLoaderFactory
    @Inject lateinit var identificationHelper: IdentificationHelper

    override fun onBaseLayoutInflated() {
        // Attaching before the listeners are wired means any callback they trigger reaches a
        // presenter that already holds this view.
        presenter.attachView(this)
        buttonNext.setText(getString(R.string.pkapp_BANK_LSV_light_02_1))
        buttonNext.setOnClickListener { view: View? ->
            KeyboardHelper.hideKeyboard(view)
            presenter.onNextClicked()
        }
        // The e-mail field is left out of this list. It gets its own watcher and focus listener
        // below, so its focus changes are handled apart from the six personal fields.
        val fields = arrayOf(etFirstName, etLastName, etStreet, etStreetNumber, etCity, etPostalCode)
        for (field in fields) {
            field.addTextChangedListener(FieldTextWatcher(this))
            field.onFocusChangeListener = PersonalDetailsFocusListener(this)
        }

        // A TextInputLayout's editText can be null; if it is, the e-mail field gets no watcher and
        // no focus listener at all.
        emailInput.editText?.let {
            it.addTextChangedListener(EmailWatcher(it, this))
            it.onFocusChangeListener = LsvFocusListener(this)
        }
    }

    override fun getPresenter(): BasePresenter? {
        return presenter
    }

    override fun getTitle(): String {
        return presenter.title
    }

    override fun getFirstName(): String? {
        return etFirstName.text?.toString()
    }

    override fun setFirstName(s: String?) {
        // The setters ignore null, so a missing value leaves whatever the user typed in place
        // instead of clearing it; an empty string still clears the field.
        if (s == null) return
        etFirstName.setText(s)
    }

    override fun getLastName(): String? {
        return etLastName.text?.toString()
    }

    override fun setLastName(s: String?) {
        if (s == null) return
        etLastName.setText(s)
    }

    /**
     * Reads through the TextInputLayout's inner EditText, so it returns null when the layout has
     * none.
     */
    override fun getDateOfBirth(): String? {
        return dateOfBirthInput.editText?.text?.toString()
    }

    override fun setDateOfBirth(s: String?) {
        if (s == null) return
        dateOfBirthInput.editText?.setText(s)
    }

    override fun getStreet(): String? {
        return etStreet.text?.toString()
    }

    override fun setStreet(s: String?) {
        if (s == null) return
        etStreet.setText(s)
    }

    override fun getStreetNumber(): String? {
        return etStreetNumber.text?.toString()
    }

    override fun setStreetNumber(s: String?) {
        if (s == null) return
        etStreetNumber.setText(s)
    }

    override fun getPostalCode(): String? {
        return etPostalCode.text.toString()
    }

    override fun setPostalCode(s: String?) {
        if (s == null) return
        etPostalCode.setText(s)
    }

    override fun getCity(): String? {
        return etCity.text.toString()
    }

    override fun setCity(s: String?) {
        if (s == null) return
        etCity.setText(s)
    }

    override fun getEmail(): String? {
        return emailInput.editText?.text.toString()
    }

    override fun setEmail(s: String?) {
        if (s == null) return
        emailInput.editText?.setText(s)
    }

    override fun setPersonalDetailsAutofill(enabled: Boolean) {
        // Autofill flags exist only from API 26 on; on older devices this call does nothing.
        // NO_EXCLUDE_DESCENDANTS keeps every field inside the container out of autofill, not just
        // the container.
        if (Build.VERSION.SDK_INT >= 26) {
            personalDetails.importantForAutofill = if (enabled) View.IMPORTANT_FOR_AUTOFILL_AUTO else View.IMPORTANT_FOR_AUTOFILL_NO_EXCLUDE_DESCENDANTS
        }
    }

    override fun startIdentification() {
        // Moving focus to the base layout takes it off the form fields, so their focus listeners
        // fire with hasFocus false before identification starts.
        baseLayout.requestFocus()
        identificationHelper.startIdentification(activity, null)
    }

    override fun showConfirmationDialog() {
        // The first callback confirms to the presenter. The second only moves focus to the base
        // layout, which takes it off the form fields.
        dialogHelperLazy.get().showDialog(
            activity,
            getString(R.string.pkapp_Aufladen_via_Bankueberweisung_04_1),
            getString(R.string.pkapp_Aufladen_via_Bankueberweisung_04_2),
            getString(R.string.pkapp_Aufladen_via_Bankueberweisung_04_3),
            getString(R.string.pkapp_Aufladen_via_Bankueberweisung_04_4),
            { presenter.onDialogConfirmed() },
            { baseLayout.requestFocus() }
        )
    }

    override fun onRelease() {
        super.onRelease()
    }

    override fun onRetry() {
        super.onRetry()
    }

    override fun loadBanner(assetId: UUID?) {
        // A new loader bound to this fragment is created on each call and loads the banner asset
        // into bankBanner.
        val loader = imageLoaderFactory.create(this)
        loader.load(AssetType.BANNER, assetId, bankBanner, HideStrategy.GONE)
    }

    override fun setNextEnabled(enabled: Boolean) {
        buttonNext.isEnabled = enabled
    }

    override fun setEmailError(set: Boolean) {
        // Turning the error off disables the error slot instead of setting a null message, which
        // also drops the space TextInputLayout keeps for it. Setting a message turns the slot on
        // again.
        if (set) {
            emailInput.error = getString(R.string.pkapp_e_Pruefung_LSV_1_2_Notif)
        } else {
            emailInput.isErrorEnabled = false
        }
    }

    override fun showError(e: Throwable) {
        dialogHelperLazy.get().showError(activity, e)
    }

    override fun onCustomerLoaded(customerResponse: PrivateCustomerResponse) {
        // Because the customer response travels as an intent extra, PrivateCustomerResponse must
        // be Parcelable or Serializable for putExtra to accept it.
        val fragmentIntent = IntentFactory.newIntent().apply {
            setClass(loadMoneyIntentHelper.context, IdentificationActivity::class.java)
            putExtra("oneScreen", true)
            putExtra("privateCustomerData", customerResponse)
        }
        // Request code 10 has to match the check in onActivityResult, or the presenter never hears
        // that identification finished.
        startActivityForResult(fragmentIntent, 10)
        activity?.overridePendingTransition(R.anim.slide_in_bottom, R.anim.stay)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the request code is checked. Any result code, including a cancel, and any data
        // reach the presenter the same way.
        if (requestCode == 10) {
            presenter.onIdentificationResult()
        }
    }

    /**
     * Always returns true, so this screen never blocks moving on.
     */
    override fun canProceed(): Boolean {
        return true
    }

    companion object {
        // Forwards a focus change of the personal detail fields to the presenter.
        @JvmStatic
        fun onPersonalDetailsFocusChanged(fragment: LsvLightRegistrationPersonalDetailsFragment, hasFocus: Boolean) {
            // Reads the presenter field directly, so it must not be called before injection.
            fragment.presenter.onPersonalDetailsFocusChanged(hasFocus)
        }

        // Forwards a focus change of the e-mail field to the presenter.
        @JvmStatic
        fun onEmailFocusChanged(fragment: LsvLightRegistrationPersonalDetailsFragment, hasFocus: Boolean) {
            fragment.presenter.onEmailFocusChanged(hasFocus)
        }
    }

}
