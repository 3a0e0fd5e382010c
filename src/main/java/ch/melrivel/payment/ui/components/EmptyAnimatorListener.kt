/*
 * Gives empty bodies for all four AnimatorListener callbacks, so subclasses override only the ones
 * they need; @CallSuper asks those overrides to call these.
 */
package ch.melrivel.payment.ui.components

import android.animation.Animator
import android.animation.Animator.AnimatorListener

import androidx.annotation.CallSuper

internal abstract class EmptyAnimatorListener : AnimatorListener {

    @CallSuper
    override fun onAnimationCancel(animation: Animator) = Unit

    @CallSuper
    override fun onAnimationEnd(animation: Animator) = Unit

    @CallSuper
    override fun onAnimationRepeat(animation: Animator) = Unit

    @CallSuper
    override fun onAnimationStart(animation: Animator) = Unit
}
