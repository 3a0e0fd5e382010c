/*
 * Holds a replaceable Deferred result; @Volatile makes a swap visible to other threads.
 */
package o

import kotlinx.coroutines.Deferred

internal class ResultHolder(
    @Volatile
    var result: Deferred<AbstractResult>,
) : RequestHandle
