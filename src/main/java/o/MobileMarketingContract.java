package o;

import android.graphics.drawable.Drawable;

import androidx.lifecycle.LifecycleOwner;

import ch.melrivel.payment.ui.activities.mobilemarketing.MarketingItemAndMessageWrapper;
import ch.melrivel.walletapp.lib.commons.errors.ModuleError;

/**
 * Pairs the marketing screen's View with its Presenter: the view offers display states such as
 * loading, content, empty and an error with a Runnable, plus messages, dialogs, badges and
 * navigation, while the presenter follows the screen lifecycle and binds each marketing item to a
 * view through an ItemBindingListener.
 */
public interface MobileMarketingContract {

    public interface View extends BaseView, ItemListContract.ItemView, LifecycleOwner {
        void clearMessage();

        void close();

        void navigateTo(String str);

        void openLink(String str, String str2);

        void openUrl(String str, String str2);

        void refreshList();

        void reset();

        void setIcon(Drawable drawable);

        void setTitle(String str);

        void showAlert(String str, String str2);

        void showBadge(String str, int i);

        void showContent();

        void showDialog(String str);

        void showEmpty();

        void showError(ModuleError moduleError, Runnable runnable);

        void showLoading();

        void showMessage(String str);

        void showMessageRes(int i);

        void showToast(String str);
    }

    public interface Presenter {
        /**
         * Since View extends LifecycleOwner, a View can itself be passed here.
         */
        void bindLifecycle(LifecycleOwner lifecycleOwner);

        <V extends View> void bindItem(V v, MarketingItemAndMessageWrapper marketingItemAndMessageWrapper, ItemBindingListener listener);

        String getTrackingName();

        void onPause();

        void onResume();

        void onViewCreated();

        void onViewDestroyed();
    }
}
