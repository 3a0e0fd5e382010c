/*
 * Uploads stored impressions from a coroutine worker. It fetches a batch from the repository,
 * turns each impression into a JalleRiaItem, runs a JalleRiaFunction through RequestExecutor and
 * adds up the counts that come back. Batches that report an error are collected. After the loop
 * they are handed to repository.upload and the worker asks to be retried. Otherwise it succeeds.
 * The nested Factory builds workers with the injected dependencies.
 */
package ch.melrivel.payment.business.home

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import ch.melrivel.injection.annotation.qualifier.ApplicationContext
import ch.melrivel.walletapp.lib.modules.mobilemarketing.dto.JalleRiaItem
import javax.inject.Inject
import kotlinx.coroutines.withContext
import common.CoroutineDispatchers
import o.JalleRiaFunction
import common.JalleRiaRepository
import common.Impression
import common.Logger
import common.RequestExecutor
import common.SuspendRunner
import o.WorkerCreator
import common.WorkerDependencies

class SpotlightImpressionWorker @Inject constructor(
        @ApplicationContext context: Context,
        parameters: WorkerParameters,
        internal val dependencies: WorkerDependencies,
        internal val jalleRiaRepository: JalleRiaRepository
) : CoroutineWorker(context, parameters) {
    /**
     * The whole body runs on the dispatcher from CoroutineDispatchers.io(), and its last
     * expression becomes the worker's Result.
     */
    override suspend fun doWork(): Result = withContext(CoroutineDispatchers.io()) {
        Logger.log("business", "starting impression upload")

        var uploadedImpressions = 0
        val failedToUpload = mutableListOf<Impression>()

        // Stored impressions are sent in batches of up to 500 until none are left
        while (true) {
            val firstImpressions = dependencies.repository.fetch(500)
            if (firstImpressions.isEmpty()) {
                // The empty message is logged only if no batch has added to the count before the
                // store runs out.
                if (uploadedImpressions == 0) {
                    Logger.log("business", "no impressions found")
                }
                break
            }
            val jalleRiaBatch = firstImpressions.map {
                JalleRiaItem(it.id).apply {
                    // For example, messageTypeId 7 gives the text {messageTypeId: 7}.
                    originalSASMessage = "{messageTypeId: ${it.messageTypeId}}"
                }
            }
            val result = SuspendRunner.runBatch {
                RequestExecutor
                        .execute(JalleRiaFunction(jalleRiaRepository, jalleRiaBatch))
            }
            if (result.result != null) {
                // The returned count is summed, so batches reporting 500 and then 120 bring the
                // total to 620.
                uploadedImpressions += (result.result as Number).toInt()
                Logger.log("business", "number of impressions uploaded to be: $uploadedImpressions")
            } else if (result.errorResult != null) {
                Logger.log("business", "impressions batch failed to upload ${result.errorResult?.message}")
                failedToUpload.addAll(firstImpressions)
            }
        }
        Logger.log("business", "num of impressions failed to uploaded: ${failedToUpload.size}")
        if (failedToUpload.isNotEmpty()) {
            dependencies.repository.upload(failedToUpload)
            // Returning retry tells WorkManager to run this work again later under its backoff
            // policy.
            return@withContext Result.retry()
        }
        return@withContext Result.success()
    }

    class Factory @Inject constructor(
            private val dependencies: WorkerDependencies,
            private val jalleRiaRepository: JalleRiaRepository
    ) :
            WorkerCreator {
        /**
         * create receives only context and parameters, so the Factory carries the injected
         * dependencies and repository into each new worker.
         */
        override fun create(context: Context, parameters: WorkerParameters): ListenableWorker =
                SpotlightImpressionWorker(context, parameters, dependencies, jalleRiaRepository)
    }
}
