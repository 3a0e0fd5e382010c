/*
 * Holds a value decided once and shared by all callers. perform computes a candidate from its
 * input only while no decision is stored. decideConsensus publishes the first candidate by
 * compare-and-set on the volatile _consensus field. Each perform call then passes the winning
 * decision, which may not be its own candidate, to onResult and returns it.
 */
package o

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

abstract class ConsensusValue<T> : PendingOperation() {
    @JvmField
    @Volatile
    var _consensus: Any? = Sentinels.UNSET

    abstract fun computeValue(value: T): Any?

    @Suppress("UNCHECKED_CAST")
    final override fun perform(value: Any?): Any? {
        var decision = _consensus
        if (decision === Sentinels.UNSET) {
            decision = decideConsensus(computeValue(value as T))
        }
        onResult(value as T, decision)
        return decision
    }

    open fun delayMillis(): Long = 0L

    abstract fun onResult(value: T, result: Any?)

    final override fun operation(): ConsensusValue<*> = this

    // Stores the first decision made; later callers get the stored one.
    fun decideConsensus(value: Any?): Any? {
        StateChecks.checkState()
        val current = _consensus
        if (current !== Sentinels.UNSET) {
            return current
        }
        if (consensusUpdater.compareAndSet(this, Sentinels.UNSET, value)) {
            return value
        }
        // The compare-and-set lost to another thread, so the stored decision wins.
        return _consensus
    }

    private companion object {

        val consensusUpdater: AtomicReferenceFieldUpdater<ConsensusValue<*>, Any> =
            AtomicReferenceFieldUpdater.newUpdater(
                ConsensusValue::class.java,
                Any::class.java,
                "_consensus"
            )
    }
}
