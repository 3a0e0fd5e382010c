package o

abstract class TokenSource(
    protected val provider: TokenBucket,
    protected val streamOpener: StreamOpener,
    protected val settings: Settings
) : TokenCollector {

    /**
     * Must be assigned before any token is mapped; reading it earlier throws.
     */
    lateinit var callback: Callback
        protected set

    // Tokens are looked up through [provider]; each one found is initialized with [callback] before it is returned.
    private val tokenMapping: Mapping<SaveTask, Element?> =
        provider.createMapping(fun (value: SaveTask): Element? {
            return extractToken(value)
                ?.apply { initialize(callback) }
        })

    abstract fun extractToken(task: SaveTask): Token?

    final override fun addTokenTo(task: SaveTask, collection: MutableCollection<Element>) {
        tokenMapping(task)?.let { collection.add(it) }
    }

    /**
     * Without an entry, extractToken is called directly, so this check neither fills the mapping
     * nor initializes the token.
     */
    final override fun isMissing(task: SaveTask): Boolean = when {
        tokenMapping.isPresent(task) -> tokenMapping(task)
        else -> extractToken(task)
    } == null

    /**
     * Holds at most one element.
     */
    final override fun tokensFor(task: SaveTask): List<Element> {
        return tokenMapping(task)
            ?.let { t -> listOf(t) }
            ?: emptyList()
    }

    /**
     * Always empty; the filter is never invoked.
     */
    final override fun filter(task: SaveTask, filter: (storeName: CleanupTask) -> Boolean): Collection<SaveTask> = setOf<SaveTask>()
}
