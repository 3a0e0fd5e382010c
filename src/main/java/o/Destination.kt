/*
 * Fixed set of route destinations, each a singleton holding its path. The class is sealed, so a
 * when over Destination can be exhaustive. JvmField exposes path to Java as a plain field.
 */
package o

sealed class Destination(@JvmField val path: String) {

    object ObneVan : Destination("/obneVan")

    object PhoneNumberOverview : Destination("/obneVanPhoneNumberOverview")

    object EmailOverview : Destination("/obneVanEmailOverview")

    object AddressOverview : Destination("/obneVanAddressOverview")

    object UpdatePhoneNumber : Destination("/obneVanUpdatePhoneNumber")

    object UpdateEmail : Destination("/obneVanUpdateEmail")

    object UpdateAddress : Destination("/obneVanUpdateAddress")

    object TutorialFirstPage : Destination("/obneVanTutorialFirstPage")

    object TutorialSecondPage : Destination("/obneVanTutorialSecondPage")
}
