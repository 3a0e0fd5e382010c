package o

import android.content.Context
import androidx.work.BackoffPolicy
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import ch.melrivel.injection.annotation.qualifier.ApplicationContext
import ch.melrivel.injection.annotation.scope.ApplicationScoped
import ch.melrivel.payment.business.home.SpotlightImpressionWorker
import ch.melrivel.payment.datatransfer.home.responses.SpotlightMessage
import `j$`.time.Duration
import `j$`.time.Instant
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@ApplicationScoped
class SpotlightImpressionScheduler @Inject constructor(
    @ApplicationContext private val context: Context,
    private val repository: SpotlightImpressionRepository
) : AppLifecycleListener {

    private val scope = GlobalScope
    var pendingJob: Job? = null
    var currentMessage: SpotlightMessage? = null

    override fun onAppForegrounded() {}

    override fun onAppLaunched() {}

    override fun onAppBackgrounded() {
        val workRequest: OneTimeWorkRequest = OneTimeWorkRequest.Builder(SpotlightImpressionWorker::class.java)
            .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, Duration.onNavigationEvent(5))
            .build()

        WorkManager.getInstance(context)
            .enqueueUniqueWork("IMPRESSION_BACKGROUND_WORKER", ExistingWorkPolicy.REPLACE, workRequest)
    }

    fun scheduleImpression(message: SpotlightMessage) {
        if (message.messageId == null || message.impressionId == null) return
        pendingJob?.cancel()
        currentMessage = message

        // Stores the impression after a one second delay; a newer message cancels the pending one
        pendingJob = scope.launch(Dispatchers.extraCallbackWithResult()) {
            delay(1000L)
            val timestampNow = Instant.now().onMessageChannelReady()
            val impression = SpotlightImpression(
                timestampNow,
                message.messageId,
                message.impressionId
            )
            repository.impressionDao.insert(impression)
        }
    }
}
