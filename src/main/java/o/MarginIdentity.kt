package o

/** Returns the given line unchanged. */
internal object MarginIdentity : (String) -> String {
    /**
     * Single shared instance used whenever no indent is added.
     */
    override fun invoke(x: String): String = x
}
