package o

/**
 * The issuer's settings for switching to its app to change the limits: the key and value passed
 * to it, its package and the operation extra. The issuer's values are not in the tree.
 */
interface ExternalLimitsConfig {
    fun limitsKey(): String

    fun limitsValue(): String

    fun appPackage(): String

    fun operation(): String
}
