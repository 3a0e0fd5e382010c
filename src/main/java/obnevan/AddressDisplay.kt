package obnevan

import ch.melrivel.scheme.sdk.retrofit.model.PostalAddressInfo

/** The address on one line: name, street, postal code and city, country. */
fun PostalAddressInfo.toDisplayString(): String =
    "$firstName $lastName, $streetNameAndNumber, $postalCode $city, $countryName"
