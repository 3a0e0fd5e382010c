/*
 * Groups the callbacks for a loading screen: a bank item handler builds click listeners for
 * partner banks and receives the list items, and a listener receives that handler and the loading
 * options response.
 */
package o;

import android.view.View;

import ch.melrivel.issuing.walletapp.model.LoadingOptionsResponse;
import ch.melrivel.issuing.walletapp.model.PartnerBankResponse;

import java.util.List;

public interface LoadingCallbacks {

    public interface BankItemHandler extends BankListAdapter.ItemHandler {
        View.OnClickListener createClickListener(PartnerBankResponse partnerBankResponse);

        void setItems(List<BankListItem> list);
    }

    public interface Listener {
        void onBankItemHandler(BankItemHandler bankItemHandler);

        void onLoadingOptions(LoadingOptionsResponse loadingOptionsResponse);
    }
}
