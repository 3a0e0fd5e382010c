/*
 * The public no-argument constructor fixes the polling interval at 1,000 and the timeout at
 * 30,000, thirty times the interval.
 */
package o

data class LocalConfiguration private constructor(
    val defaultPollingInterval: Long,
    val defaultPollingTimeout: Long
) {
    constructor()
            :
            this(
                defaultPollingInterval = 1_000L,
                defaultPollingTimeout = 30_000L
            )
}
