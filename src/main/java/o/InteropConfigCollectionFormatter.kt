package o

// Default formatter for collection-based configs: produces no text for any value.
object InteropConfigCollectionFormatter : (InteropValue) -> String? {
    /**
     * Always returns null regardless of the value passed in.
     */
    override fun invoke(ignore: InteropValue): String? = null
}
