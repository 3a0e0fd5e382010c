package app

import ch.melrivel.issuing.walletapp.model.PrivateCustomerResponse
import ch.melrivel.payment.sc.datatransfer.UserInformation
import org.joda.time.LocalDate

/**
 * The white-label backend's user information in the issuer's customer shape: the name, the
 * birthdate (yyyy-MM-dd) and the accepted terms version; the fields the user information does not
 * carry stay null.
 */
internal fun UserInformation.toCustomerResponse(): PrivateCustomerResponse = PrivateCustomerResponse().also {
    it.firstName = firstName
    it.lastName = lastName
    it.birthday = birthdate?.let(LocalDate::parse)
    it.agbVersion = agbVersion?.toInt()
}
