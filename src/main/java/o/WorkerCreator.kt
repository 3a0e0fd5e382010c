package o

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters

/**
 * Implementations build one kind of worker from the context and parameters WorkManager supplies.
 */
interface WorkerCreator {
    /**
     * Creates a [ListenableWorker] for the given context and worker parameters.
     */
    fun createWorker(context: Context, workerParameters: WorkerParameters): ListenableWorker
}
