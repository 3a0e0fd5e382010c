package o

// Default formatter for task-based configs: produces no text for any value.
object InteropConfigNoOpFormatter : (InteropValue) -> String? {
    /**
     * Always returns null; the argument is never read.
     */
    override fun invoke(ignore: InteropValue): String? = null
}
