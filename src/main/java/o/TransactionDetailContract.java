package o;

import android.net.Uri;

import ch.melrivel.walletapp.lib.modules.orderprocessing.models.OrderDetails;

import java.util.List;

import common.CouponItem;
import common.TransactionAmounts;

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

        /** Money this customer sent or a request this customer made. */
        void showP2PSender(OrderDetails orderDetails);

        /** Money this customer received or a request to pay. */
        void showP2PReceiver(OrderDetails orderDetails);

        void onNoOp();
    }

    /**
     * The generic detail page of one order: the presenter, given the order, decides which sections
     * apply and calls the view's show/hide/set members.
     */
    interface TransactionDetailPresenter extends core.ContentLoaderContract.ContentLoaderPresenter {
        void onDetailsReady(OrderDetails orderDetails);

        String getTitle();

        void onUofClicked();

        void onDetailsClicked();
    }

    interface TransactionDetailView {
        /** Whether the page may be closed by the user. */
        boolean isDismissible();

        void setCoupons(List<CouponItem> couponList);

        void setStampCards(List<Integer> stampCards);

        void hideCoupons();

        void showDetailsImage(String imageUri);

        void hideImageHolder();

        void setEntriesInfo(String text);

        void setDateTime(String dateTimeString);

        void showPaymentWaiting(int remainingDays);

        void showPreAuthWaiting();

        void setTotalAmount(String amount, boolean wasDisputed);

        void showMelrivelBenefit(String melrivelBenefit);

        void showSbsDetails();

        void hideMelrivelBenefit();

        void showSplitAmountButton();

        void setTotalTopRightText(String text);

        void setTotalAmountDescription(String description, String dateTimeDescription);

        void showMerchantInfo(String merchant, String merchantBranch, String transactionNumber, String orderID);

        void showTotalAmount(boolean transactionReserved, TransactionAmounts amounts);

        void showUof(String validString);

        void showIban(String orgCurrencyAmount, String iban);

        void showIbanDetails(String orgCurrencyAmount, String iban);

        void showEsr();

        void showMelrivelMerchant();

        void showCashLoad(String merchant, String amount);

        void openP2PRequest();
    }

    /** Where the links of a detail page end: a uri the screen may open, or an app link. */
    interface ResultCallback {
        /** Returns whether the screen opened the uri. */
        boolean handleUri(Uri uri);

        void onAppLinkClicked(String appLink);
    }
}
