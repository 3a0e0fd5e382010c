/*
 * Holds an address form's state as one immutable FormState in a StateFlow and replaces it with a
 * copy on every change. Addresses passed to updateAddress fill the form only until updateField or
 * startLoading sets the private modified flag; after that they are ignored, and
 * runOrConfirmDiscard asks for confirmation before leaving. notifyChanged checks every field
 * against a per-field pattern, writes the results back into the state, and then either flags a
 * duplicate or passes a valid address to the caller's listener. A companion routine builds the
 * extra value for a new blank address under a shared lock.
 */
package o

import android.graphics.Color
import android.telephony.cdma.CdmaCellLocation
import android.view.ViewConfiguration
import androidx.lifecycle.ViewModel
import ch.melrivel.payment.ui.activities.common.FieldValidationState
import ch.melrivel.payment.ui.activities.obnevan.screens.AddressField
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class AddressModel @Inject constructor() : ViewModel() {

    // Set once the user has changed the form; from then on incoming addresses no longer overwrite it.
    private var modified = false

    private val mutableState = MutableStateFlow(FormState())
    private val readOnlyState = mutableState.asStateFlow()
    val stateFlow: StateFlow<FormState>
        get() = readOnlyState

    fun updateAddress(address: AddressRecord?, editable: Boolean, loading: Boolean, editing: Boolean) {
        // Once the user has edited the form or started loading, incoming addresses are dropped so
        // typed input is not overwritten.
        if (modified) return
        mutableState.update {
            val record = if (address != null) {
                address.copy()
            } else {
                val out = arrayOfNulls<Any>(1)
                val quartSec = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                // The length argument is 2 - Color.alpha(0) = 2, which matches the two input
                // chars; the sign of quartSec makes the offset 136, 137 or 138.
                decodeString(
                    charArrayOf('\u0003', '\ufffe'),
                    2 - Color.alpha(0),
                    1 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
                    137 - (if (quartSec > 0.0) 1 else if (quartSec == 0.0) 0 else -1),
                    false,
                    out
                )
                // A null address gives a record whose five form fields are null, with only the
                // decoded value set; isNewAddress then becomes true.
                AddressRecord(null, null, null, null, null, (out[0] as String).intern())
            }
            it.copy(
                address = record,
                isLoading = loading,
                uneditable = !editable,
                isNewAddress = address == null,
                editingFinished = !editing
            )
        }
    }

    fun updateField(field: AddressField, value: String, state: Map<AddressField, FieldValidationState>) {
        modified = true
        // Adding a pair replaces that field's existing entry, so a field being typed in goes back
        // to UNCHECKED until it is validated again.
        val fields = state + (field to FieldValidationState.UNCHECKED)
        // The field is set on a copy, so the record held by the current state is not changed
        // before update publishes the new one.
        val editedUser = mutableState.value.address.copy().apply {
            when (field) {
                AddressField.FIRST_NAME -> firstName = value
                AddressField.LAST_NAME -> lastName = value
                AddressField.STREET_NAME_AND_NUMBER -> street = value
                AddressField.POSTAL_CODE -> postalCode = value
                AddressField.CITY -> city = value
            }
        }
        mutableState.update { it.copy(address = editedUser, fieldStates = fields) }
    }

    /**
     * The result is merged into the caller's map rather than into the current fieldStates, so
     * entries missing from that map are dropped.
     */
    fun setFieldState(field: AddressField, value: String, state: Map<AddressField, FieldValidationState>) {
        val updated = field to field.validate(value)
        mutableState.update { it.copy(fieldStates = state + updated) }
    }

    fun clearFlags() {
        mutableState.update { it.copy(sameAddress = false) }
    }

    fun startLoading(progress: Boolean) {
        // Also sets modified, so later updateAddress calls are ignored.
        modified = true
        mutableState.update { it.copy(isLoading = progress) }
    }

    // Runs the callback directly unless the user has typed something, in which case a confirmation is requested.
    fun runOrConfirmDiscard(callback: () -> Unit) {
        if (!isAddressBlank() && modified) {
            mutableState.update { it.copy(showDiscardDialog = true) }
        } else {
            callback()
        }
    }

    fun reset() {
        mutableState.update { it.copy(showDiscardDialog = false) }
    }

    fun notifyChanged(originalAddressList: List<AddressRecord>, currentAddress: AddressRecord?,
                      newItem: AddressRecord?, listener: (AddressRecord, Boolean) -> Unit) {
        val address = mutableState.value.address
        // validate() also overwrites fieldStates as a side effect, so field errors show even when
        // the duplicate branch below is taken.
        val valid = address.validate()
        // firstTime is false only while loading with editing unfinished. For example, isLoading
        // true and editingFinished false gives false.
        val firstTime = !(mutableState.value.isLoading && !mutableState.value.editingFinished)
        val list = if (newItem == null) originalAddressList else originalAddressList + newItem
        // Matching uses equality. The current address is excluded so that saving it unchanged is
        // not reported as a duplicate.
        if (address in list && address != currentAddress) {
            mutableState.update { it.copy(sameAddress = true) }
        } else if (valid) {
            listener(address, firstTime)
        }
    }

    fun finish() {
        mutableState.update { it.copy(showDiscardDialog = false) }
    }

    private fun AddressRecord.validate() = mapOf(
        AddressField.FIRST_NAME to AddressField.FIRST_NAME.validate(firstName),
        AddressField.LAST_NAME to AddressField.LAST_NAME.validate(lastName),
        AddressField.STREET_NAME_AND_NUMBER to AddressField.STREET_NAME_AND_NUMBER.validate(street),
        AddressField.POSTAL_CODE to AddressField.POSTAL_CODE.validate(postalCode),
        AddressField.CITY to AddressField.CITY.validate(city),
    ).let { map ->
        mutableState.update { it.copy(fieldStates = map) }
        // An address is valid only if all five fields are CORRECT.
        map.all { it.value == FieldValidationState.CORRECT }
    }

    private fun AddressField.validate(field: String?) = FieldValidationState.validateRegex(
        field, when (this) {
            // Names must start with a letter and may then contain letters, marks, punctuation and
            // spaces. "Anne-Marie" matches, but "1Anne" does not.
            AddressField.FIRST_NAME, AddressField.LAST_NAME -> "^\\p{L}[\\p{L}\\p{M}\\p{P}\\p{Zs}]*$"
            AddressField.STREET_NAME_AND_NUMBER, AddressField.CITY -> "^[\\p{L}\\p{N}][\\p{L}\\p{M}\\p{P}\\p{Zs}\\p{N}]*$"
            // The pattern allows digits only; on its own it also matches an empty string.
            AddressField.POSTAL_CODE -> "^\\p{N}*$"
        }
    )

    private fun isAddressBlank(): Boolean = mutableState.value.address.run {
        // A whitespace-only value is not empty, so it makes the address non-blank.
        firstName.isNullOrEmpty() && lastName.isNullOrEmpty() && street.isNullOrEmpty()
                && postalCode.isNullOrEmpty() && city.isNullOrEmpty()
    }

    companion object {
        /**
         * Subtracted from every char in decodeString, so assigning it changes all later results.
         */
        @JvmField
        var stringKey = 68

        // Shifts every char by the offset, rotates the result and optionally reverses it.
        private fun decodeString(chars: CharArray, length: Int, rotation: Int, offset: Int, reverse: Boolean, out: Array<Any?>) {
            // The loop counter and scratch values live in the shared DecodeState, so concurrent
            // calls must hold its lock.
            val result = synchronized(DecodeState.lock) {
                var decoded = CharArray(length)
                DecodeState.index = 0
                while (DecodeState.index < length) {
                    DecodeState.current = chars[DecodeState.index]
                    decoded[DecodeState.index] = DecodeState.current + offset
                    // The net shift per char is offset - stringKey. For example, 'A' with offset 3
                    // and key 1 becomes 'C'.
                    decoded[DecodeState.index] -= stringKey
                    DecodeState.index++
                }
                // Rotates left: the first rotation chars move to the end, so "abcd" with rotation
                // 1 gives "bcda". A rotation larger than length makes arraycopy throw.
                if (rotation > 0) {
                    DecodeState.rotation = rotation
                    val copy = CharArray(length)
                    System.arraycopy(decoded, 0, copy, 0, length)
                    System.arraycopy(copy, 0, decoded, length - DecodeState.rotation, DecodeState.rotation)
                    System.arraycopy(copy, DecodeState.rotation, decoded, 0, length - DecodeState.rotation)
                }
                if (reverse) {
                    val reversed = CharArray(length)
                    DecodeState.index = 0
                    while (DecodeState.index < length) {
                        reversed[DecodeState.index] = decoded[length - DecodeState.index - 1]
                        DecodeState.index++
                    }
                    decoded = reversed
                }
                String(decoded)
            }
            // The string is returned through out[0] rather than as a return value.
            out[0] = result
        }
    }
}
