/*
 * A banner view that shows queued notification entries one at a time. Chained builder calls fill a
 * pending entry. show() puts that entry on the queue and, unless an entry is already on screen,
 * attaches the view to the provider's root and fades and slides it in with the head entry's text.
 * When the fade-in ends, a delayed callback dismisses the entry if it is still at the head.
 * dismiss() fades out, drops the head, and then either detaches the view or calls show() for the
 * next entry, while taps post the head entry's action and dismiss it.
 */
package ch.melrivel.payment.ui.components.inappnotifications;

import android.animation.Animator;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import ch.melrivel.payment.R;

import java.util.Queue;

public class InAppNotification {

    /**
     * Inflated banner, set by the factory before any other call; every method here dereferences
     * it.
     */
    View notificationView;
    InAppNotificationRootViewProvider rootProvider;
    TextView titleView, messageView;
    ImageView iconView;
    /**
     * FIFO of entries whose head is the one on screen; the head stays queued until dismiss's
     * fade-out ends, so listeners can still read it meanwhile.
     */
    Queue<InAppNotificationHolder> holderQueue;
    /**
     * True from the start of the fade-in until the start of the fade-out; show() only enqueues
     * while it is set, and dismiss() does nothing while it is clear.
     */
    boolean showing;
    /**
     * Entry being built by chained calls; it is null until the first builder call and null again
     * once show() enqueues it.
     */
    private InAppNotificationHolder pendingHolder;

    InAppNotification() {
    }

    private void removeFromParent() {
        // The view is removed from any parent, attached to a window or not.
        if (notificationView.getParent() instanceof ViewGroup) {
            ((ViewGroup) notificationView.getParent()).removeView(notificationView);
        }
    }

    /**
     * Assumes the inflated view's layout params are MarginLayoutParams, since the cast fails
     * otherwise; the argument is written into topMargin unchanged.
     */
    public InAppNotification positionFromTop(int marginDp) {
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) notificationView.getLayoutParams();
        params.topMargin = marginDp;
        notificationView.setLayoutParams(params);
        return this;
    }

    /**
     * Each builder method lazily creates the pending entry, so they chain in any order and each
     * sets one field of the next entry to be queued.
     */
    public InAppNotification title(String title) {
        if (pendingHolder == null) {
            pendingHolder = new InAppNotificationHolder();
        }

        pendingHolder.title = title;
        return this;
    }

    public InAppNotification message(String message) {
        if (pendingHolder == null) {
            pendingHolder = new InAppNotificationHolder();
        }

        pendingHolder.message = message;
        return this;
    }

    public InAppNotification clickAction(Runnable runnable) {
        if (pendingHolder == null) {
            pendingHolder = new InAppNotificationHolder();
        }

        pendingHolder.clickAction = runnable;
        return this;
    }

    public InAppNotification closeAction(Runnable runnable) {
        if (pendingHolder == null) {
            pendingHolder = new InAppNotificationHolder();
        }

        pendingHolder.closeAction = runnable;
        return this;
    }

    public InAppNotification startDelay(int millis) {
        if (pendingHolder == null) {
            pendingHolder = new InAppNotificationHolder();
        }

        pendingHolder.startDelay = millis;
        return this;
    }

    public InAppNotification duration(int millis) {
        if (pendingHolder == null) {
            pendingHolder = new InAppNotificationHolder();
        }

        pendingHolder.duration = millis;
        return this;
    }

    /**
     * Writes the same field as clickAction(), so whichever of the two is called last wins.
     */
    public InAppNotification dismissOnTap() {
        if (pendingHolder == null) {
            pendingHolder = new InAppNotificationHolder();
        }

        pendingHolder.clickAction = this::dismiss;
        return this;
    }

    public void show() {
        final InAppNotificationHolder next;
        if (pendingHolder != null) {
            // Enqueuing happens before the showing check, so entries added while one is displayed
            // wait their turn instead of being dropped.
            holderQueue.add(pendingHolder);
            pendingHolder = null;
        }

        // Only one entry is displayed at a time; dismiss() calls show() again for the next one
        // when its fade-out ends.
        if (showing) {
            return;
        }
        // If the view still hangs under another parent, it is detached first so that addView below
        // does not see a view that already has a parent.
        if (!rootProvider.getInAppNotificationRootView().equals(notificationView.getParent())) {
            removeFromParent();
        }
        if (!notificationView.isAttachedToWindow()) {
            rootProvider.getInAppNotificationRootView().addView(notificationView);
            // measure(0, 0) uses UNSPECIFIED for both dimensions, giving a measured height for the
            // slide offset before any layout pass.
            notificationView.measure(0, 0);
        }
        next = holderQueue.peek();

        notificationView.setAlpha(0f);
        // The view starts 30% of its height below its resting place, with a 50 px floor: a height
        // of 200 gives 60, while a height of 40 uses 50 and gives 15.
        notificationView.setTranslationY(
                0.3f * Math.max(50, notificationView.getMeasuredHeight()));
        notificationView.setVisibility(View.VISIBLE);

        // The head entry's startDelay holds back the animation, and the fade itself lasts the
        // platform's short animation time.
        notificationView.animate().alpha(1f).translationY(0)
                .setStartDelay(next.startDelay).setDuration(
                notificationView.getResources().getInteger(android.R.integer.config_shortAnimTime))
                .setListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animator) {
                        // The host activity is going away: reset the view instead of showing it
                        if (rootProvider.getAttachedActivity().isFinishing()) {
                            notificationView.animate().cancel();
                            notificationView.setVisibility(View.INVISIBLE);
                            notificationView.setTranslationY(0);
                            messageView.setText("");
                            titleView.setText("");
                            iconView.setImageResource(R.drawable.tw_notification_inappinfo_ico_attention);

                            pendingHolder = null;
                            showing = false;
                            return;
                        }

                        // Texts are set when the delayed animation actually starts, while alpha is
                        // still 0; an empty title or message hides its view instead.
                        if (next != null) {
                            if (TextUtils.isEmpty(next.title)) {
                                titleView.setVisibility(View.GONE);
                            } else {
                                titleView.setText(next.title);
                                titleView.setVisibility(View.VISIBLE);
                            }
                            if (TextUtils.isEmpty(next.message)) {
                                messageView.setVisibility(View.GONE);
                            } else {
                                messageView.setText(next.message);
                                messageView.setVisibility(View.VISIBLE);
                            }
                        }
                        showing = true;
                    }

                    @Override
                    public void onAnimationEnd(Animator animator) {
                        // Auto-dismiss fires duration ms after the fade-in ends (3000 by default);
                        // it returns early if a tap already dismissed or another entry is shown.
                        new Handler().postDelayed(() -> {
                            if (holderQueue.peek() == next) {
                                dismiss();
                            }
                        }, next.duration);
                    }

                    @Override
                    public void onAnimationCancel(Animator animator) {
                    }

                    @Override
                    public void onAnimationRepeat(Animator animator) {
                    }
                })
                .start();
    }

    /**
     * Does nothing unless an entry is showing; otherwise it fades the banner out and advances the
     * queue.
     */
    final void dismiss() {
        if (!showing) {
            return;
        }

        notificationView.animate().alpha(0f).setDuration(
                notificationView.getResources().getInteger(android.R.integer.config_shortAnimTime))
                .setListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animator) {
                        // Clearing the flag at fade-out start makes a second dismiss during the
                        // fade, such as the timer firing after a tap, return early, so the head is
                        // polled only once.
                        showing = false;
                    }

                    @Override
                    public void onAnimationEnd(Animator animator) {
                        // The head leaves the queue only here, after the fade-out, which is what
                        // makes the auto-dismiss identity check fail for a tapped entry.
                        holderQueue.poll();
                        if (holderQueue.isEmpty()) {
                            removeFromParent();
                        } else {
                            // The view is still attached and showing is already false, so show()
                            // goes straight to fading in the new head.
                            show();
                        }
                    }

                    @Override
                    public void onAnimationCancel(Animator animator) {
                    }

                    @Override
                    public void onAnimationRepeat(Animator animator) {
                    }
                }).start();
    }

    /**
     * Close button: posts the head entry's closeAction to the view's message queue, so it runs
     * after this click returns, then dismisses the entry.
     */
    View.OnClickListener closeClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (holderQueue.peek().closeAction != null) {
                notificationView.post(holderQueue.peek().closeAction);
            }
            dismiss();
        }
    };

    /**
     * Tap on the banner body: the same flow, but with the head entry's clickAction.
     */
    View.OnClickListener layoutClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (holderQueue.peek().clickAction != null) {
                notificationView.post(holderQueue.peek().clickAction);
            }
            dismiss();
        }
    };

    /**
     * Settings of one entry, defaulting to empty texts, no start delay, 3000 ms on screen and no
     * actions.
     */
    class InAppNotificationHolder {
        private String title = "";
        private String message = "";
        private int startDelay = 0;
        private int duration = 3000;
        private Runnable clickAction = null;
        private Runnable closeAction = null;

        /**
         * Only the outer class's builder methods create entries.
         */
        private InAppNotificationHolder() {
        }
    }
}
