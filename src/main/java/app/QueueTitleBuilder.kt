/*
 * Creates a QueueTitle and lets the caller configure it through the block. It then attaches a
 * listener built around that same configured instance and stores what attach returns as its
 * listener.
 */
package app

object QueueTitleBuilder {

    @JvmStatic
    fun <T> build(block: QueueTitle<T>.() -> Unit): QueueTitle<T> {
        return QueueTitle<T>()
            .apply(block)
            .also { it.listener = it.attach(QueueTitleListener(it)) }
    }
}
