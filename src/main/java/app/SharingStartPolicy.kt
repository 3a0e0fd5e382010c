/*
 * Decides how a shared stream starts and stops by turning a subscriber-count state into a stream
 * of optional sharing commands.
 */
package app

import kotlinx.coroutines.flow.SharingCommand

public interface SharingStartPolicy {

    public fun commands(subscriberCount: StateSource<Int>): EventStream<SharingCommand?>

    public companion object {

        private val lazyPolicy: SharingStartPolicy = LazyStartPolicy()

        private val eagerPolicy: SharingStartPolicy = EagerStartPolicy()

        public fun lazily(): SharingStartPolicy {
            return lazyPolicy
        }

        public fun eagerly(): SharingStartPolicy {
            return eagerPolicy
        }

        // Unlike lazily and eagerly, which return shared instances, each call builds a new policy.
        // The defaults are 0 and Long.MAX_VALUE milliseconds.
        public fun timed(timeoutMillis: Long = 0L, expirationMillis: Long = Long.MAX_VALUE): SharingStartPolicy {
            return TimedStartPolicy(timeoutMillis, expirationMillis)
        }
    }
}
