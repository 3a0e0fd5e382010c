/*
 * Declares a view and presenter contract for lists of marketing items, generic over the item type.
 * The presenter attaches, detaches and reloads, while the view toggles enabled and disabled states
 * and receives items.
 */
package o;

import ch.melrivel.walletapp.lib.modules.mobilemarketing.dto.MarketingItem;

import java.util.List;

public interface MarketingItemsContract {

    public interface View<I extends MarketingItem> extends VisibilityContract.View, VisibilityContract.Host, ProgressView, MessageView {
        void showDisabled();

        void clear();

        void showLoading();

        void addItems(List<I> list);

        void showItems(List<I> list);

        void showEnabled();
    }

    public interface Presenter<T extends MarketingItem> extends VisibilityContract.Presenter {
        void detachView();

        void attachView(View<T> view);

        void reload();
    }
}
