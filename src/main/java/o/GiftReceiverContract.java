package o;

import kotlinx.coroutines.CoroutineScope;

/**
 * The detail of a received gift: the gift is unboxed with an animation before its detail shows.
 */
public interface GiftReceiverContract {

    interface Presenter extends Contract.Presenter {
        void onAnimationFinished();
    }

    interface View extends Contract.ReceiverView {
        void playGiftAnimation(String animationJson, String animationID);

        /** The scope the presenter loads the animation in; it ends with the screen. */
        CoroutineScope getLifecycleScope();
    }
}
