/*
 * Shows the details of one payment transaction as a passive view that the presenter fills in. In
 * onAttach the presenter receives the OrderDetails stored in the fragment arguments. It then calls
 * the TransactionDetailView methods here to fill, show or hide each section, which otherwise keeps
 * the state the layout gives it. The views are bound through the companion binding class, so these
 * methods rely on bindings being in place. For splitting an amount, openP2PRequest starts
 * P2PRequestActivity for a result, and a RESULT_OK reply to that request closes the host activity.
 */
package ch.melrivel.payment.ui.activities.transactions.details.fragments;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;

import android.animation.LayoutTransition;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import ch.melrivel.payment.R;
import ch.melrivel.payment.ui.activities.base.BaseActivity;
import ch.melrivel.payment.ui.activities.base.contentloading.BaseContentLoaderFragment;
import ch.melrivel.payment.ui.activities.navigation.NavigationBaseActivity;
import ch.melrivel.payment.ui.activities.p2p.P2PRequestActivity;
import ch.melrivel.payment.ui.components.styleguide.list.List6;
import ch.melrivel.walletapp.lib.modules.orderprocessing.models.OrderDetails;

import com.google.common.base.Strings;

import java.math.BigDecimal;
import java.text.ParseException;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import common.AmountParser;
import common.BaseIntentHelper;
import o.ContentLayout;
import o.DetailsClickListener;
import core.ContentLoaderContract;
import common.CouponAdapter;
import common.CouponItem;
import common.DividerWidthDecoration;
import o.ImageLoader;
import o.ImageLoaderFactory;
import common.Logger;
import o.TransactionDetailContract.ResultCallback;
import o.ToolbarTitleRes;
import common.SplitAmountClickListener;
import common.StampCardAdapter;
import common.StampCardDivider;
import common.TransactionAmounts;
import o.TransactionDetailContract;
import common.ViewAccessibility;

@ToolbarTitleRes(R.string.pkapp_transactionDetail_header_statementEntries)
@ContentLayout(R.layout.fragment_transaction_detail_generic)
public class TransactionDetailGenericFragment extends BaseContentLoaderFragment implements TransactionDetailContract.TransactionDetailView, ResultCallback
{

    /**
     * Request code passed to startActivityForResult in openP2PRequest; onActivityResult reacts
     * only to results that carry this code.
     */
    private static final int REQUEST_P2P_SPLIT_AMOUNT = 37;

    /**
     * Must be injected before onAttach, which hands it the order details; getPresenter also
     * returns it to the base class, so one instance drives both roles.
     */
    @Inject
    public TransactionDetailContract.TransactionDetailPresenter presenter;

    /**
     * Creates image loaders scoped to this fragment, used for the coupon list and for the details
     * image.
     */
    @Inject
    public ImageLoaderFactory imageLoaderFactory;

    /**
     * Supplies the context used to build the P2P request intent.
     */
    @Inject
    public BaseIntentHelper baseIntentHelper;

    /**
     * The screen title is provided by the presenter.
     */
    @Override
    public String getStringToolBarTitle()
    {
        return presenter.getTitle();
    }

    @BindView(R.id.transaction_details_merchant)
    TextView transactionDetailsMerchant;

    @BindView(R.id.transaction_details_entries_info)
    TextView transactionDetailsEntriesInfo;

    /**
     * Receives the extra reservation rows that showTotalAmount appends; nothing in this class
     * removes them.
     */
    @BindView(R.id.transaction_details_transaction_container)
    LinearLayout transactionsContainer;

    @BindView(R.id.coupons_title)
    TextView couponsTitle;

    @BindView(R.id.coupons_list)
    RecyclerView couponsList;

    @BindView(R.id.stamp_cards_title)
    TextView stampCardsTitle;

    @BindView(R.id.stamp_cards_list)
    RecyclerView stampCardsList;

    @BindView(R.id.transaction_details_image)
    ImageView detailsImageView;

    @BindView(R.id.transaction_details_title)
    TextView title;

    @BindView(R.id.transaction_sbs_details_title)
    TextView titleSbsDetails;

    @BindView(R.id.transaction_sbs_details_link)
    TextView linkSbsDetails;

    @BindView(R.id.linearLayoutRoot)
    ViewGroup linearLayoutRoot;

    @BindView(R.id.transactionImageHolder)
    ViewGroup transactionImageHolder;

    @BindView(R.id.transaction_details_date_time)
    List6 dateTime;

    @BindView(R.id.transaction_details_payment_waiting_status)
    List6 paymentWaitingStatus;

    @BindView(R.id.transaction_details_melrivel_benefit)
    List6 melrivelBenefit;

    /**
     * Total amount row whose right text is also read back by setTotalAmountDescription and by
     * openP2PRequest, where it becomes the starting split amount.
     */
    @BindView(R.id.transaction_details_total)
    List6 totalAmount;

    @BindView(R.id.transaction_details_uof)
    List6 uof;

    @BindView(R.id.transaction_details_iban)
    List6 iban;

    /**
     * Shared row: it shows the transaction number, or the IBAN when showIbanDetails runs.
     */
    @BindView(R.id.transaction_details_nr)
    List6 transactionDetailsNumber;

    @BindView(R.id.transaction_details_orderID)
    List6 transactionDetailsOrderID;

    @BindView(R.id.transactionSplitAmountButton)
    Button transactionSplitAmountButton;
    @BindView(R.id.transaction_details_merchant_branch)
    TextView transactionDetailsMerchantBranch;

    @Override
    public void onAttach(Activity activity)
    {
        super.onAttach(activity);
        Bundle bundle = getArguments();
        // With no arguments, or no entry under the key, the presenter gets null; a stored value of
        // any other type makes the cast throw ClassCastException.
        presenter.onDetailsReady(bundle != null ? (OrderDetails) bundle.getSerializable("key_details") : null);
    }

    /**
     * With a null or empty label the row keeps its existing left text; the value is always written
     * and the row shown, even when the value is empty.
     */
    private void setTransactionNumber(String itemName, String transactionNumber)
    {
        if (!Strings.nullToEmpty(itemName).isEmpty())
        {
            transactionDetailsNumber.setLeftText(itemName);
        }

        transactionDetailsNumber.setRightText(transactionNumber);
        transactionDetailsNumber.setVisibility(VISIBLE);
    }

    @Override
    protected void onBaseLayoutInflated()
    {
    }

    @Override
    public boolean isDismissible()
    {
        return true;
    }

    @Override
    public void setCoupons(List<CouponItem> couponList)
    {
        // Each call builds a new adapter that replaces any earlier one, then shows the title
        // together with the list.
        CouponAdapter couponAdapter = new CouponAdapter(couponList, imageLoaderFactory.create(this));
        couponsList.setAdapter(couponAdapter);
        couponsTitle.setVisibility(View.VISIBLE);
        couponsList.setVisibility(View.VISIBLE);
    }

    @Override
    public void setStampCards(List<Integer> stampCards)
    {
        StampCardAdapter stampCardAdapter = new StampCardAdapter(getLayoutInflater(), stampCards);

        // Add a divider line between the cards
        StampCardDivider divider = new StampCardDivider(requireContext());
        // Both decorations are added even when the drawable is missing; the divider then has no
        // drawable, and the width keeps whatever value DividerWidthDecoration starts with.
        DividerWidthDecoration width = new DividerWidthDecoration();

        Drawable drawable = requireContext().getDrawable(R.drawable.transaction_detail_stamp_card_divider);
        if (drawable != null)
        {
            divider.setDrawable(drawable);
            width.width = drawable.getIntrinsicWidth();
        }
        // Decorations accumulate on the RecyclerView, so each call adds another pair on top of
        // those from earlier calls.
        stampCardsList.addItemDecoration(width);
        stampCardsList.addItemDecoration(divider);

        stampCardsList.setAdapter(stampCardAdapter);
        stampCardsTitle.setVisibility(View.VISIBLE);
        stampCardsList.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideCoupons()
    {
        couponsTitle.setVisibility(View.GONE);
        couponsList.setVisibility(View.GONE);
        // getLayoutTransition returns null unless the root has a LayoutTransition, and then this
        // line throws NullPointerException; enabling CHANGING animates the remaining children as
        // they move up.
        linearLayoutRoot.getLayoutTransition().enableTransitionType(LayoutTransition.CHANGING);
    }

    @Override
    public void showDetailsImage(String imageUri)
    {
        transactionImageHolder.setVisibility(VISIBLE);
        ImageLoader imageLoader = imageLoaderFactory.create(this);
        ViewAccessibility.update(detailsImageView, "");
        // A null URI string reaches the loader as a null Uri instead of being parsed.
        imageLoader.load(imageUri != null ? Uri.parse(imageUri) : null, detailsImageView);
    }

    @Override
    public void hideImageHolder()
    {
        transactionImageHolder.setVisibility(GONE);
    }

    @Override
    public void setEntriesInfo(String text)
    {
        // A null or empty text leaves the view untouched, so it keeps the visibility the layout
        // gives it.
        if (!Strings.nullToEmpty(text).isEmpty())
        {
            transactionDetailsEntriesInfo.setText(text);
            transactionDetailsEntriesInfo.setVisibility(VISIBLE);
        }

    }

    @Override
    public void setDateTime(String dateTimeString)
    {
        dateTime.setRightText(dateTimeString);
    }

    @Override
    public void showPaymentWaiting(int remainingDays)
    {
        paymentWaitingStatus.setVisibility(VISIBLE);
        // For example, 3 remaining days gives the remaining-days text filled with "3"; 0 or any
        // negative count falls through to the last-day text.
        if (remainingDays > 0)
        {
            paymentWaitingStatus.setLeftText(getString(R.string.pkapp_transactionDetail_text_remainingDays, String.valueOf(remainingDays)));
        } else
        {
            paymentWaitingStatus.setLeftText(getString(R.string.pkapp_transactionDetail_text_lastRemainingDay));
        }
    }

    @Override
    public void showPreAuthWaiting()
    {
        paymentWaitingStatus.setVisibility(VISIBLE);
        paymentWaitingStatus.setLeftText(getString(R.string.pkapp_transactionDetailPreAuth_text_reservedAmount));
    }

    @Override
    public void setTotalAmount(String amount, boolean wasDisputed)
    {
        TextView oldObject = totalAmount.getRightTextView();
        // A null amount keeps the current text, so only the disputed marking can change.
        if (amount != null)
        {
            oldObject.setText(amount);
        }
        if (wasDisputed)
        {
            ViewAccessibility.update(oldObject, "");
            // The strike-through flag is OR-ed in; a later call with wasDisputed false does not
            // remove it.
            oldObject.setPaintFlags(oldObject.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }
    }

    @Override
    public void showMelrivelBenefit(String melrivelBenefit)
    {
        setMelrivelBenefit(melrivelBenefit, true);
    }

    @Override
    public void showSbsDetails()
    {
        titleSbsDetails.setVisibility(VISIBLE);
        linkSbsDetails.setVisibility(VISIBLE);
        linkSbsDetails.setOnClickListener(new DetailsClickListener(this));
    }

    @Override
    public void hideMelrivelBenefit()
    {
        setMelrivelBenefit(null, false);
    }

    private void setMelrivelBenefit(String amount, boolean show)
    {
        if (melrivelBenefit != null)
        {
            // When shown, the amount is set (even if null) before the row appears; when hidden,
            // the old amount stays in the view.
            if (show)
            {
                melrivelBenefit.setRightText(amount);
                melrivelBenefit.setVisibility(VISIBLE);
            } else
            {
                melrivelBenefit.setVisibility(GONE);
            }
        } else
        {
            Logger.w("UI", "melrivelBenefit view is null");
        }
    }

    @Override
    public boolean handleUri(Uri uri)
    {

        // Returns false when the fragment is detached or the host is not a BaseActivity; otherwise
        // it returns the host's openUri result.
        if (isAdded())
        {
            if (getActivity() instanceof BaseActivity)
            {
                return ((BaseActivity) getActivity()).openUri(uri);
            }
        }
        return false;
    }

    @Override
    public void showSplitAmountButton()
    {
        transactionSplitAmountButton.setVisibility(VISIBLE);
        transactionSplitAmountButton.setOnClickListener(new SplitAmountClickListener(this));
    }

    @Override
    public void setTotalTopRightText(String text)
    {
        // A null or empty text leaves the existing top-right text in place.
        if (!Strings.nullToEmpty(text).isEmpty())
        {
            totalAmount.setTopRightText(text);
        }
    }

    @Override
    public void setTotalAmountDescription(String description, String dateTimeDescription)
    {
        TextView totalAmountView = totalAmount.getRightTextView();
        if (totalAmountView != null)
        {
            // Builds on the text already on screen, so the amount must be set first: "12.50" with
            // description "spent" gives "12.50 spent", and a null description is appended as
            // "null".
            totalAmountView.setContentDescription(totalAmountView.getText().toString() + " " + description);
        } else
        {
            Logger.w("UI", "amount view is null");
        }

        dateTime.setContentDescription(dateTimeDescription);
    }

    @Override
    public void showMerchantInfo(String merchant, String merchantBranch, String transactionNumber, String orderID)
    {
        // Each flag treats null and empty alike, because of nullToEmpty.
        boolean hasMerchant = !Strings.nullToEmpty(merchant).isEmpty();
        boolean hasMerchantBranch = !Strings.nullToEmpty(merchantBranch).isEmpty();
        boolean hasTransactionNumber = !Strings.nullToEmpty(transactionNumber).isEmpty();
        boolean hasTransactionOrderID = !Strings.nullToEmpty(orderID).isEmpty();

        if (hasMerchant)
        {
            transactionDetailsMerchant.setText(merchant);
        }
        // Without a merchant the view keeps its existing text; without a branch the branch line is
        // hidden; the number and order rows appear only when their values are present.
        if (hasMerchantBranch)
        {
            transactionDetailsMerchantBranch.setText(merchantBranch);
        } else
        {
            transactionDetailsMerchantBranch.setVisibility(GONE);
        }
        if (hasTransactionNumber)
        {
            setTransactionNumber(getString(R.string.pkapp_transactionDetail_text_trxNr), transactionNumber);
        }
        if (hasTransactionOrderID)
        {
            String title = getString(R.string.pkapp_transactionDetail_text_orderId);
            // An empty label keeps the row's existing left text, but the order ID is still written
            // and shown.
            boolean isEmptyTitle = title == null || title.isEmpty();
            if (!isEmptyTitle)
            {
                transactionDetailsOrderID.setLeftText(title);
            }
            transactionDetailsOrderID.setRightText(orderID);
            transactionDetailsOrderID.setVisibility(VISIBLE);
        }
    }

    @Override
    public void showTotalAmount(boolean transactionReserved, TransactionAmounts amounts)
    {
        // Not reserved: only the plain amount goes into the total row, and the container stays as
        // the layout sets it.
        if (!transactionReserved)
        {
            totalAmount.getRightTextView().setText(amounts.amount);
            return;
        }
        // Reserved: the total shows the amount paid, and three rows follow, pairing reservation
        // amount with amount, cancel amount with cancel result, and cancel amount with amount
        // paid.
        totalAmount.getRightTextView().setText(amounts.amountPaid);

        List6 items1 = new List6(getContext(), List6.Variant.VARIANT_3);
        items1.setLeftText(amounts.reservationAmount);
        items1.setMiddleText(getString(R.string.pkapp_transactionDetail_text_deverredDeliveryReservation));
        items1.setRightText(amounts.amount);
        transactionsContainer.addView(items1);

        List6 items2 = new List6(getContext(), List6.Variant.VARIANT_3);
        items2.setLeftText(amounts.reservationCancelAmount);
        items2.setMiddleText(getString(R.string.pkapp_transactionDetail_text_deverredDeliveryCancelReservation));
        items2.setRightText(amounts.reservationCancelResult);
        transactionsContainer.addView(items2);

        List6 items3 = new List6(getContext(), List6.Variant.VARIANT_3);
        items3.setLeftText(amounts.reservationCancelAmount);
        items3.setMiddleText(getString(R.string.pkapp_transactionDetail_list_deverredDeliveryCancelAmountPayed));
        items3.setRightText(amounts.amountPaid);
        transactionsContainer.addView(items3);

        // Rows are appended, so a second call adds three more without removing the first three.
        transactionsContainer.setVisibility(VISIBLE);
    }

    @Override
    public void showUof(String validString)
    {
        uof.setLeftText(validString);
        uof.leftText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_list_uof, 0, 0, 0);
        uof.leftText.setCompoundDrawablePadding(getResources().getDimensionPixelSize(R.dimen.transaction_details_list_icon_padding));

        // The right text becomes a tappable "learn more" link in the interactive text colour, and
        // a tap goes to presenter.onUofClicked.
        uof.rightText.setFocusableInTouchMode(false);
        uof.rightText.setClickable(true);
        uof.rightText.setOnClickListener(v -> presenter.onUofClicked());

        uof.rightText.setTextColor(contextWrapper.getColor(R.color.interactiveTextColor));
        uof.rightText.setLinkTextColor(contextWrapper.getColor(R.color.interactiveTextColor));
        uof.rightText.setText(R.string.pkapp_transactionDetail_button_learnMore);

        uof.setVisibility(VISIBLE);
    }

    @Override
    public void showIban(String orgCurrencyAmount, String iban)
    {
        // Displays exactly what showIbanDetails displays.
        showIbanDetails(orgCurrencyAmount, iban);
    }

    @Override
    public void showIbanDetails(String orgCurrencyAmount, String iban)
    {
        title.setVisibility(VISIBLE);
        // Passing false adds no strike-through, and the IBAN reuses the transaction number row
        // under the IBAN label.
        setTotalAmount(orgCurrencyAmount, false);
        setTransactionNumber(getString(R.string.pkapp_transactionDetail_text_iban), iban);
        transactionDetailsMerchant.setText(getString(R.string.pkapp_transactionOverview_text_loadBankAccount));
    }

    @Override
    public void showEsr()
    {
        title.setVisibility(VISIBLE);
        // getActivity() must not be null here and in the similar methods below, so they only work
        // while the fragment is attached.
        detailsImageView.setImageDrawable(getActivity().getDrawable(R.drawable.tw_tour_esr));
        detailsImageView.setVisibility(VISIBLE);
        transactionDetailsMerchant.setText(getString(R.string.pkapp_transactionDetails_text_loadESR));
    }

    @Override
    public void showMelrivelMerchant()
    {
        title.setVisibility(GONE);
        detailsImageView.setImageDrawable(getActivity().getDrawable(R.drawable.tw_order_img_merchant_melrivel));
        detailsImageView.setVisibility(VISIBLE);
        transactionDetailsMerchant.setText(getString(R.string.pkapp_trans_history_25));
    }

    @Override
    public void showCashLoad(String merchant, String amount)
    {
        String title = getString(R.string.pkapp_transactionDetail_text_iban);
        iban.setLeftText(title);
        // A null merchant becomes an empty string.
        iban.setRightText(merchant != null ? merchant : Strings.nullToEmpty(merchant));
        iban.setVisibility(VISIBLE);
        setTotalAmount(amount, false);
        transactionDetailsMerchant.setText(getString(R.string.pkapp_transactionDetail_unloadMoney));
        // Shows the branch line, which showMerchantInfo hides when there is no branch, with
        // whatever text that line currently holds.
        transactionDetailsMerchantBranch.setVisibility(VISIBLE);
        detailsImageView.setImageDrawable(getActivity().getDrawable(R.drawable.tw_tour_geld_laden));
        detailsImageView.setVisibility(VISIBLE);
    }

    @Override
    public void openP2PRequest()
    {

        // The merchant name on screen becomes the user passed to the P2P request.
        String user = transactionDetailsMerchant.getText() != null ? transactionDetailsMerchant.getText().toString() : null;
        BigDecimal amount = null;

        if (totalAmount.rightText.getText() != null)
        {
            String amountText = totalAmount.rightText.getText().toString();
            try
            {
                // Parses the displayed total with the device locale; a parse failure starts the
                // request at zero, and a null text leaves the amount null.
                amount = AmountParser.parse(amountText, Locale.getDefault());
            } catch (ParseException e)
            {
                Logger.w("UI", "Couldn't parse amount, split amount will start at 0.00.");
                amount = BigDecimal.ZERO;
            }
            if (amount != null)
            {
                // The sign is dropped, so a parsed -25.00 becomes 25.00.
                amount = amount.abs();
            }
        }

        Intent intent = P2PRequestActivity.Companion.newIntent(baseIntentHelper.context, user, amount);

        // The result comes back to onActivityResult with REQUEST_P2P_SPLIT_AMOUNT.
        startActivityForResult(intent, REQUEST_P2P_SPLIT_AMOUNT);
    }

    @Override
    public void onAppLinkClicked(String appLink)
    {
        // The link is ignored when the host is not a NavigationBaseActivity.
        if (getActivity() instanceof NavigationBaseActivity)
        {
            ((NavigationBaseActivity) getActivity()).handleAppLink(appLink);
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // A successful split request closes the host activity and leaves the details screen;
        // cancelled results and other request codes do nothing here.
        if (REQUEST_P2P_SPLIT_AMOUNT == requestCode && Activity.RESULT_OK == resultCode)
        {
            Activity activity = getActivity();
            if (activity != null)
            {
                activity.finish();
            }
        }
    }

    @Override
    public ContentLoaderContract.ContentLoaderPresenter getPresenter()
    {
        return presenter;
    }
}
