/*
 * Previews one gift taken from the fragment arguments and lets the user either pick it or follow
 * an unlock path. onViewCreated hands the gift to the presenter, and the other overrides implement
 * the contract's view interface, so they are called from outside this class. The unboxing
 * animation plays once, then hides itself and reports back to the presenter, while the card
 * animation loops until it is paused. Picking returns the asset id to the calling activity, and
 * unlocking goes through the navigation activity.
 */
package ch.melrivel.payment.ui.activities.p2p.giftpreview

import android.animation.Animator
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import butterknife.BindView
import ch.melrivel.payment.R
import ch.melrivel.payment.ui.activities.base.contentloading.AsyncContentLoaderFragment
import ch.melrivel.payment.ui.activities.navigation.NavigationBaseActivity
import ch.melrivel.scheme.sdk.model.GiftWrappingItem
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import o.GiftPreviewClickListener
import o.GiftPreviewContract
import o.ContentLayout

/**
 * Layout comes from the ContentLayout annotation rather than from an inflate call in this class.
 */
@ContentLayout(layout = R.layout.fragment_gift_preview)
class GiftPreviewFragment : AsyncContentLoaderFragment<GiftPreviewContract.GiftPreviewPresenter>(),
    GiftPreviewContract.GiftPreviewView {
    @BindView(R.id.gift_preview_unboxing_animation_image)
    lateinit var unboxingAnimationImageView: LottieAnimationView

    @BindView(R.id.gift_preview_animation_card_image)
    lateinit var giftCardAnimationImageView: LottieAnimationView

    @BindView(R.id.gift_preview_animation_card_title)
    lateinit var giftCardTitle: TextView

    @BindView(R.id.gift_preview_unlock_container)
    lateinit var unlockContainer: ViewGroup

    @BindView(R.id.gift_preview_animation_card_unlock_title)
    lateinit var giftCardUnlockTitleTextView: TextView

    @BindView(R.id.gift_preview_unlock_text)
    lateinit var unlockDescriptionTextView: TextView

    @BindView(R.id.gift_preview_unlock_button)
    lateinit var unlockButton: Button

    @BindView(R.id.gift_preview_add_gift_button)
    lateinit var addGiftButton: Button

    /**
     * An unchecked cast: a ClassCastException is thrown if the inherited presenter is of another
     * type.
     */
    private fun presenterOf(): GiftPreviewContract.GiftPreviewPresenter =
        presenter as GiftPreviewContract.GiftPreviewPresenter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // let is called without ?., so the block runs even when arguments is null, and the safe
        // call on the next line then gives a null gift.
        arguments.let { fragmentBundle ->
            val giftItem = fragmentBundle?.getSerializable(INTENT_EXTRA_GIFT_ITEM) as GiftWrappingItem?
            if (giftItem != null) {
                // The presenter gets the gift before super.onViewCreated runs; when there is no
                // gift, super is never called.
                presenterOf().onGiftSelected(giftItem)
                super.onViewCreated(view, savedInstanceState)
            } else {
                activity?.finish()
            }
        }
    }

    override fun setupAddGiftButton() {
        addGiftButton.setOnClickListener { presenterOf().onAddGiftClicked() }
    }

    override fun playUnboxing(animationJson: String, animationTag: String) {
        // The second argument is Lottie's cache key, so tag "7" gives "PREVIEW_UNBOXING_7", which
        // is kept apart from "PREVIEW_GIFT_7" in showGift.
        unboxingAnimationImageView.setAnimationFromJson(animationJson, String.format("PREVIEW_UNBOXING_%s", animationTag))
        // A repeat count of 0 plays the animation once, so onAnimationEnd fires after that single
        // run.
        unboxingAnimationImageView.repeatCount = 0
        unboxingAnimationImageView.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {}

            override fun onAnimationEnd(animation: Animator) {
                unboxingAnimationImageView.visibility = View.GONE
                presenterOf().onUnboxingCompleted()
            }

            override fun onAnimationCancel(animation: Animator) {}

            override fun onAnimationStart(animation: Animator) {}
        })
        // Playback starts only after the listener is attached, so the end event cannot be missed.
        unboxingAnimationImageView.playAnimation()
    }

    override fun showGift(animationJson: String, animationTag: String) {
        giftCardAnimationImageView.setAnimationFromJson(animationJson, String.format("PREVIEW_GIFT_%s", animationTag))
        // Loops without end until pauseGiftAnimation is called.
        giftCardAnimationImageView.repeatCount = LottieDrawable.INFINITE
        giftCardAnimationImageView.playAnimation()
    }

    override fun pauseGiftAnimation() = giftCardAnimationImageView.pauseAnimation()

    override fun resumeGiftAnimation() = giftCardAnimationImageView.resumeAnimation()

    override fun showGiftTitle(title: String) {
        giftCardTitle.text = title
    }

    /**
     * Locked state: adding is disabled and the reason and unlock texts are shown; a null string
     * shows as empty text.
     */
    override fun showUnlockState(lockReason: String?, lockMessage: String?, unlockMessage: String?, assetId: String?) {
        addGiftButton.isEnabled = false
        giftCardUnlockTitleTextView.visibility = View.VISIBLE
        giftCardUnlockTitleTextView.text = lockReason

        unlockContainer.visibility = View.VISIBLE
        unlockDescriptionTextView.text = lockMessage
        unlockButton.text = unlockMessage
        // The listener gets this fragment and the asset id, the same arguments that handleClick
        // takes.
        unlockButton.setOnClickListener(GiftPreviewClickListener(this, assetId))

        // Dims the card and title to 60% opacity to mark the gift as locked.
        giftCardAnimationImageView.alpha = 0.6f
        giftCardTitle.alpha = 0.6f
    }

    override fun selectGift(assetId: String) {
        // If the fragment is detached, activity is null and no result is sent.
        activity?.let { activity ->
            Intent().apply {
                this.putExtra(INTENT_EXTRA_SELECTED_GIFT_ID, assetId)
                // The result is set before finish so that the caller receives the asset id with
                // RESULT_OK.
                activity.setResult(Activity.RESULT_OK, this)
                activity.finish()
            }
        }
    }

    companion object {
        /**
         * Key under which onViewCreated reads the gift as a Serializable.
         */
        const val INTENT_EXTRA_GIFT_ITEM = "INTENT_EXTRA_GIFT_ITEM"
        /**
         * Key under which selectGift returns the chosen asset id to the caller.
         */
        const val INTENT_EXTRA_SELECTED_GIFT_ID = "INTENT_EXTRA_SELECTED_GIFT_ID"

        // Hands the unlock target to the navigation activity and closes the preview.
        @JvmStatic
        fun handleClick(fragment: GiftPreviewFragment, assetId: String?) {
            // The !! throws if the fragment is detached, and the cast throws if the host is not a
            // NavigationBaseActivity.
            val navigationActivity = fragment.activity!! as NavigationBaseActivity
            navigationActivity.handleAppLinkOnce(assetId, false)
            navigationActivity.finish()
        }
    }
}
