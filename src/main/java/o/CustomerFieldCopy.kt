/*
 * Overwrites twelve personal and contact fields of a request with the response's values. It
 * returns the same receiver through apply, so the subtype T is kept for chaining. Request fields
 * not assigned here stay unchanged.
 */
package o

import ch.melrivel.issuing.walletapp.model.PrivateCustomerRequest
import ch.melrivel.issuing.walletapp.model.PrivateCustomerResponse

/**
 * Copies the CustomerField from the [PrivateCustomerResponse] to the [PrivateCustomerRequest].
 */
fun <T : PrivateCustomerRequest> T.copyCustomerFields(response: PrivateCustomerResponse) = apply {
    firstName = response.firstName
    lastName = response.lastName
    street = response.street
    houseNr = response.houseNr
    poCode = response.poCode
    city = response.city
    countryCode = response.countryCode
    email = response.email
    birthday = response.birthday
    nationality = response.nationality
    agbVersion = response.agbVersion
    language = response.language
}
