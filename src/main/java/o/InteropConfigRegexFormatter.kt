package o

// Default formatter for regex-based configs: produces no text for any value.
object InteropConfigRegexFormatter : (InteropValue) -> String? {
    /**
     * Always returns null regardless of the value passed in.
     */
    override fun invoke(ignore: InteropValue): String? = null
}
