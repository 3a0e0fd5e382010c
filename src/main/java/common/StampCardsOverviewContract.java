package common;

import androidx.recyclerview.widget.DiffUtil;

import ch.melrivel.walletapp.lib.modules.mobilemarketing.dto.WalletItem;

import core.ContentLoaderContract;

/**
 * The activated stamp cards overview: one presenter loads the wallet's stamp cards and is the list's
 * data source.
 */
public interface StampCardsOverviewContract {

    interface ItemAdapterDelegate extends WalletContract.WalletView, TrackedScreen {
        void applyDiff(DiffUtil.DiffResult diffResult);

        void showEmptyState();

        void showList();

        void onBackPressed();
    }

    interface OverviewPresenter extends ContentLoaderContract.ContentLoaderPresenter, WalletContract.DataSource<WalletItem> {
        void loadItems();
    }
}
