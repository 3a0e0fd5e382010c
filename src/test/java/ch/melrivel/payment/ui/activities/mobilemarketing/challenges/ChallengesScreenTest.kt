package ch.melrivel.payment.ui.activities.mobilemarketing.challenges

import android.os.Looper
import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.test.core.app.ApplicationProvider
import ch.bcv.melrivel.backendstub.BackendServer
import ch.melrivel.payment.MelrivelApplication
import ch.melrivel.payment.injection.component.DaggerApplicationComponent
import ch.melrivel.payment.testing.idleUntil
import ch.melrivel.payment.testing.nodes
import ch.melrivel.payment.testing.text
import ch.melrivel.payment.testing.useServer
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import o.Route

/**
 * The challenges screen starts through the app's component on its overview, which lists the
 * customer's challenges and badges from the replacement server; a tapped challenge opens its
 * detail, a tapped badge shows its own. The badges page lists all the badges won.
 */
@RunWith(RobolectricTestRunner::class)
class ChallengesScreenTest {
    private val server = BackendServer.start(0)

    @Before
    fun useServer() {
        useServer(server)
    }

    @After
    fun stop() = server.close()

    private fun texts(view: View) = nodes(view).map { it.text() }

    private fun tap(view: View, text: String) {
        generateSequence(nodes(view).first { it.text() == text }) { it.parent }
            .first { it.config.contains(SemanticsActions.OnClick) }
            .config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun theOverviewListsTheServersChallengesAndATappedOneOpensItsDetail() {
        val activity = Robolectric.buildActivity(ChallengesActivity::class.java).setup().get()
        val screen = activity.window.decorView
        idleUntil { "Ongoing challenges" in texts(screen) }
        val startsOn = LocalDate.now().plusDays(3).format(DateTimeFormatter.ofPattern("dd.MM."))
        assertTrue(texts(screen).toString(), listOf("Badges", "Ongoing challenges", "Pay five times 2 of 5 points collected",
            "Upcoming challenges", "Send money to a friend Starts on $startsOn", "Past challenges", "Coffee week Challenge completed").all { it in texts(screen) })

        tap(screen, "Pay five times 2 of 5 points collected")
        idleUntil { "Three more payments and the badge is yours." in texts(screen) }
        assertTrue(texts(screen).toString(), listOf("Pay five times", "2 of 5 points collected", "Pay five times with the app.").all { it in texts(screen) })
        assertFalse("Ongoing challenges" in texts(screen))
    }

    @Test
    fun showAllOpensThePastChallenges() {
        val screen = Robolectric.buildActivity(ChallengesActivity::class.java).setup().get().window.decorView
        // The overview shows the latest four of the five past challenges.
        idleUntil { "Past challenges" in texts(screen) }
        assertFalse("Pay at the kiosk Challenge completed" in texts(screen))
        tap(screen, "Show all")
        idleUntil { "Challenges that have ended" in texts(screen) }
        assertFalse("Ongoing challenges" in texts(screen))
    }

    @Test
    fun openedWithAMessageItShowsThatChallengesDetail() {
        val overview = OkHttpClient().newCall(Request.Builder()
            .url(server.url() + "smartphone/service/v22/privateCustomers/messages/challenges/overview").build()).execute().body!!.string()
        val messageId = JSONObject(overview).getJSONArray("upcomingChallenges").getJSONObject(0).getString("messageId")
        val intent = ChallengesActivity.createIntent(ApplicationProvider.getApplicationContext(), messageId)
        val screen = Robolectric.buildActivity(ChallengesActivity::class.java, intent).setup().get().window.decorView
        idleUntil { "Send money to a friend" in texts(screen) }
        assertTrue(texts(screen).toString(), listOf("0 of 1 points collected", "Soon: send money to win.").all { it in texts(screen) })
    }

    @Test
    fun anOverviewThatCannotBeLoadedShowsTheCommunicationError() {
        val unreachable = BackendServer.start(0).apply { close() }.url()
        val app = ApplicationProvider.getApplicationContext<MelrivelApplication>()
        (app.component() as DaggerApplicationComponent).baseUrlResolver().customBaseUrl = unreachable
        // The error page's Lottie animation loops for ever, and Robolectric's Choreographer answers each frame request
        // at once (advancing the clock), so idle() would run its frames for ever once the animation is loaded (at once
        // when an earlier test in the JVM left it in Lottie's cache). Paused, a frame comes only as the clock moves on.
        ShadowChoreographer.setPaused(true)
        val activity = Robolectric.buildActivity(ChallengesActivity::class.java).setup()
        val screen = activity.get().window.decorView
        idleUntil { shadowOf(Looper.getMainLooper()).idleFor(ShadowChoreographer.getFrameDelay()); "Communication error" in texts(screen) }
        assertTrue(texts(screen).toString(), "The server could not be reached. Please try again later." in texts(screen))
        assertFalse("Ongoing challenges" in texts(screen))
        // Ends the animation: Compose's main dispatcher outlives the test (TestMelrivelApplication).
        activity.destroy()
    }

    @Test
    fun pastChallengesThatCannotBeLoadedShowTheCommunicationError() {
        val down = BackendServer.start(0).also { useServer(it) }
        ShadowChoreographer.setPaused(true)
        val activity = Robolectric.buildActivity(ChallengesActivity::class.java).setup()
        val screen = activity.get().window.decorView
        idleUntil { shadowOf(Looper.getMainLooper()).idleFor(ShadowChoreographer.getFrameDelay()); "Past challenges" in texts(screen) }
        down.close()
        tap(screen, "Show all")
        idleUntil { shadowOf(Looper.getMainLooper()).idleFor(ShadowChoreographer.getFrameDelay()); "Communication error" in texts(screen) }
        val shown = texts(screen)
        // Destroyed before the check, so a loading animation left running can't outlive the test.
        activity.destroy()
        assertTrue(shown.toString(), "Challenges that have ended" in shown && "Communication error" in shown)
    }

    @Test
    fun aTappedBadgeShowsItsDetailUntilClosedAndTheBadgesPageListsAllTheBadgesWon() {
        val activity = Robolectric.buildActivity(ChallengesActivity::class.java).setup().get()
        val screen = activity.window.decorView
        // The finished challenge has won its badge, shown in the badge row and among the past challenges.
        idleUntil { "Coffee week Challenge completed" in texts(screen) }
        tap(screen, "Coffee week")
        val won = ShadowDialog.getLatestDialog()
        assertTrue(won.isShowing)
        assertTrue(texts(won.window!!.decorView).toString(), listOf("Coffee week", "Well done!").all { it in texts(won.window!!.decorView) })
        tap(won.window!!.decorView, "OK")
        assertFalse(won.isShowing)

        // The overview's "show all" of the badges (DestinationOverviewLambda8) opens this route.
        activity.navController.navigate(Route.MyBadges.path)
        idleUntil { "Pay at the kiosk Well done!" in texts(screen) }
        assertTrue(texts(screen).toString(), listOf("My badges", "Coffee week Well done!", "Top up twice Well done!", "Pay at the kiosk Well done!")
            .all { it in texts(screen) })
        assertFalse("Ongoing challenges" in texts(screen))

        tap(screen, "Pay at the kiosk Well done!")
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertTrue(texts(dialog.window!!.decorView).toString(),
            listOf("Pay at the kiosk", "Badge won", "Pay at the kiosk with the app.").all { it in texts(dialog.window!!.decorView) })
        tap(dialog.window!!.decorView, "OK")
        assertFalse(dialog.isShowing)
    }
}
