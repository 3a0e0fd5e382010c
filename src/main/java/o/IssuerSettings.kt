package o

/**
 * The issuer's settings of the network layer: the user type its tokens are asked for.
 */
open class IssuerSettings(val userType: String = "USER")
