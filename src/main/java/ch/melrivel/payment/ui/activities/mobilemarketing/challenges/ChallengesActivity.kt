package ch.melrivel.payment.ui.activities.mobilemarketing.challenges

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import ch.melrivel.payment.ui.activities.base.BaseActivity
import javax.inject.Inject
import o.AnalyticsService
import o.AppTheme
import o.Route

/**
 * Host of the challenges screens (the app links "/challenges" and "/challenge/detail/<id>"): the
 * overview, the past challenges, the badges and a challenge's detail in one navigation graph,
 * which starts at the detail when the intent names a message.
 */
class ChallengesActivity : BaseActivity() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var analyticsService: AnalyticsService

    /**
     * Set by the content when it is first composed; the destinations navigate with it.
     */
    lateinit var navController: NavHostController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val messageId = intent.getStringExtra(EXTRA_MESSAGE_ID)
        setContent {
            AppTheme {
                ChallengesActivityOnCreate11(this, messageId)()
            }
        }
    }

    // The four destinations register their routes of o.Route here: the overview, the detail, the
    // badges (MyBadgesContent) and the past challenges.
    internal fun registerGraph(builder: NavGraphBuilder, navController: NavHostController) {
        builder.composable(Route.ChallengesOverview.path) { ChallengesActivityDestinationOverview1(navController, this@ChallengesActivity)(it) }
    }

    internal fun registerGraphWithMessage(builder: NavGraphBuilder, navController: NavHostController, messageId: String?) {
        builder.composable(Route.ChallengeDetail.path) { ChallengesActivityDestinationDetail1(navController, this@ChallengesActivity, messageId)(it) }
    }

    internal fun registerSubGraph(builder: NavGraphBuilder, navController: NavHostController) {
        builder.composable(Route.MyBadges.path) { MyBadgesContent(this@ChallengesActivity, navController)(it) }
    }

    internal fun registerDestinations(builder: NavGraphBuilder, navController: NavHostController) {
        builder.composable(Route.PastChallenges.path) { ChallengesActivityDestinationPastChallenges1(this@ChallengesActivity, navController)(it) }
    }

    companion object {
        const val EXTRA_MESSAGE_ID = "ChallengesActivity.messageId"

        /**
         * Opens the challenge of the message [messageId] (the app link "/challenge/detail/<id>").
         */
        @JvmStatic
        fun createIntent(context: Context, messageId: String?): Intent =
            Intent(context, ChallengesActivity::class.java).putExtra(EXTRA_MESSAGE_ID, messageId)
    }
}
