/*
 * Holds no state or behavior and only groups two nested interfaces. Callback is a set of screen
 * callbacks, and OrderDetailsListener carries order details, the order id and the cancel, continue
 * and retry actions.
 */
package o;

import android.net.Uri;

import ch.melrivel.walletapp.lib.modules.orderprocessing.models.OrderDetails;

import java.util.List;

public final class SynchronousResult {

    /**
     * Extends both BaseScreen and BaseContract.BaseCallback, so an implementer must also supply
     * their methods; onNotice is overloaded for one or two strings.
     */
    public interface Callback extends BaseScreen, BaseContract.BaseCallback {
        boolean handleUri(Uri uri);

        void hideLoading();

        void onChoice(String first, String second);

        void onClose();

        void onDetails(String first, String second, String third, String fourth);

        void onFlag(boolean flag, FlagInfo flagInfo);

        void onIndices(List<Integer> indices);

        void onMessage(String text);

        void onNote(String first, String second);

        void onNotice(String text);

        void onNotice(String first, String second);

        void onPosition(int position);

        void onReady();

        void onRefresh();

        void onResult(String first, String second);

        void onSelected(String text);

        void onStart();

        void onTitle(String text);

        void onValidated();

        void openUrl(String text);

        void setEnabled(String key, boolean enabled);

        void showError(String text);

        void showItems(List<ListItem> items);

        void showLoading(String text);

        void clearError();

        void dismissDialog();
    }

    /**
     * Extends BaseContract.BaseListener; getOrderId is the only method here that returns a value.
     */
    public interface OrderDetailsListener extends BaseContract.BaseListener {
        String getOrderId();

        void onCancel();

        void onOrderDetails(OrderDetails orderDetails);

        void onContinue();

        void onRetry();
    }
}
