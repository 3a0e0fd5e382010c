package o

/**
 * The sentinel is not real element itself, but merely a starting point in the chain of elements.
 */
internal open class Sentinel : setRepeating() {
    /**
     * The head reports false for au_.
     */
    final override fun au_() = false

    /**
     * Removing the head always throws IllegalStateException.
     */
    final override fun extraCallbackWithResult(): Boolean = throw IllegalStateException("head cannot be removed".toString())
}
