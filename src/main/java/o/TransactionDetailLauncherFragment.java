/*
 * Hosts a transaction detail screen that its presenter chooses. newInstance stores an optional
 * UUID as a string under key_uuid. onViewCreated reads it back and calls presenter.loadGroup, and
 * the presenter answers through one of the show methods. Each show method places a matching detail
 * fragment into R.id.fragmentContainer through showDetail, with the OrderDetails stored under
 * key_details.
 */
package o;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import ch.melrivel.payment.R;
import ch.melrivel.payment.ui.activities.base.contentloading.AsyncContentLoaderFragment;
import ch.melrivel.payment.ui.activities.transactions.details.fragments.TransactionDetailBnplFragment;
import ch.melrivel.payment.ui.activities.transactions.details.fragments.TransactionDetailGenericFragment;
import ch.melrivel.payment.ui.activities.transactions.details.fragments.TransactionDetailP2PGiftReceiverFragment;
import ch.melrivel.walletapp.lib.modules.orderprocessing.models.OrderDetails;

import java.util.UUID;

@ContentLayout(layout = R.layout.fragment_transaction_detail_launcher)
@ToolbarTitleRes(ch.bcv.melrivel.R.string.pkapp_transactionDetail_header_statementEntries)
public class TransactionDetailLauncherFragment extends AsyncContentLoaderFragment<TransactionDetailContract.Presenter>
        implements TransactionDetailContract.Listener, TrackedFragment {

    /**
     * The key_uuid key written here must match the one read in onViewCreated.
     */
    public static TransactionDetailLauncherFragment newInstance(UUID uuid) {
        TransactionDetailLauncherFragment fragment = new TransactionDetailLauncherFragment();
        // A null uuid leaves the fragment without arguments, which onViewCreated turns into
        // loadGroup(null).
        if (uuid != null) {
            Bundle args = new Bundle();
            args.putString("key_uuid", uuid.toString());
            fragment.setArguments(args);
        }
        return fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        String uuid = null;
        Bundle args = getArguments();
        if (args != null) {
            uuid = args.getString("key_uuid");
        }
        presenter.loadGroup(uuid);
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public final void showGeneric(OrderDetails orderDetails) {
        showDetail(new TransactionDetailGenericFragment(), orderDetails);
    }

    @Override
    public final void showBnpl(OrderDetails orderDetails) {
        showDetail(new TransactionDetailBnplFragment(), orderDetails);
    }

    @Override
    public final void showStatement(OrderDetails orderDetails) {
        showDetail(new StatementDetailFragment(), orderDetails);
    }

    @Override
    public final void showTransfer(OrderDetails orderDetails) {
        showDetail(new TransferDetailFragment(), orderDetails);
    }

    @Override
    public final void showCustom(OrderDetails orderDetails) {
        showDetail(new CustomDetailFragment(), orderDetails);
    }

    @Override
    public final void showP2PGift(OrderDetails orderDetail) {
        showDetail(new TransactionDetailP2PGiftReceiverFragment(), orderDetail);
    }

    @Override
    public final void showP2PSender(OrderDetails orderDetails) {
        showDetail(new TransactionDetailP2PSenderFragment(), orderDetails);
    }

    @Override
    public final void showP2PReceiver(OrderDetails orderDetails) {
        showDetail(new TransactionDetailP2PReceiverFragment(), orderDetails);
    }

    /**
     * Each call replaces any child already in the container with the new one.
     */
    private void showDetail(Fragment fragment, OrderDetails details) {
        // A show call that arrives while the fragment is not attached is dropped, since
        // getChildFragmentManager throws IllegalStateException on a fragment that is not attached.
        if (!isAdded()) {
            return;
        }
        Bundle args = new Bundle();
        // putSerializable accepts only a Serializable value, so OrderDetails must implement
        // Serializable.
        args.putSerializable("key_details", details);
        fragment.setArguments(args);
        try {
            // replace adds no back stack entry, so the earlier child is removed rather than kept
            // for Back.
            getChildFragmentManager()
                    .beginTransaction()
                    .replace(R.id.fragmentContainer, fragment)
                    .commit();
            // Runs the replace at once, so the child exists when this returns.
            getChildFragmentManager().executePendingTransactions();
        } catch (IllegalStateException ise) {
            // Committing after the host state is saved throws IllegalStateException; the exception
            // is logged here and the child is not shown.
            Logger.error("fragment manager ISE", ise);
        }
    }

    @Override
    public final void onNoOp() {
    }
}
