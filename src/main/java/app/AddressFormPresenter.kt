package app

import ch.bcv.melrivel.R
import ch.melrivel.payment.ui.components.forms.AddressFieldType
import common.AddressFormContract
import common.FormValidationListener
import core.ResourceProvider
import java.util.EnumMap
import o.AddressView

/**
 * The address form's presenter: street, postal code and city are required (the house number may be
 * left empty); a required field left empty shows its error once it loses focus, and the listener is
 * told whenever the form's validity may have changed. The postal code's cities are looked up by
 * [lookup] (the tree's o.AddressValidator), which fills them into the form.
 */
class AddressFormPresenter(private val resources: ResourceProvider, private val lookup: AddressView? = null) : AddressFormContract.Presenter {
    private var view: AddressFormContract.FormView? = null
    private var listener: FormValidationListener? = null
    private val texts = EnumMap<AddressFieldType, String>(AddressFieldType::class.java)

    override fun attachView(view: AddressFormContract.FormView) {
        this.view = view
        lookup?.setCallback(view)
    }

    override fun onFieldTextChanged(text: String?, type: AddressFieldType) {
        texts[type] = text.orEmpty().trim()
        if (texts[type]!!.isNotEmpty()) {
            view?.hideError(type)
        }
        listener?.onFormValidityChanged()
    }

    override fun onFieldFocusChanged(hasFocus: Boolean, type: AddressFieldType) {
        val error = REQUIRED[type] ?: return
        if (!hasFocus && texts[type].isNullOrEmpty()) {
            view?.displayError(resources.getString(error), type)
        }
    }

    override fun onPostalCodeTextChanged(postalCode: String) {
        lookup?.onPostalCodeChanged(postalCode)
    }

    override fun onCountryChanged() {
        listener?.onFormValidityChanged()
    }

    override fun onViewFocusChanged() = Unit

    override fun isValid() = REQUIRED.keys.all { !texts[it].isNullOrEmpty() }

    override fun setListener(listener: FormValidationListener?) {
        this.listener = listener
    }

    private companion object {
        val REQUIRED = mapOf(
            AddressFieldType.STREET to R.string.pkapp_obneVanUpdateAddress_error_emptyStreet,
            AddressFieldType.POSTAL_CODE to R.string.pkapp_obneVanUpdateAddress_error_emptyZip,
            AddressFieldType.CITY to R.string.pkapp_obneVanUpdateAddress_error_emptyCity
        )
    }
}
