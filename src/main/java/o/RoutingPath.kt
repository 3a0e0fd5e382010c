/*
 * Fixes the set of routing paths as singleton subclasses of a sealed class, so a when over them
 * can cover every case.
 */
package o

/**
 * JvmField exposes path to Java as a plain field, not a getter.
 */
sealed class RoutingPath(@JvmField val path: String) {

    object SecurityContact : RoutingPath("/routingSecurityContact")

    object FinalReboarding : RoutingPath("/routingFinalReboarding")

    object App : RoutingPath("/routingApp")

    object ProvideOldNumber : RoutingPath("/routingProvideOldNumber")

    object PinEnter : RoutingPath("/routingPinEnter")

    object NumberEntry : RoutingPath("/routingNumber")

    object AttributeCheck : RoutingPath("/routingAttributeCheck")

    object MtanVerification : RoutingPath("/routingMtanVerification")

    object Onboarding : RoutingPath("/routingOnboarding")
}
