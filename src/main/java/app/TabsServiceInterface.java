/*
 * Contract for a tab screen that lists marketplace items. ConnectionInterface is the presenter
 * side; it takes its view, a ServiceInterface, through setListener, and the view gets items, a
 * title and refresh or reset calls.
 */
package app;

import ch.melrivel.walletapp.lib.modules.mobilemarketing.dto.MarketplaceItem;

import java.util.List;

import common.ScreenView;

public interface TabsServiceInterface {

    public interface ConnectionInterface extends ViewContract.Presenter {
        void clear();

        void getSelected();

        void setListener(ServiceInterface listener);
    }

    public interface ServiceInterface extends ScreenView, ViewContract.BaseView, ViewContract.ContentView {
        void dismiss();

        Integer getCount();

        void reset();

        void notifyReady();

        void refresh();

        /**
         * The nullable remaining count goes with the list of items.
         */
        void setItems(List<MarketplaceItem> list, Integer remaining);

        void setTitle(String title);
    }
}
