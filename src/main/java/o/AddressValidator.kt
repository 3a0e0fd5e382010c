/*
 * Validates the fields of an address form, keyed by AddressFieldType, and reports results through
 * a callback and a listener that the owner sets beforehand. Init builds an anchored pattern, a
 * touched flag and a validity flag for every field type. validate and onFocusChanged update these
 * flags and show or hide errors, and isValid combines all the flags. A four-character postal code
 * starts a city lookup, and any cities found go back to the callback.
 */
package o

import ch.bcv.melrivel.R
import ch.melrivel.issuing.walletapp.model.POCodesResponse
import ch.melrivel.payment.ui.components.forms.AddressFieldType
import ch.melrivel.payment.ui.components.forms.PostalCodeCity
import common.FormValidationListener
import common.ResultCallback
import java.util.EnumMap
import java.util.regex.Pattern
import javax.inject.Inject

class AddressValidator @Inject constructor(
    stringResolver: StringResolver,
    private val cityLookup: CityLookup
) : AddressView {
    /**
     * Both stay null until setCallback and setListener are called, and every use goes through ?.,
     * so earlier calls have no visible effect.
     */
    private var callback: AddressCallback? = null
    private var listener: FormValidationListener? = null
    /**
     * Only street, postal code and city get a message, and postal code and city share the same
     * string.
     */
    private val errorMessages = EnumMap<AddressFieldType, String>(AddressFieldType::class.java)
    private val invalidCharacterError: String =
        stringResolver.getString(R.string.pkapp_onboardingPersonalData_error_invalidCharacter)
    private val touched = EnumMap<AddressFieldType, Boolean>(AddressFieldType::class.java)
    /**
     * House number starts valid because it may stay empty; every other type starts invalid until
     * validated or selected.
     */
    private val fieldValid = EnumMap<AddressFieldType, Boolean>(AddressFieldType::class.java)
    private val patterns = EnumMap<AddressFieldType, String>(AddressFieldType::class.java)

    init {
        val firstCharacter = "[\\p{L}\\p{N}]" // A-Z, a-z, äöü, 0-9
        val validCharacters = "[\\p{L}\\p{M}\\p{P}\\p{Zs}\\p{N}]*" // alphabetical characters, diacritical marks like `, numbers, punctuation like -, spaces, plus digits
        val onlySpaces = "\\p{Zs}*" // spaces

        for (addressFieldType in AddressFieldType.values()) {
            // House numbers may have spaces before the first letter or digit, so " 12" passes for
            // HOUSE_NUMBER while " Main" fails for STREET with the invalid-character error.
            val value = if (AddressFieldType.HOUSE_NUMBER === addressFieldType) beginLine + onlySpaces + firstCharacter + validCharacters + endLine else beginLine + firstCharacter + validCharacters + endLine
            patterns[addressFieldType] = value
            touched[addressFieldType] = false
            fieldValid[addressFieldType] = AddressFieldType.HOUSE_NUMBER === addressFieldType
        }

        errorMessages[AddressFieldType.STREET] = stringResolver.getString(R.string.pkapp_personalien_field1_101)
        errorMessages[AddressFieldType.POSTAL_CODE] = stringResolver.getString(R.string.pkapp_personalien_field1_121)
        errorMessages[AddressFieldType.CITY] = stringResolver.getString(R.string.pkapp_personalien_field1_121)
    }

    override fun setCallback(callback: AddressCallback) {
        this.callback = callback
    }

    override fun onFocusChanged(focused: Boolean, addressFieldType: AddressFieldType) {
        // Only losing focus is checked, and house number is skipped because it may be empty; types
        // without a branch below never show an error here.
        if (!focused && AddressFieldType.HOUSE_NUMBER !== addressFieldType) {
            var empty = true
            when (addressFieldType) {
                AddressFieldType.STREET -> {
                    // With no callback set, the null string counts as empty, but displayError then
                    // reaches nothing either.
                    empty = callback?.getStreet().isNullOrEmpty()
                }

                AddressFieldType.POSTAL_CODE -> {
                    empty = callback?.getPostalCode().isNullOrEmpty()
                }

                AddressFieldType.CITY -> {
                    empty = callback?.getCity().isNullOrEmpty()
                }

                else -> {
                    empty = false
                }
            }

            if (empty) {
                callback?.displayError(errorMessages[addressFieldType], addressFieldType)
            }
        }
    }

    override fun validate(text: String?, addressFieldType: AddressFieldType) {
        // An untouched field with empty text is ignored, so a fresh blank form shows no errors;
        // once text has been seen, clearing the field later reports the empty error.
        if (java.lang.Boolean.FALSE.equals(touched[addressFieldType]) && text.isNullOrEmpty()) {
            return
        }
        touched[addressFieldType] = true
        val empty = text.isNullOrEmpty() && AddressFieldType.HOUSE_NUMBER !== addressFieldType
        val pattern = Pattern.compile(patterns[addressFieldType] ?: "")
        // Empty text skips the pattern, so an empty house number ends up valid and an empty
        // required field fails only through empty.
        val matches = if (text.isNullOrEmpty()) true else pattern.matcher(text).matches()
        fieldValid[addressFieldType] = empty.not() && matches
        listener?.onFormValidityChanged()
        // The empty error takes precedence over the invalid-character error.
        when {
            empty -> {
                callback?.displayError(errorMessages[addressFieldType], addressFieldType)
            }

            matches.not() -> {
                callback?.displayError(invalidCharacterError, addressFieldType)
            }

            else -> {
                callback?.hideError(addressFieldType)
            }
        }
    }

    override fun onCountrySelected() {
        // Country has no text check; selecting one is the only way its flag becomes true.
        fieldValid[AddressFieldType.COUNTRY] = true
        listener?.onFormValidityChanged()
    }

    override fun onPostalCodeChanged(postalCode: String) {

        // The lookup runs only at exactly four characters. One city fills the field directly,
        // several are offered as a list, and none changes nothing.
        if (postalCode.length == 4) {
            cityLookup.lookupCities(postalCode, object : ResultCallback {
                override fun onSuccess(response: Any) {
                    val infoList = citiesFor(response as POCodesResponse, postalCode)
                    if (infoList.isNotEmpty()) {
                        if (infoList.size == 1)
                            callback?.onFoundCityForPostalCode(infoList[0].city)
                        else
                            callback?.onFoundMultipleCitiesForPostalCode(infoList.toMutableList())
                    }
                }

                override fun onError(t: Throwable) {
                    // a failed lookup leaves the city field as it is
                }

            })
        }

    }

    override fun setListener(listener: FormValidationListener?) {
        this.listener = listener
    }

    /**
     * True only when every field type's flag is true, so a street never validated keeps its
     * initial false and the whole form invalid.
     */
    override fun isValid() = fieldValid.values.all { it }

    /**
     * Lets the owner ask the listener to re-read isValid without any flag changing.
     */
    override fun notifyValidationChanged() {
        listener?.onFormValidityChanged()
    }

    companion object {
        /**
         * Drops entries with blank city names and pairs each remaining city with the requested
         * postal code; a null list gives an empty list.
         */
        @JvmStatic
        fun citiesFor(response: POCodesResponse, postalCode: String) =
            response.codeInfoList
                ?.filter { it.city.isNotBlank() }
                ?.map { PostalCodeCity(postalCode, it.city) } ?: listOf()

        private val endLine = "$"
        private val beginLine = "^"
    }


}
