/*
 * Turns each navigation event into an action: external links go to the injected link handler,
 * marketing messages open a fragment, and any other event starts an activity. Activity launches
 * try the application context from the nav controller first, then the stored context, and show a
 * short toast if both fail.
 */
package o

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.widget.Toast
import androidx.fragment.app.FragmentManager
import ch.bcv.melrivel.R
import ch.melrivel.payment.datatransfer.home.responses.enums.MessageTypeFragmentMap
import ch.melrivel.payment.ui.activities.mobilemarketing.MarketingItemAndMessageWrapper
import ch.melrivel.payment.ui.activities.mobilemarketing.details.MarketingDetailsFragment
import com.microsoft.appcenter.crashes.Crashes
import kotlinx.coroutines.flow.FlowCollector

internal class MarketingNavigationCollector(
  private val activityScreensNavController: ActivityScreensNavController,
  private val fragmentManager: FragmentManager,
  private val inAppLinkHandler: (url: String) -> Unit,
  private val context: Context
) : FlowCollector<NavigationEvent> {

  override suspend fun emit(value: NavigationEvent) {
    val navController = activityScreensNavController
    val fm = fragmentManager
    val inAppLink = inAppLinkHandler
    val ctx = context
    val event = value

    when (event) {
      is NavigationEvent.ExternalLink -> inAppLink(event.url)

      is NavigationEvent.MarketingMessage -> {
        val message = event.message
        fm.showFragment(
          when {
            // P2P and TRANSACTION messages get a fragment built from their payload; every other
            // message type is cast to MarketingItemAndMessageWrapper for the details fragment.
            message.getMessageType() == MessageTypeFragmentMap.P2P ||
                message.getMessageType() == MessageTypeFragmentMap.TRANSACTION -> {
              MessageFragmentFactory.create(message.getPayload())
            }
            else -> {
              MarketingDetailsFragment.newInstance(
                message as MarketingItemAndMessageWrapper
              )
            }
          }
        )
      }

      else -> {
        // Start from the application context first, fall back to the given context.
        val intent = Intent(
          navController.appContextProvider.getAppContext(),
          event.activityClass.java
        )
        // An application context has no task of its own, so a new-task flag is needed to start an
        // activity from it.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.putExtras(event.extras)
        try {
          AppLogger.log(
            "business",
            "from app: $intent"
          )
          navController.appContextProvider.getAppContext().startActivity(intent)
        } catch (e: ActivityNotFoundException) {
          // Only ActivityNotFoundException is caught here; any other exception leaves emit and
          // ends the collection in CollectMessagesCoroutine.run.
          Crashes.trackError(Throwable("Couldn't open activity with appContext", e))
          try {
            val otherIntent = Intent(ctx, event.activityClass.java)
            // The retry rebuilds the intent with the same class, flag and extras; only the context
            // differs.
            otherIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            otherIntent.putExtras(event.extras)
            AppLogger.log(
              "business",
              "from activity: $otherIntent"
            )
            ctx.startActivity(otherIntent)
          } catch (e: ActivityNotFoundException) {
            Crashes.trackError(Throwable("Couldn't open activity with activity context", e))
            // Reached only when both contexts fail, so the user gets a short message instead of a
            // crash.
            Toast.makeText(
              ctx,
              R.string.pkapp_challengeActivation_errorBanner,
              Toast.LENGTH_SHORT
            ).show()
          }
        }
      }
    }
  }
}
