/*
 * Converts between the SDK's ObneVanInfo model and ObneVanDto in both directions. toObneVanDto
 * copies fields across, turning addresses, emails, phones and vehicles into their DTOs and passing
 * each phone number through formatPhoneNumber. toObneVanInfo goes back but treats the DTO side as
 * nullable: required values that are null throw IllegalStateException, while the optional single
 * entries stay null. Private address and phone helpers serve both list fields and single-value
 * fields.
 */
package o

import ch.melrivel.scheme.sdk.retrofit.model.EmailInfo
import ch.melrivel.scheme.sdk.retrofit.model.PhoneNumberInfo
import ch.melrivel.scheme.sdk.retrofit.model.PostalAddressInfo
import ch.melrivel.scheme.sdk.retrofit.model.ObneVanInfo
import ch.melrivel.scheme.sdk.retrofit.model.VehicleInfo

/**
 * Lists are mapped element by element, so an empty list stays empty. Optional single entries go
 * through ?.let, so null stays null. Source, relationshipValidation and birthDate are copied
 * unchanged.
 */
internal fun ObneVanInfo.toObneVanDto(): ObneVanDto = ObneVanDto(
    addresses = addresses.map { it.toAddressDto() },
    mainAddress = mainAddress.toAddressDto(),
    emails = emails.map { EmailDto(address = it.address) },
    phones = phones.map { PhoneDto(number = formatPhoneNumber(it.number)) },
    mainPhone = PhoneDto(number = formatPhoneNumber(mainPhone.number)),
    vehicles = vehicles.map { VehicleDto(plate = it.plate, type = it.type) },
    source = source,
    secondaryAddress = secondaryAddress?.toAddressDto(),
    relationshipValidation = relationshipValidation,
    birthDate = birthDate,
    phone = phone?.let { PhoneDto(number = formatPhoneNumber(it.number)) },
    email = email?.let { EmailDto(address = it.address) },
    vehicle = vehicle?.let { VehicleDto(plate = it.plate, type = it.type) }
)

/**
 * Copies the six address fields one to one and is reused for the list, main and secondary
 * addresses.
 */
private fun PostalAddressInfo.toAddressDto() = AddressDto(
    street = street,
    houseNumber = houseNumber,
    postalCode = postalCode,
    city = city,
    country = country,
    state = state
)

/**
 * Every address field is required on the way back; any null field throws IllegalStateException,
 * which fails the whole enclosing ObneVanInfo conversion.
 */
private fun AddressDto.toPostalAddressInfo() = PostalAddressInfo(
    street = street ?: throw IllegalStateException(),
    houseNumber = houseNumber ?: throw IllegalStateException(),
    postalCode = postalCode ?: throw IllegalStateException(),
    city = city ?: throw IllegalStateException(),
    country = country ?: throw IllegalStateException(),
    state = state ?: throw IllegalStateException()
)

private fun PhoneDto.toPhoneNumberInfo(): PhoneNumberInfo = PhoneNumberInfo(
    number = number
        ?.filterNot { it.isWhitespace() || Character.isSpaceChar(it) }
        ?: throw IllegalStateException()
)

/**
 * Inverse of toObneVanDto. Main address, main phone, source and any email address must be non-null
 * or IllegalStateException is thrown; the secondary address and single phone, email and vehicle
 * stay optional.
 */
internal fun ObneVanDto.toObneVanInfo(): ObneVanInfo = ObneVanInfo(
    addresses = addresses.map { it.toPostalAddressInfo() },
    mainAddress = (mainAddress ?: throw IllegalStateException()).toPostalAddressInfo(),
    emails = emails.map { EmailInfo(address = it.address ?: throw IllegalStateException()) },
    phones = phones.map { it.toPhoneNumberInfo() },
    mainPhone = (mainPhone ?: throw IllegalStateException()).toPhoneNumberInfo(),
    vehicles = vehicles.map { VehicleInfo(plate = it.plate, type = it.type) },
    source = source ?: throw IllegalStateException(),
    secondaryAddress = secondaryAddress?.toPostalAddressInfo(),
    relationshipValidation = relationshipValidation,
    birthDate = birthDate,
    phone = phone?.toPhoneNumberInfo(),
    email = email?.let { EmailInfo(address = it.address ?: throw IllegalStateException()) },
    vehicle = vehicle?.let { VehicleInfo(plate = it.plate, type = it.type) }
)
