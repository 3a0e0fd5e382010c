package o;

import ch.melrivel.walletapp.lib.modules.orderprocessing.models.OrderDetails;

import common.Mvp;

/**
 * The transaction detail launcher: the presenter loads the order group of a uuid and tells the
 * listener which detail page shows it.
 */
public interface TransactionDetailContract {

    interface Presenter extends Mvp.Presenter {
        void loadGroup(String uuid);
    }

    interface Listener {
        void showGeneric(OrderDetails orderDetails);

        void showBnpl(OrderDetails orderDetails);

        void showStatement(OrderDetails orderDetails);

        void showTransfer(OrderDetails orderDetails);

        void showCustom(OrderDetails orderDetails);

        void showP2PGift(OrderDetails orderDetails);

        void onNoOp();
    }
}
