package app

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import ch.bcv.melrivel.backendstub.BackendServer
import ch.melrivel.payment.R
import ch.melrivel.payment.dataaccess.contacts.dto.ContactDetailsDto
import ch.melrivel.payment.testing.idleUntil
import ch.melrivel.payment.testing.useServer
import ch.melrivel.payment.ui.activities.p2p.giftpreview.GiftPreviewFragment
import ch.melrivel.payment.ui.components.p2pattachment.P2PAttachment
import ch.melrivel.payment.ui.components.p2pattachment.P2PAttachmentView
import common.GiftDetailActivity
import o.GiftBrowserActivity
import o.GiftSendRequestFragment
import o.TransactionHistoryActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.math.BigDecimal

/**
 * From the P2P send form the user opens the gift browser, which lists the replacement server's gift
 * wrappings; a picked gift opens its preview, adding it attaches it to the form, and the money goes
 * out with the gift referenced by its content id, which the payment's detail shows. A locked gift shows what unlocks it and can't be
 * added; its unlock button leads there.
 */
@RunWith(RobolectricTestRunner::class)
class P2PGiftScreenTest {
    private val server = BackendServer.start(0)
    private val screens = mutableListOf<ActivityController<out Activity>>()

    /** The screens are closed, so that no gift animation (they repeat forever) outlives the test. */
    @After
    fun stop() {
        screens.reversed().forEach { runCatching { it.pause().stop().destroy() } }
        server.close()
    }

    private fun <A : Activity> start(type: Class<A>, intent: Intent): A =
        Robolectric.buildActivity(type, intent).also { screens += it }.setup().get()

    /** The browser's gift rows once loaded. */
    private fun openBrowser(intent: Intent): Pair<GiftBrowserActivity, RecyclerView> {
        val browser = start(GiftBrowserActivity::class.java, intent)
        val list = browser.findViewById<RecyclerView>(R.id.giftAnimationsRecyclerView)
        idleUntil { list.isShown && list.childCount == 2 }
        return browser to list
    }

    private fun openPreview(intent: Intent): GiftDetailActivity {
        val preview = start(GiftDetailActivity::class.java, intent)
        idleUntil { preview.findViewById<TextView>(R.id.gift_preview_animation_card_title)?.text?.isNotEmpty() == true }
        return preview
    }

    @Test
    fun aGiftPickedInTheBrowserGoesWithTheMoney() {
        useServer(server)
        val activity = start(P2PSendActivity::class.java, Intent(ApplicationProvider.getApplicationContext(), P2PSendActivity::class.java))
        val form = activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as GiftSendRequestFragment
        idleUntil { form.view?.findViewById<View>(R.id.addGift_imageButton)?.isShown == true }
        // The button shows an icon and says what it does (the start command taps it by that word).
        assertEquals("Add gift", form.requireView().findViewById<View>(R.id.addGift_imageButton).contentDescription)
        form.requireView().findViewById<View>(R.id.addGift_imageButton).performClick()
        val browserIntent = shadowOf(activity).nextStartedActivity
        assertEquals(GiftBrowserActivity::class.java.name, browserIntent.component?.className)

        val (browser, list) = openBrowser(browserIntent)
        assertEquals(listOf("Happy Birthday", "Congratulations"),
            (0 until 2).map { list.getChildAt(it).findViewById<TextView>(R.id.giftAnimationTitle).text.toString() })
        // The two gifts stand side by side within the screen (a card width wider than half the screen pushed them off its edges).
        assertTrue((0 until 2).all { list.getChildAt(it).left >= 0 && list.getChildAt(it).right <= list.width })
        list.getChildAt(0).performClick()
        val previewIntent = shadowOf(browser).nextStartedActivity
        assertEquals(GiftDetailActivity::class.java.name, previewIntent.component?.className)

        val preview = openPreview(previewIntent)
        assertEquals("Happy Birthday", preview.findViewById<TextView>(R.id.gift_preview_animation_card_title).text.toString())
        preview.findViewById<Button>(R.id.gift_preview_add_gift_button).performClick()
        assertTrue(preview.isFinishing)
        val picked = shadowOf(preview).resultIntent
        val giftId = server.giftWrappingIds()[0]
        assertEquals(giftId, picked.getStringExtra(GiftPreviewFragment.INTENT_EXTRA_SELECTED_GIFT_ID))

        shadowOf(browser).receiveResult(previewIntent, Activity.RESULT_OK, picked)
        assertTrue(browser.isFinishing)
        shadowOf(activity).receiveResult(browserIntent, Activity.RESULT_OK, shadowOf(browser).resultIntent)
        idleUntil { form.p2pAttachmentView.p2pAttachment != null }
        assertEquals(giftId, (form.p2pAttachmentView.p2pAttachment as P2PAttachment.GiftAttachment).contentId)

        form.presenter.onContactSelected(ContactDetailsDto("Anna", "+41791234567"))
        form.amountEditText.setText("15.00")
        form.requireView().findViewById<Button>(R.id.sendButton).performClick()
        idleUntil { server.orders().size > 1 }
        val order = server.orders().last()
        assertEquals(BigDecimal("15.00"), order.get("requestedAmount").asBigDecimal)
        assertTrue(order.get("p2pHasGiftWrapping").asBoolean)
        assertEquals(giftId, order.getAsJsonObject("p2pInitiateContentReference").get("reference").asString)

        // The payment's detail shows the gift sent with it.
        val detail = start(TransactionHistoryActivity::class.java,
            TransactionHistoryActivity.newIntentForGroup(activity, order.get("orderUuid").asString))
        val attachment = { detail.findViewById<P2PAttachmentView>(R.id.transaction_details_p2p_image)?.p2pAttachment }
        idleUntil { attachment() != null }
        assertEquals(giftId, (attachment() as P2PAttachment.GiftAttachment).contentId)
    }

    @Test
    fun aLockedGiftShowsWhatUnlocksItAndCannotBeAdded() {
        useServer(server)
        val (browser, list) = openBrowser(Intent(ApplicationProvider.getApplicationContext(), GiftBrowserActivity::class.java))
        val locked = list.getChildAt(1)
        assertEquals(View.VISIBLE, locked.findViewById<View>(R.id.giftAnimationLockReason).visibility)
        assertEquals("Level 2", locked.findViewById<TextView>(R.id.giftAnimationLockReason).text.toString())
        locked.performClick()

        val preview = openPreview(shadowOf(browser).nextStartedActivity)
        assertEquals("Send money three times to unlock this gift.", preview.findViewById<TextView>(R.id.gift_preview_unlock_text).text.toString())
        assertEquals("Send money", preview.findViewById<Button>(R.id.gift_preview_unlock_button).text.toString())
        val add = preview.findViewById<Button>(R.id.gift_preview_add_gift_button)
        assertFalse(add.isEnabled)
        add.performClick()
        assertFalse(preview.isFinishing)

        // Its unlock button follows the gift's in-app link, to the send form, and closes the preview.
        preview.findViewById<Button>(R.id.gift_preview_unlock_button).performClick()
        assertTrue(preview.isFinishing)
        assertEquals(P2PSendActivity::class.java.name, shadowOf(preview).nextStartedActivity.component!!.className)
    }
}
