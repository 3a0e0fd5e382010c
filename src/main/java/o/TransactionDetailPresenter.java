/*
 * Backs the detail screen for one order. setOrderDetails stores an OrderDetails and derives
 * orderId. loadDetails either hands load callbacks to the auth manager or, for reversals, calls
 * showDetails at once with an overview mapped from the stored details. showDetails is also reached
 * through onDataLoaded; it sets the discount and logo, fills the rows and texts that depend on
 * order type and state through updateOrderViews, and then turns marketing items for the same order
 * UUID into coupon and stamp-card lists. The view field holds a NoOpDetailView until attachView
 * and again after onReset. Some dependencies are fetched at run time through reflective calls
 * whose exceptions are unwrapped and rethrown unchecked through sneakyThrow.
 */
package o;

import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.lifecycle.LifecycleOwner;

import ch.bcv.melrivel.R;
import ch.melrivel.payment.business.inapplinks.AppLink;
import ch.melrivel.payment.datatransfer.cms.responses.CMSContentMessage;
import ch.melrivel.scheme.sdk.model.AssetType;
import ch.melrivel.scheme.sdk.model.CouponDataFromSAS;
import ch.melrivel.scheme.sdk.model.FileResolutionType;
import ch.melrivel.scheme.sdk.model.OrderDetailCoupon;
import ch.melrivel.scheme.sdk.model.OrderOverviewEntryResponse;
import ch.melrivel.scheme.sdk.model.OrderState;
import ch.melrivel.scheme.sdk.model.OrderType;
import ch.melrivel.scheme.sdk.model.PaymentAuthorizationType;
import ch.melrivel.scheme.sdk.model.SASMessageStatus;
import ch.melrivel.scheme.sdk.model.SASMessageType;
import ch.melrivel.scheme.sdk.model.TransactionSide;
import ch.melrivel.scheme.sdk.model.UofTransactionType;
import ch.melrivel.walletapp.lib.commons.exceptions.CommonInvalidArgumentException;
import ch.melrivel.walletapp.lib.modules.mobilemarketing.dto.MarketingItem;
import ch.melrivel.walletapp.lib.modules.mobilemarketing.dto.WalletItem;
import ch.melrivel.walletapp.lib.modules.mobilemarketing.dto.enums.ImageType;
import ch.melrivel.walletapp.lib.modules.orderprocessing.models.OrderDetails;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import kotlin.jvm.internal.Intrinsics;
import org.joda.time.Days;
import org.joda.time.LocalDate;

public class TransactionDetailPresenter extends BasePresenter implements DetailContract.Presenter
{
    /**
     * Package-visible rather than private; processMarketingItems reads its target and
     * resolutionProvider for each coupon item.
     */
    final ServiceLocator serviceLocator;
    /**
     * Null until setOrderDetails succeeds; most readers check for null first, and showStampCards
     * relies on showDetails having checked it.
     */
    OrderDetails details;
    /**
     * String form of details.orderUuid, set together with details; getPath and onAttach both test
     * it.
     */
    private String orderId;
    private final AuthManager authManager;
    private final StampCardMapper stampCardMapper;
    private final OrderStateChecker orderStateChecker;
    private final ContextHolder contextHolder;
    /**
     * Not an injected parameter: the constructor takes it from the dependency graph's lazy holder.
     */
    private final AssetUrlBuilder assetUrlBuilder;
    private final StringResolver stringResolver;
    /**
     * Replaced by attachView with the real view and put back to a NoOpDetailView by onReset.
     */
    private DetailContract.DetailView view;
    
    @Inject
    public TransactionDetailPresenter(final ApiClient apiClient, final AuthManager authManager, final ServiceLocator serviceLocator2, final Analytics analytics, final StampCardMapper stampCardMapper, final Scheduler scheduler, final OrderStateChecker orderStateChecker, final ContextHolder contextHolder, final StringResolver stringResolver, final Object component, final DetailScreenListener listener) {
        super(apiClient, scheduler, analytics);
        // Any Throwable from the reflective lookup, including checked ones, leaves through
        // sneakyThrow, so the constructor needs no throws clause.
        try {
            this.authManager = authManager;
            this.serviceLocator = serviceLocator2;
            this.stampCardMapper = stampCardMapper;
            this.orderStateChecker = orderStateChecker;
            this.contextHolder = contextHolder;
            this.stringResolver = stringResolver;
            DependencyGraph graph;
            // The dependency graph is obtained reflectively from the injected component.
            try {
                // The three values passed to ClassResolver.resolve are computed from
                // ViewConfiguration readings. The class it returns must declare a public
                // no-argument onMessageChannelReady whose result can be cast to DependencyGraph.
                final char c = (char) (ViewConfiguration.getScrollBarSize() >> 8);
                final float scrollFriction = ViewConfiguration.getScrollFriction();
                graph = (DependencyGraph) ((Class) ClassResolver.resolve(c,
                        41 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1),
                        4788 - (ViewConfiguration.getKeyRepeatTimeout() >> 16)))
                        .getMethod("onMessageChannelReady", null).invoke(component, null);
            }
            catch (Throwable e) {
                // Method.invoke wraps exceptions thrown by the called method in
                // InvocationTargetException, so its cause is rethrown to surface the original
                // error. Lookup failures such as a missing method have no cause and are rethrown
                // unchanged.
                final Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // The cast assumes the lazy holder yields an AssetUrlBuilder; a different type fails
            // here with ClassCastException during construction.
            this.assetUrlBuilder = (AssetUrlBuilder)graph.assetUrlBuilderLazy.getValue();
            // Gives showDetails and the click handlers a non-null target before a real view is
            // attached.
            this.view = new NoOpDetailView();
        }
        catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }
    
    @Override
    public final void onDataLoaded(final Object data, final boolean b) {
        // The cast requires the loaded result to be a DetailData; anything else throws
        // ClassCastException.
        this.showDetails((DetailData)data, b);
    }
    
    /**
     * The base class handles the data first. Then come the discount, the order-dependent views,
     * the logo and, last, the marketing items, which depend on details having been checked here.
     */
    private void showDetails(final DetailData detailData, final boolean b) {
        super.onDataLoaded(detailData, b);
        // Only a strictly positive discount on a non-reversal is shown, and the text is
        // MoneyFormatter's output with a leading plus sign. A zero, negative or missing discount
        // hides the field instead.
        if (this.hasDiscount()) {
            final OrderDetails details = this.details;
            BigDecimal discount;
            if (details == null || details.discount == null) {
                discount = null;
            }
            else {
                discount = this.details.discount;
            }
            String format = null;
            if (discount != null) {
                format = MoneyFormatter.format(discount);
                format = "+".concat(format);
                this.view.setDiscount(format);
            }
        }
        else {
            this.view.hideDiscount();
        }
        final OrderDetails details2 = this.details;
        if (details2 != null) {
            // Runs before the logo logic, so the rows and notes are filled even when building the
            // logo URL fails below.
            this.updateOrderViews();
            if (details2.merchantLogoUuid != null) {
                try {
                    // If build throws CommonInvalidArgumentException, the error is logged and the
                    // logo is neither set nor hidden, so the view keeps its previous logo state.
                    final String build = this.assetUrlBuilder.build(this.stringResolver.locale(), AssetType.LOGO, details2.merchantLogoUuid);
                    // UNLOAD_PC and LOAD_ESR orders hide the logo even when a merchant logo UUID
                    // exists.
                    if (!OrderType.UNLOAD_PC.equals(details2.orderType) && !OrderType.LOAD_ESR.equals(details2.orderType)) {
                        this.view.setLogoUrl(build);
                    }
                    else {
                        this.view.hideLogo();
                    }
                }
                catch (CommonInvalidArgumentException ex) {
                    Logger.error("UI", "Could not generate merchant logo url from UUID: " + details2.merchantLogoUuid, ex);
                }
            }
            else {
                this.view.hideLogo();
            }
        }
        final OrderOverviewEntryResponse overview = detailData.overview;
        final Collection<MarketingItem> marketingItems = detailData.marketingItems;
        // The overview is checked first, so marketing items are never read without one. An empty
        // item list skips coupon handling entirely, including the stamp-card fallback.
        if (overview != null && !marketingItems.isEmpty()) {
            final UUID orderUuid = overview.orderUuid;
            if (this.details == null) {
                Logger.warn("UI", "orderDetail was null");
                // Returning here also skips the stamp cards that showStampCards would take from
                // the details.
                return;
            }
            // Items that arrive for another order are logged and dropped, so a stale result never
            // decorates the current order.
            if (!this.details.orderUuid.equals(orderUuid)) {
                Logger.error("UI", "getRedeemedMarketingItemsBroadcastObjectObjectReceiver#onReceive orderUuid mismatch from broadcast:", orderUuid, " other:", this.details.orderUuid);
                return;
            }
            this.processMarketingItems(marketingItems);
        }
    }
    
    /**
     * True only when details exist, the order is not a REVERSAL, and the discount compares above
     * zero. For example, a discount of 0.00 on a PAYMENT gives false, and 1.50 gives true.
     */
    private boolean hasDiscount() {
        final OrderDetails details = this.details;
        return (details == null || details.orderType != OrderType.REVERSAL) && this.details != null && this.details.discount != null && this.details.discount.compareTo(BigDecimal.ZERO) > 0;
    }
    
    /**
     * Drives showRefundInfo. The order must be on the DEBIT side and either in progress or
     * reserved without PRE_AUTH; a reserved PRE_AUTH debit gives false.
     */
    private boolean isDebitTransaction() {
        final OrderDetails details = this.details;
        if (details != null) {
            final OrderState orderState = details.orderState;
            final PaymentAuthorizationType paymentAuthorizationType = this.details.paymentAuthorizationType;
            if ((OrderStateChecker.isInProgress(orderState) || (OrderStateChecker.isReserved(orderState) && paymentAuthorizationType != PaymentAuthorizationType.PRE_AUTH)) && TransactionSide.DEBIT.equals(this.details.transactionSide)) {
                return true;
            }
        }
        return false;
    }
    
    /**
     * Needs both a non-empty orderDetailsUrl and one of three states; this is the same URL that
     * onSbsLinkClicked opens. A SUCCESSFUL order without a URL gives false.
     */
    private boolean isSuccessfulOrder() {
        final OrderDetails details = this.details;
        if (details != null) {
            final String orderDetailsUrl = details.orderDetailsUrl;
            if (orderDetailsUrl != null && !orderDetailsUrl.isEmpty()
                    && (OrderState.SUCCESSFUL.equals(this.details.orderState)
                    || OrderState.WAITING_MERCHANT_UPDATE.equals(this.details.orderState)
                    || OrderState.ADVICE_PENDING.equals(this.details.orderState))) {
                return true;
            }
        }
        return false;
    }
    
    /**
     * Splits items by message type. Stamp cards become their collected-stamp values, and the five
     * coupon types become CouponItem objects. Items of any other type match no case and are
     * skipped.
     */
    private void processMarketingItems(final Collection<MarketingItem> collection) {
        try {
            final ArrayList<CouponItem> list = new ArrayList<CouponItem>();
            // Raw list holding stampCollectedInTransaction values; if any are collected, they
            // replace the stamp cards stored in the order details.
            final ArrayList list2 = new ArrayList();
            for (final MarketingItem marketingItem : collection) {
                Object code = null;
                switch (marketingItem.getMessageType()) {
                    case STAMPCARD: {
                        final CouponDataFromSAS couponData = this.stampCardMapper.toCouponData(marketingItem);
                        // A stamp card that cannot be mapped is logged and skipped, like one that
                        // collected no stamps in this transaction.
                        if (couponData == null) {
                            Logger.error("UI", "Marketing item could not be transformed into a valid stamp card.");
                            code = null;
                        }
                        else {
                            code = couponData.stampCollectedInTransaction;
                        }
                        if (code == null) {
                            continue;
                        }
                        list2.add(code);
                        continue;
                    }
                    case COUPON_MELRIVEL:
                    case COUPON_MERCHANT:
                    case COUPON_INCENTIVE:
                    case COUPON_SICHT:
                    case COUPON_CASHBACK: {
                        final ServiceLocator serviceLocator = this.serviceLocator;
                        Intrinsics.checkNotNull(marketingItem, "");
                        // Each coupon resolves its own dependency graph and MarketingApiClient
                        // inside the loop, so every coupon item repeats the reflective lookup.
                        final CouponItem couponItem = new CouponItem();
                        couponItem.id = marketingItem.getId();
                        final Object target = serviceLocator.target;
                        DependencyGraph graph;
                        // The dependency graph is obtained reflectively from the locator's target.
                        try {
                            // Same reflective pattern as the constructor, with resolver arguments
                            // computed from View, TextUtils and Color helpers and the locator's
                            // target as the object invoked.
                            graph = (DependencyGraph) ((Class) ClassResolver.resolve((char) View.MeasureSpec.makeMeasureSpec(0,
                                    0), TextUtils.indexOf("", '0') + 41, 4788 - Color.blue(0)))
                                    .getMethod("onMessageChannelReady", null).invoke(target, null);
                        }
                        catch (Throwable e) {
                            final Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        // The marketing client is read from the graph's service map under the key
                        // at index 11 of SERVICE_KEYS.
                        final MarketingApiClient marketingApi = (MarketingApiClient)graph.services.get(DependencyGraph.SERVICE_KEYS[11]);
                        final FileResolutionType resolutionType = serviceLocator.resolutionProvider.getFileResolutionType();
                        Intrinsics.checkNotNullExpressionValue(resolutionType, "");
                        // The coupon image is the small image at the file resolution currently
                        // reported by the locator's resolution provider.
                        couponItem.imageUrl = AssetUrlResolver.resolve(marketingApi, marketingItem, resolutionType, ImageType.SMALL_IMAGE);
                        final CMSContentMessage map = CmsMessageMapper.map(marketingItem);
                        // Merchant and title stay null when CmsMessageMapper yields no content
                        // message.
                        couponItem.merchant = ((map == null) ? null : map.merchant);
                        couponItem.title = ((map == null) ? null : map.title);
                        final SASMessageStatus stored = SASMessageStatus.STORED;
                        WalletItem walletItem;
                        if (marketingItem instanceof WalletItem) {
                            walletItem = (WalletItem)marketingItem;
                        }
                        else {
                            walletItem = null;
                        }
                        // True only for a WalletItem whose status is STORED. A non-wallet item
                        // compares STORED against null and ends up false.
                        couponItem.used = (stored == ((walletItem == null) ? null : walletItem.getStatus()));
                        // A code is shown only for wallet items that also have CMS content; all
                        // other coupons get a null code.
                        if (!(marketingItem instanceof WalletItem) || map == null) {
                            code = null;
                        }
                        else {
                            code = map.codeValue;
                        }
                        couponItem.code = (String)code;
                        list.add(couponItem);
                        continue;
                    }
                }
            }
            // An empty coupon list leaves the view untouched rather than showing an empty section.
            if (!list.isEmpty()) {
                this.view.showCoupons(list);
            }
            // Stamp values found in the marketing items take precedence, and the return skips the
            // fallback to stamp cards stored in the order details.
            if (!list2.isEmpty()) {
                this.view.showStampCards(list2);
                return;
            }
            this.showStampCards();
        }
        catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }
    
    /**
     * Dereferences details without a null check; it is only reached through showDetails after
     * details were confirmed non-null.
     */
    private void showStampCards() {
        final ArrayList<Integer> list = new ArrayList<Integer>();
        for (final OrderDetailCoupon orderDetailCoupon : this.details.coupons) {
            // Only STAMPCARD coupons that recorded stamps in this transaction contribute; if none
            // qualify, nothing is shown.
            if (SASMessageType.STAMPCARD.equals(orderDetailCoupon.couponType)) {
                if (orderDetailCoupon.stampCollectedInTransaction == null) {
                    continue;
                }
                list.add(orderDetailCoupon.stampCollectedInTransaction);
            }
        }
        if (!list.isEmpty()) {
            this.view.showStampCards(list);
        }
    }
    
    /**
     * Maps the five UOF subtypes to label strings. The caller turns a missing subtype into
     * UNDEFINED first, so a null never reaches the switch.
     */
    private void showUofType(final UofTransactionType uofTransactionType) {
        int n = 0;
        switch (uofTransactionType) {
            case UNSCHEDULED: {
                n = R.string.pkapp_transactionDetail_text_unscheduledUofPayment;
                break;
            }
            case UNDEFINED: {
                n = R.string.pkapp_transactionDetail_text_uofPaymentWithoutSubtype;
                break;
            }
            case RECURRING: {
                n = R.string.pkapp_transactionDetail_text_recurringUofPayment;
                break;
            }
            case INSTALLMENT: {
                n = R.string.pkapp_transactionDetail_text_installmentUofPayment;
                break;
            }
            case CUSTOMER_INITIATED: {
                n = R.string.pkapp_transactionDetail_text_customerInitiatedUofPayment;
                break;
            }
        }
        this.view.showTypeLabel(this.stringResolver.getString(n));
    }
    
    /**
     * Works in three phases: merchant info and the completed and refund flags; amount rows chosen
     * by order type and state; then note and status texts plus the header and creation date.
     */
    private void updateOrderViews() {
        if (this.details == null) {
            return;
        }
        this.view.setMerchantInfo(this.details.merchantName, this.details.merchantBranchName, this.details.merchantTransactionReference, this.details.orderUuid.toString());
        final OrderState orderState = this.details.orderState;
        final OrderType orderType = this.details.orderType;
        // The two checks are independent, so an order can show both the completed marker and the
        // refund info.
        if (this.isSuccessfulOrder()) {
            this.view.showOrderCompleted();
        }
        if (this.isDebitTransaction()) {
            this.view.showRefundInfo();
        }
        final OrderDetails details0 = this.details;
        Intrinsics.checkNotNull(details0, "");
        final OrderType paymentType = details0.getOrderType();
        // Payment type here comes from getOrderType(), while the rest of the method uses the
        // orderType field read above.
        if (paymentType == OrderType.PAYMENT || paymentType == OrderType.PAYMENT_UOF) {
            // An in-progress or waiting payment with detail rows gets the full row set. It has
            // primary and secondary amount rows, a summary row built from the primary amount, and
            // both the send-phase and creation dates.
            if (RowFactory.hasDetailRows(this.details) && (OrderStateChecker.isInProgress(orderState) || OrderStateChecker.isWaiting(orderState))) {
                final DetailRowSet detailRowSet = new DetailRowSet();
                final OrderDetails details = this.details;
                Intrinsics.checkNotNull(details, "");
                detailRowSet.primary = RowFactory.createRow(details, details.getPrimaryAmount());
                final OrderDetails details2 = this.details;
                Intrinsics.checkNotNull(details2, "");
                detailRowSet.secondary = RowFactory.createRow(details2, details2.getSecondaryAmount());
                detailRowSet.sentAt = DateFormatter.formatDate(this.details.sndPhaseTs);
                detailRowSet.createdAt = DateFormatter.formatDate(this.details.ctlCreTs);
                final OrderDetails details3 = this.details;
                Intrinsics.checkNotNull(details3, "");
                detailRowSet.tertiary = RowFactory.createSummaryRow(details3, details3.getPrimaryAmount());
                this.view.showDetailRows(RowFactory.createRows(this.details), detailRowSet);
            }
            else if (OrderStateChecker.isCanceled(orderState)) {
                final DetailContract.DetailView view = this.view;
                final OrderDetails details4 = this.details;
                Intrinsics.checkNotNull(details4, "");
                // A canceled payment shows only its primary amount, with the flag set to true,
                // unlike the in-progress rows.
                view.addRow(RowFactory.createRow(details4, details4.getPrimaryAmount()), true);
            }
            else if (OrderStateChecker.isInProgress(orderState) || OrderStateChecker.isWaiting(orderState)) {
                final DetailContract.DetailView view2 = this.view;
                final OrderDetails details5 = this.details;
                Intrinsics.checkNotNull(details5, "");
                view2.addRow(RowFactory.createRow(details5, details5.getSecondaryAmount()), false);
            }
            else if (OrderStateChecker.isReserved(orderState)) {
                final DetailContract.DetailView view3 = this.view;
                final OrderDetails details6 = this.details;
                Intrinsics.checkNotNull(details6, "");
                view3.addRow(RowFactory.createRow(details6, details6.getPrimaryAmount()), false);
                if (this.details.paymentAuthorizationType == PaymentAuthorizationType.PRE_AUTH) {
                    this.view.showNotice();
                }
                else {
                    final DetailContract.DetailView view4 = this.view;
                    final LocalDate statusPendingUntilDate = this.details.statusPendingUntilDate;
                    int days;
                    if (statusPendingUntilDate == null) {
                        Logger.error("UI", "statusPendingUntilDate is null");
                        days = 0;
                    }
                    else {
                        // Days from today to the pending-until date; a date three days ahead gives
                        // 3, and a past date gives a negative count. A missing date is logged and
                        // reported as 0.
                        days = Days.daysBetween(LocalDate.now(), statusPendingUntilDate).getDays();
                    }
                    view4.setDaysPending(days);
                }
            }
            // Runs after any of the state branches, so UOF payments get their subtype label
            // whatever their state.
            if (this.details.orderType == OrderType.PAYMENT_UOF) {
                UofTransactionType uofTransactionType;
                if (this.details.uofTransactionType == null) {
                    uofTransactionType = UofTransactionType.UNDEFINED;
                }
                else {
                    uofTransactionType = this.details.uofTransactionType;
                }
                this.showUofType(uofTransactionType);
            }
        }
        else if (orderType == OrderType.CREDIT || orderType == OrderType.CREDIT_UOF) {
            // Credits always get a primary amount row. An in-progress or waiting credit adds a
            // secondary row, and a canceled one adds a null row with the flag set.
            final DetailContract.DetailView view5 = this.view;
            final OrderDetails details7 = this.details;
            Intrinsics.checkNotNull(details7, "");
            view5.addRow(RowFactory.createRow(details7, details7.getPrimaryAmount()), false);
            if (OrderStateChecker.isInProgress(orderState) || OrderStateChecker.isWaiting(orderState)) {
                final DetailContract.DetailView view6 = this.view;
                final OrderDetails details8 = this.details;
                Intrinsics.checkNotNull(details8, "");
                view6.addRow(RowFactory.createRow(details8, details8.getSecondaryAmount()), false);
            }
            else if (OrderStateChecker.isCanceled(orderState)) {
                this.view.addRow(null, true);
            }
        }
        else if (orderType == OrderType.REVERSAL && (OrderStateChecker.isInProgress(orderState) || OrderStateChecker.isWaiting(orderState))) {
            final DetailContract.DetailView view7 = this.view;
            final OrderDetails details9 = this.details;
            Intrinsics.checkNotNull(details9, "");
            view7.addRow(RowFactory.createRow(details9, details9.getSecondaryAmount()), false);
        }
        else if ((OrderStateChecker.isInProgress(orderState) || OrderStateChecker.isWaiting(orderState)) && RowFactory.hasMerchantRow(this.details) && orderType != OrderType.MANUAL_BOOKING && orderType != OrderType.UNLOAD_PC) {
            final DetailContract.DetailView view8 = this.view;
            final OrderDetails details10 = this.details;
            Intrinsics.checkNotNull(details10, "");
            view8.addRow(RowFactory.createRow(details10, details10.getSecondaryAmount()), false);
        }
        else if ((orderType == OrderType.BANK_API_LOAD_PREPAID && OrderStateChecker.isPrepaidPending(orderState)) || this.details.paidAmount == null || this.details.paidAmount.compareTo(BigDecimal.ZERO) <= 0 || this.details.paidAmount.compareTo(this.details.requestedAmount) >= 0) {
            final DetailContract.DetailView view9 = this.view;
            final OrderDetails details11 = this.details;
            Intrinsics.checkNotNull(details11, "");
            view9.addRow(RowFactory.createRow(details11, details11.getTertiaryAmount()), false);
        }
        else {
            final DetailContract.DetailView view10 = this.view;
            final OrderDetails details12 = this.details;
            Intrinsics.checkNotNull(details12, "");
            view10.addRow(RowFactory.createRow(details12, details12.getSecondaryAmount()), false);
        }
        // Both the date and the time shown come from the creation timestamp.
        final String formatDate = DateFormatter.formatDate(this.details.ctlCreTs);
        final String formatTime = DateFormatter.formatTime(this.details.ctlCreTs);
        final OrderDetails details13 = this.details;
        Intrinsics.checkNotNull(details13, "");
        final OrderType orderType2 = details13.getOrderType();
        String format;
        // Canceled payments get a formatted note containing the authorized amount, with a missing
        // amount formatted as zero.
        if ((orderType2 == OrderType.PAYMENT || orderType2 == OrderType.PAYMENT_UOF) && OrderStateChecker.isCanceled(orderState)) {
            format = Formatter.format(this.stringResolver.getString(R.string.pkapp_transactionDetail_text_deverredDeliveryTimeoutOrCanceledByMerchant), MoneyFormatter.format((this.details.authorizedAmount == null) ? BigDecimal.ZERO : this.details.authorizedAmount));
        }
        else {
            format = "";
        }
        // s becomes the note and s2 the status. The branches below overwrite either one, and both
        // default to empty strings, which are still passed to the view.
        String s = format;
        String s2 = "";
        // Credits get a note when canceled, and a note plus status text when reserved; other
        // credit states keep the defaults.
        if (orderType == OrderType.CREDIT || orderType == OrderType.CREDIT_UOF) {
            if (OrderStateChecker.isCanceled(orderState)) {
                s = this.stringResolver.getString(R.string.pkapp_transactionDetail_text_creditMerchantConfirmationCanceled);
            }
            else if (OrderStateChecker.isReserved(orderState)) {
                s = this.stringResolver.getString(R.string.pkapp_transactionDetail_text_creditMerchantConfirmationReserved);
                s2 = this.stringResolver.getString(R.string.pkapp_trans_history_detail_a_11);
            }
        }
        else if (orderType == OrderType.LOAD_LSV_PREFINANCED) {
            final DetailContract.DetailView view11 = this.view;
            final OrderDetails details14 = this.details;
            Intrinsics.checkNotNull(details14, "");
            view11.addRowWithReference(RowFactory.createRow(details14, details14.getTertiaryAmount()), this.details.merchantTransactionReference);
            if (OrderStateChecker.isExpired(orderState) || OrderStateChecker.isTimeout(orderState) || OrderStateChecker.isNotStarted(orderState) || OrderStateChecker.isRejected(orderState) || OrderStateChecker.isUnknown(orderState)) {
                this.view.addRow(null, true);
                s = this.stringResolver.getString(R.string.pkapp_transactionDetail_text_loadLsvPrefinancedNOK);
            }
            else if (OrderStateChecker.isFullyRefunded(orderState)) {
                this.view.addRow(null, true);
                s = this.stringResolver.getString(R.string.pkapp_transactionDetail_text_lsvPrefinancedLsvWaitingPaymentFullyRefunded);
            }
            else if (OrderStateChecker.isPartiallyRefunded(orderState)) {
                this.view.addRow(null, true);
                s = this.stringResolver.getString(R.string.pkapp_transactionDetail_text_lsvPrefinancedLsvWaitingPaymentPartiallyRefunded);
            }
            else if (OrderStateChecker.isFailed(orderState)) {
                this.view.addRow(null, true);
                s = this.stringResolver.getString(R.string.pkapp_transactionDetail_text_lsvPrefinancedLsvFailed);
            }
        }
        else if (orderType == OrderType.LOAD_LSV) {
            final DetailContract.DetailView view12 = this.view;
            final OrderDetails details15 = this.details;
            Intrinsics.checkNotNull(details15, "");
            view12.addLsvRow(RowFactory.createRow(details15, details15.getTertiaryAmount()), this.details.merchantTransactionReference);
            if (OrderStateChecker.isInProgressLsv(orderState) || OrderStateChecker.isWaitingPayment(orderState)) {
                s2 = this.stringResolver.getString(R.string.pkapp_transactionDetail_text_stateInProgress);
                s = this.stringResolver.getString(R.string.pkapp_transactionDetail_text_loadLsvWaiting);
            }
            else if (OrderStateChecker.isFailed(orderState)) {
                this.view.addRow(null, true);
                s = this.stringResolver.getString(R.string.pkapp_transactionDetail_text_loadLsvFailed);
            }
            else if (OrderStateChecker.isTimeout(orderState)) {
                this.view.addRow(null, true);
                s = this.stringResolver.getString(R.string.pkapp_transactionDetail_text_loadLsvTimeout);
            }
        }
        else if (orderType == OrderType.LOAD_ESR) {
            this.view.showEsr();
            if (OrderStateChecker.isEsrWaiting(orderState)) {
                this.view.addRow(null, true);
                s = this.stringResolver.getString(R.string.pkapp_transactionDetail_ESR_WaitingCreateReturn);
            }
            else if (OrderStateChecker.isEsrCanceled(orderState)) {
                this.view.addRow(null, true);
                s = this.stringResolver.getString(R.string.pkapp_transactionDetail_ESR_CreditCanceledByAppLimitExceeded);
            }
        }
        else if (orderType == OrderType.MANUAL_BOOKING) {
            this.view.showManualBooking();
        }
        else if (orderType == OrderType.UNLOAD_PC) {
            final DetailContract.DetailView view13 = this.view;
            final String iban = this.details.iban;
            final OrderDetails details16 = this.details;
            Intrinsics.checkNotNull(details16, "");
            view13.addIban(iban, RowFactory.createRow(details16, details16.getTertiaryAmount()));
            if (OrderStateChecker.isSettled(orderState) || OrderStateChecker.isCompleted(orderState)) {
                s2 = this.stringResolver.getString(R.string.pkapp_transactionDetail_text_stateInProgress);
            }
            else if (OrderStateChecker.isEsrCanceled(orderState) || OrderStateChecker.isFailed(orderState)) {
                this.view.addRow(null, true);
                s = this.stringResolver.getString(R.string.pkapp_transactionDetail_unloadMoneyAdditionalInformation);
            }
        }
        else if (orderType == OrderType.BANK_API_LOAD_PREPAID && OrderStateChecker.isPrepaidPending(orderState)) {
            s2 = this.stringResolver.getString(R.string.pkapp_trans_history_detail_a_8);
            this.view.addRow(null, true);
        }
        final PreferenceKey headerKey = PreferenceKey.Keys.TRANSACTION_DETAIL;
        // The header text comes from shared preferences under the TRANSACTION_DETAIL key, falling
        // back to that key's default, and is shown together with the creation time.
        this.view.setHeader(this.contextHolder.preferences.getString(headerKey.key, (String)headerKey.defaultValue), formatTime);
        this.view.setCreatedAt(formatDate);
        this.view.setStatus(s2);
        this.view.setNote(s);
    }
    
    @Override
    public final String getPath() {
        final String orderId = this.orderId;
        String s;
        if (orderId == null) {
            s = "/transHist/detail";
        }
        else {
            s = String.format("/transHist/detail/%s", orderId);
        }
        return s;
    }
    
    @Override
    public final TypeToken<Result<DetailData, Throwable>> getTypeToken() {
        return TypeToken.Types.DETAIL_ITEMS;
    }
    
    @Override
    public final void loadDetails(final boolean b) {
        try {
            final OrderDetails details = this.details;
            if (details != null) {
                if (details.orderType != OrderType.REVERSAL) {
                    final AuthManager authManager = this.authManager;
                    final LoadDetailsCallback callback = new LoadDetailsCallback(this);
                    final TransactionDetailPresenter presenter = this;
                    // Captures the presenter so a failed load is reported through onLoadFailed.
                    final Runnable onFailure = () -> presenter.onLoadFailed();
                    // Both callbacks are handed to the auth manager through a reflectively resolved method.
                    try {
                        // The array order must match the looked-up signature: the success
                        // callback, then the failure Runnable, then the boolean true.
                        final Object[] args = new Object[3];
                        args[2] = true;
                        args[1] = onFailure;
                        args[0] = callback;
                        ((Class) ClassResolver.resolve((char) (29060
                                - TextUtils.getOffsetAfter("", 0)), View.resolveSizeAndState(0, 0, 0) + 32,
                                View.combineMeasuredStates(0, 0) + 2012))
                                .getMethod("onNavigationEvent", Runnable.class, Runnable.class, boolean.class)
                                .invoke(authManager, args);
                        // Returning here keeps the reversal path below from also running for
                        // non-reversal orders.
                        return;
                    }
                    catch (Throwable e) {
                        final Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                }
                final List<MarketingItem> emptyList = Collections.emptyList();
                // The overview is mapped from the stored details, so the UUID check in showDetails
                // matches. The empty list means no coupon processing runs.
                this.showDetails(new DetailData(emptyList, OverviewMapper.toOverview(this.details)), true);
            }
        }
        catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }
    
    @Override
    public final void onLearnMoreClicked() {
        // Tracks the tap before navigating, with the current view passed along to the tracker.
        this.tracker().trackEvent("learnMore", this.view);
        this.view.openLink(AppLink.UOF_CONNECTIONS.getNewLink());
    }
    
    @Override
    public final void onSbsLinkClicked() {
        this.tracker().trackEvent("sbsConfirmationLink", this.view);
        final OrderDetails details = this.details;
        String orderDetailsUrl;
        if (details == null) {
            orderDetailsUrl = null;
        }
        else {
            orderDetailsUrl = details.orderDetailsUrl;
        }
        if (orderDetailsUrl == null || orderDetailsUrl.isEmpty()) {
            return;
        }
        if (!this.view.openUri(Uri.parse(orderDetailsUrl)) && this.view instanceof TimedEventListener) {
            ((TimedEventListener)this.view).postDelayed(TimeUnit.SECONDS.toMillis(5L));
        }
    }
    
    @Override
    public final void onSplitTrxClicked() {
        this.tracker().trackEvent("splitTrxDetail", this.view);
        this.view.showSplitDetails();
    }
    
    @Override
    public final void attachView(final BaseContract.ViewCallback viewCallback) {
        this.view = (DetailContract.DetailView)viewCallback;
        super.attachView(viewCallback);
    }
    
    @Override
    public final void onAttach(final LifecycleOwner lifecycleOwner) {
        if (this.orderId != null && this.details != null) {
            super.onAttach(lifecycleOwner);
        }
    }
    
    @Override
    public final void onReset() {
        super.onReset();
        this.view = new NoOpDetailView();
    }
    
    @Override
    public final void setOrderDetails(final OrderDetails details) {
        if (details == null) {
            super.onError(new IllegalArgumentException("Transaction detail data not provided", null));
            return;
        }
        this.details = details;
        this.orderId = details.orderUuid.toString();
    }
    
    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        // The cast to T is unchecked and erased at run time, so checked exceptions pass the
        // compiler. The declared RuntimeException return type only lets callers write throw
        // sneakyThrow(...); the method itself never returns.
        throw (T) thrown;
    }
}
