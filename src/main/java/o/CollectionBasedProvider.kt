package o

/**
 * Serves lookups by task from a fixed collection; every method compares each item's
 * onMessageChannelReady() result to the task with ==.
 */
class CollectionBasedProvider(
    private val items: Collection<connectViewModel>
) : getDismissDialogDelay {

    override fun extraCallback(
        task: `BrowserServiceFileProvider$FileSaveTask`,
        collection: MutableCollection<connectViewModel>
    ) {
        for (item in items) {
            if (item.onMessageChannelReady() == task) {
                collection.add(item)
            }
        }
    }

    /**
     * True when no item matches the task, including when the collection is empty.
     */
    override fun extraCallbackWithResult(task: `BrowserServiceFileProvider$FileSaveTask`): Boolean {
        if (items.isEmpty()) return true

        for (item in items) {
            if (item.onMessageChannelReady() == task) {
                return false
            }
        }
        return true
    }

    /**
     * Returns a new list in collection order, empty when nothing matches.
     */
    override fun onNavigationEvent(task: `BrowserServiceFileProvider$FileSaveTask`): List<connectViewModel> {
        val result: MutableList<connectViewModel> = ArrayList()
        for (item in items) {
            if (item.onMessageChannelReady() == task) {
                result.add(item)
            }
        }
        return result
    }

    override fun onMessageChannelReady(
        task: `BrowserServiceFileProvider$FileSaveTask`,
        filter: (`BrowserServiceFileProvider$FileCleanupTask`) -> Boolean
    ): Collection<`BrowserServiceFileProvider$FileSaveTask`> {
        return items.asSequence()
            .map { it.onMessageChannelReady() }
            .filter {
                // Keeps a mapped task only if its extraCallbackWithResult.ICustomTabsCallback is
                // non-empty and its own onMessageChannelReady() equals the task; filter is never
                // called.
                it.extraCallbackWithResult.ICustomTabsCallback.isNotEmpty() && it.onMessageChannelReady() == task
            }
            .toList()
    }

}
