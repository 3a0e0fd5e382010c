/*
 * Extends the peer-to-peer send request screen with a gift attachment. The add-gift button records
 * an action and opens the gift browser for a result. A returned gift id is passed to the
 * presenter's onGiftSelected, which is also how a saved gift id is reapplied after the screen is
 * recreated. The attached gift's content id is written to the saved state only while the
 * attachment is a gift. The presenter shows or hides the button and its divider together through
 * the picker-view callbacks.
 */
package o

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import ch.melrivel.payment.R
import ch.melrivel.payment.ui.activities.p2p.fragments.P2PSendRequestFragment
import ch.melrivel.payment.ui.components.p2pattachment.P2PAttachment

@ContentLayout(layoutRes = R.layout.fragment_p2p_send_request)
class GiftSendRequestFragment : P2PSendRequestFragment<GiftRequestPresenter>(),
    ChatSessionCallbacks.GiftPickerView, TrackedScreen {

    override fun getScreenPath() = "/p2pSend"

    /**
     * Records the addGift action against the presenter's current view, then asks that view to open
     * the gift browser.
     */
    private val addGiftClickListener = View.OnClickListener {
        presenter.tracker.trackAction("addGift", presenter.view as TrackedScreen)
        (presenter.view as ChatSessionCallbacks.GiftPickerView?)?.openGiftBrowser()
    }

    companion object {
        private const val REQUEST_CODE_BROWSER = 322
        private const val INTENT_EXTRA_SELECTED_GIFT_ID = "INTENT_EXTRA_SELECTED_GIFT_ID"
        private const val ATTACHMENT_GIFT_ID_KEY = "ATTACHMENT_GIFT_ID_KEY"
    }

    override fun restoreState(savedInstanceState: Bundle) {
        super.restoreState(savedInstanceState)
        // A missing key means no gift was attached when the state was saved, so nothing is
        // reapplied.
        savedInstanceState.getString(ATTACHMENT_GIFT_ID_KEY)?.let {
            presenter.onGiftSelected(it)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        val attachment = p2pAttachmentView.p2pAttachment

        if (attachment is P2PAttachment.GiftAttachment) {
            outState.putString(ATTACHMENT_GIFT_ID_KEY, attachment.contentId)
        }

        super.onSaveInstanceState(outState)
    }

    override fun setupViews() {
        super.setupViews()
        addGiftButton.setOnClickListener(addGiftClickListener)
    }

    override fun showGiftButton() {
        addGiftButton.visibility = View.VISIBLE
        addGiftDivider.visibility = View.VISIBLE
    }

    override fun hideGiftButton() {
        addGiftButton.visibility = View.GONE
        addGiftDivider.visibility = View.GONE
    }

    override fun openGiftBrowser() {
        val intent = Intent(context, GiftBrowserActivity::class.java)
        startActivityForResult(intent, REQUEST_CODE_BROWSER)
    }

    override fun selectedGiftId() = p2pAttachmentView.getGiftId()

    /**
     * Returns true only for the browser request code with a handled result code. RESULT_OK returns
     * true even when the gift id extra is missing.
     */
    override fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) = when (requestCode) {
        REQUEST_CODE_BROWSER -> {
            when (resultCode) {
                Activity.RESULT_OK -> {
                    AppLog.info("UI", "Gift browser animation selected.")
                    val giftId = data?.getStringExtra(INTENT_EXTRA_SELECTED_GIFT_ID)

                    if (giftId != null) {
                        presenter.onGiftSelected(giftId)
                    } else {
                        AppLog.error(
                            "UI",
                            "Gift id wasn't passed to Send fragment!"
                        )
                    }

                    true
                }
                // Result code 4 closes the hosting activity
                4 -> {
                    activity?.finish()
                    true
                }
                else -> false
            }
        }
        else -> false
    }
}
