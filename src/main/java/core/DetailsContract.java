package core;

import android.app.Dialog;
import android.graphics.drawable.Drawable;

import ch.melrivel.payment.ui.activities.mobilemarketing.MarketingItemAndMessageWrapper;
import ch.melrivel.walletapp.lib.commons.errors.ModuleError;

/**
 * The details screen of a marketing item (MarketingDetailsFragment): the view shows what its
 * presenter sets; the per-type contracts (coupon, stamp card, tips) extend both.
 */
public interface DetailsContract {

    interface View {
        void showDialog(Dialog dialog);

        void showProgress();

        void hideProgress();

        void setSummary(String summary, int color);

        void hideSummary();

        void setHeaderTitle(String headerTitle);

        void hideHeaderTitle();

        /** Plays the item's Lottie animation in place of the message card. */
        void playAnimation(String json, String cacheKey);

        String getTitle();

        void setExpirationInfo(String expirationInfo);

        void setRedemptionLimitInfo(String redemptionLimit, String expirationInfo);

        void hideInfoContainer();

        void showBackgroundImage(String url);

        void setBackgroundDrawable(Drawable drawable);

        void showProminentText();

        void setProminentInfoText(int infoText);

        void setProminentText(String amount);

        void hideProminentText();

        void setMerchantLogo(String url, String description);

        void hideMerchantLogo();

        /** Makes the filled layout visible and ends the progress. */
        void showContent();

        void showError(ModuleError error, Runnable retryAction);

        void setBody(String body);

        boolean hasTitle();
    }

    interface Presenter {
        void attachView(View view);

        /** Fills the view with the item of the wrapper (null when the screen had none). */
        void start(View view, MarketingItemAndMessageWrapper messageAndItem, PresenterCallback callback);

        void resume();

        void detachView();

        void destroy();

        String getTitle();

        void onAnimationEnd();
    }
}
