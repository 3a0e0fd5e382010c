package o

/**
 * An interface for classes that can produce a string map of themselves.
 */
interface StringMapSupplier {
    /**
     * Returns this instance as a string map.
     */
    fun asMap(): Map<String, String>

}
