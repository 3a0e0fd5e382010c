package o

/**
 * A unique marker object, told apart by identity and printed by its name.
 */
class NamedToken(@JvmField val symbol: String) {
    override fun toString(): String = "<$symbol>"
}
