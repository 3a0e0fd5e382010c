package o

/**
 * The next poll of a [PollingObserver]: GETs the URL again.
 */
internal class PollingRunnable(private val observer: PollingObserver<*>, private val url: String) : Runnable {
    override fun run() {
        observer.poll(url)
    }
}
