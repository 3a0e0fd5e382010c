package o

import ch.melrivel.scheme.sdk.retrofit.model.EmailInfo
import ch.melrivel.scheme.sdk.retrofit.model.ObneVanInfo
import ch.melrivel.scheme.sdk.retrofit.model.ObneVanSourceInfo
import ch.melrivel.scheme.sdk.retrofit.model.PhoneNumberInfo
import ch.melrivel.scheme.sdk.retrofit.model.PostalAddressInfo
import java.time.LocalDate

/**
 * The MELRIVEL ID as the user edits it: its default shipping address, e-mail and phone number and
 * the birth date; [info] is the record it was read from (null for a new self-declared one), whose
 * other entries are kept when it is saved.
 */
internal data class ObneVanForm(
  val address: PostalAddressInfo? = null,
  var email: EmailInfo? = null,
  val phoneNumber: PhoneNumberInfo? = null,
  var birthDate: LocalDate? = null,
  val sourceType: ObneVanSourceInfo,
  val info: ObneVanInfo? = null,
)

internal fun ObneVanInfo.toForm(): ObneVanForm = ObneVanForm(
  address = defaultShippingAddress,
  email = defaultEmail ?: emails.firstOrNull(),
  phoneNumber = defaultPhoneNumber,
  birthDate = dateOfBirth,
  sourceType = source,
  info = this,
)

/**
 * The record to save: the form's entries become the defaults and replace the former defaults in
 * their lists. Only called for a form whose address, e-mail and phone number are set.
 */
internal fun ObneVanForm.toInfo(): ObneVanInfo {
  val address = checkNotNull(address)
  val email = checkNotNull(email)
  val phoneNumber = checkNotNull(phoneNumber)
  return ObneVanInfo(
    shippingAddresses = listOf(address) + info?.shippingAddresses.orEmpty().filter { it != info?.defaultShippingAddress && it != address },
    defaultShippingAddress = address,
    emails = listOf(email) + info?.emails.orEmpty().filter { it != info?.defaultEmail && it != email },
    phoneNumbers = listOf(phoneNumber) + info?.phoneNumbers.orEmpty().filter { it != info?.defaultPhoneNumber && it != phoneNumber },
    defaultPhoneNumber = phoneNumber,
    vehicles = info?.vehicles.orEmpty(),
    source = sourceType,
    domicile = info?.domicile,
    nationality = info?.nationality,
    dateOfBirth = birthDate,
    registeredPhoneNumber = info?.registeredPhoneNumber,
    defaultEmail = email,
    defaultVehicle = info?.defaultVehicle,
  )
}
