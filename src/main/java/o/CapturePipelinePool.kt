/*
 * Hands out pooled pipelines under a lock. The slot array is created on first use and doubled when
 * every slot is active. Allocation walks the slots round-robin from nextIndex and fills empty ones
 * with createPipeline until one accepts tryAllocate. Release hands the pipeline back and resumes
 * the continuations it returns with Completion once the lock is dropped. An ActiveCountState is
 * created only once observeActiveCount is called, and it is adjusted outside the lock.
 */
package o

abstract class CapturePipelinePool<S : PooledPipeline<*>> {
    protected var pipelines: Array<S?>? = null
        private set
    protected var activeCount = 0
        private set
    private var nextIndex = 0
    private var countState: ActiveCountState? = null

    fun observeActiveCount(): StateSource<Int> {
        val state = synchronized(this) {
            countState ?: ActiveCountState(activeCount).also { countState = it }
        }
        return state
    }

    @Suppress("UNCHECKED_CAST")
    fun allocatePipeline(): S {
        var state: ActiveCountState? = null
        val pipeline = synchronized(this) {
            val existing = pipelines
            val slots: Array<S?> = when {
                existing == null -> createPipelines().also { pipelines = it }
                // When every slot is in use the array grows by doubling. For example, 4 slots with
                // 4 active become 8, and the last four are null until the walk below fills them.
                activeCount >= existing.size -> existing.copyOf(existing.size * 2).also { pipelines = it }
                else -> existing
            }
            var index = nextIndex
            var candidate: S
            // Walk the slots round-robin until one accepts the allocation
            do {
                candidate = slots[index] ?: createPipeline().also { slots[index] = it }
                index++
                if (index >= slots.size) {
                    index = 0
                }
            } while (!(candidate as PooledPipeline<Any>).tryAllocate(this))
            nextIndex = index
            activeCount++
            state = countState
            candidate
        }
        // The observable count is updated after the lock is released, using the state captured
        // inside it.
        state?.increment(1)
        return pipeline
    }

    @Suppress("UNCHECKED_CAST")
    fun releasePipeline(pipeline: S) {
        var state: ActiveCountState? = null
        val waiting = synchronized(this) {
            activeCount--
            state = countState
            if (activeCount == 0) {
                // With nothing active, the next allocation starts again from slot 0.
                nextIndex = 0
            }
            (pipeline as PooledPipeline<Any>).release(this)
        }
        for (continuation in waiting) {
            continuation?.resumeWith(Result.success(Completion))
        }
        state?.increment(-1)
    }

    protected abstract fun createPipeline(): S

    protected abstract fun createPipelines(): Array<S?>
}
