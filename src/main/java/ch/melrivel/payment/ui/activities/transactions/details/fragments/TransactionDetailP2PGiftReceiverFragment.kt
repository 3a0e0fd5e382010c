/*
 * Plays the unboxing animation for a received peer-to-peer gift. The presenter supplies the
 * animation JSON and an ID, and the fragment shows the Lottie view and plays it once. When
 * playback ends, the fragment hides the view and calls presenter.onAnimationFinished. Presenter
 * work runs in the lifecycle coroutine scope exposed here, which is cancelled when the fragment's
 * lifecycle is destroyed.
 */
package ch.melrivel.payment.ui.activities.transactions.details.fragments

import android.animation.Animator
import android.view.View

import androidx.lifecycle.coroutineScope

import butterknife.BindView

import ch.melrivel.payment.R

import com.airbnb.lottie.LottieAnimationView

import kotlinx.coroutines.CoroutineScope

import o.ContentLayout
import o.GiftReceiverContract

@ContentLayout(R.layout.fragment_transaction_detail_p2p_gift_receiver)
class TransactionDetailP2PGiftReceiverFragment
  : TransactionDetailP2PBaseReceiverFragment<GiftReceiverContract.Presenter>(), GiftReceiverContract.View {
  @BindView(R.id.transaction_details_p2p_unboxing_animation_image)
  lateinit var giftUnboxingAnimationImage: LottieAnimationView

  protected override fun onNavigated(paymentNumber: Int) {
    // Not needed here
  }

  override fun playGiftAnimation(animationJson: String, animationID: String) {
    // Show animation
    this.giftUnboxingAnimationImage.setVisibility(View.VISIBLE)
    // With a repeat count of zero, the animation runs one pass, so onAnimationEnd fires after a
    // single play.
    this.giftUnboxingAnimationImage.setRepeatCount(0)
    this.giftUnboxingAnimationImage.setAnimationFromJson(animationJson,
        "GIFT_BOX_UNBOXING_ANIMATION_KEY" + animationID)
    this.giftUnboxingAnimationImage.addAnimatorListener(object : Animator.AnimatorListener {
      override fun onAnimationStart(animator: Animator) {}
      override fun onAnimationEnd(animator: Animator) {
        // The view is hidden before the presenter is told, so the next step starts with the
        // animation already gone.
        giftUnboxingAnimationImage.setVisibility(View.GONE)
        presenter.onAnimationFinished()
      }

      override fun onAnimationCancel(animator: Animator) {}
      override fun onAnimationRepeat(animator: Animator) {}
    })
    this.giftUnboxingAnimationImage.playAnimation()
  }

  override fun getLifecycleScope(): CoroutineScope {
    return this.lifecycle.coroutineScope
  }
}
