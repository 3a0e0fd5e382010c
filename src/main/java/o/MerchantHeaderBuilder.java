/*
 * Builds the ordered list of items shown in a merchant header during a payment and publishes it to
 * an observable state. Payment updates enter through paymentListener, which filters by status and
 * calls onPaymentInfo; that adds or replaces the merchant item, appends unseen loyalty programs,
 * inserts at most one cashback item and may start authentication for a confirmed payment. Loaded
 * coupons come back through onCouponsLoaded, which appends stamp card items at the end and resets
 * the updating flag that requestAuthentication set. The sets of seen program UUIDs and stamp card
 * IDs stop duplicates, and the size of stampCardIds also tells appendItem where the trailing stamp
 * card items begin. Each change is pushed to the observer, when one is set, as a
 * HeaderItemsUpdate.
 */
package o;

import android.graphics.PointF;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import ch.melrivel.payment.datatransfer.cms.responses.CMSContentMessage;
import ch.melrivel.payment.datatransfer.home.responses.enums.CMSMessageTypes;
import ch.melrivel.payment.ui.activities.confirmation.screens.MerchantDetailsItemIcon;
import ch.melrivel.scheme.sdk.model.CouponDataFromSAS;
import ch.melrivel.scheme.sdk.model.MerchantLoyaltyResponse;
import ch.melrivel.walletapp.lib.modules.mobilemarketing.dto.MarketingItem;
import ch.melrivel.walletapp.lib.modules.payment.PaymentInfo;
import ch.melrivel.walletapp.lib.modules.payment.PaymentModuleException;
import ch.melrivel.walletapp.lib.modules.payment.enums.PaymentStatus;
import ch.melrivel.walletapp.lib.modules.payment.implementation.exceptions.PaymentInvalidArgumentException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import javax.inject.Inject;

import o.CouponLoading.LoadResult;

public class MerchantHeaderBuilder {
    /**
     * Receives each PaymentInfo; the lambda built in the constructor decides which statuses reach
     * onPaymentInfo.
     */
    public final PaymentInfoHandler paymentListener;
    /**
     * Stamp card items added by onCouponsLoaded sit at the tail, one per entry in stampCardIds;
     * appendItem and addCashbackItem insert in front of them, and replaceFirstItem expects the
     * merchant item at index 0.
     */
    public final List<MerchantHeaderItem> headerItems = new ArrayList();
    /**
     * Stays null until assigned from outside; while null, list changes are kept but no state
     * update is sent.
     */
    public ObservableState<MerchantHeaderState> observer;
    public PaymentProxy proxy;
    private final AuthManager authManager;
    /**
     * Once true, hasCoupons always returns false, so at most one cashback item is ever inserted.
     */
    private boolean cashbackAdded;
    final CouponTransformer couponTransformer;
    private final ScreenDensityProvider densityProvider;
    /**
     * Becomes true only after a merchant item has actually been added; from then on updates
     * replace index 0 instead of appending.
     */
    private boolean initialized;
    MerchantIconPathResolver iconFormatter;
    private LoyaltyIconPathResolver loyaltyFormatter;
    /**
     * Holds every program UUID already handled, including programs whose icon path was null and
     * which got no item.
     */
    private final Set<UUID> programUuids = new HashSet();
    /**
     * IDs of marketing items already shown as stamp cards; its size is the number of trailing
     * stamp card items.
     */
    private final Set<String> stampCardIds = new HashSet();
    private final StampCardMapper stampCardMapper;
    /**
     * True from requestAuthentication until onCouponsLoaded runs, and while true no new
     * authentication is requested.
     */
    boolean updating;

    @Inject
    MerchantHeaderBuilder(ScreenDensityProvider densityProvider, AuthManager authManager, CouponTransformer couponTransformer, StampCardMapper stampCardMapper, LoyaltyIconPathResolver loyaltyFormatter, Object paymentModule, PaymentProxy proxy) {
        // INITIALIZED and PAIRED count as unconfirmed, WAITING_CONFIRMATION and SUCCESSFUL as
        // confirmed; a null info, a null status or any other status is ignored.
        this.paymentListener = new PaymentInfoHandler(paymentInfo -> {
            if (paymentInfo != null && paymentInfo.paymentStatus != null) {
                switch (paymentInfo.paymentStatus) {
                    case INITIALIZED:
                    case PAIRED:
                        onPaymentInfo(paymentInfo, false);
                        break;
                    case WAITING_CONFIRMATION:
                    case SUCCESSFUL:
                        onPaymentInfo(paymentInfo, true);
                        break;
                    default:
                        break;
                }
            }
        });
        this.densityProvider = densityProvider;
        this.authManager = authManager;
        this.couponTransformer = couponTransformer;
        this.stampCardMapper = stampCardMapper;
        this.loyaltyFormatter = loyaltyFormatter;
        this.proxy = proxy;
        this.initialized = false;
        PaymentComponent paymentComponent;
        // Resolves the payment component reflectively; a payment module failure ends construction here.
        try {
            char c = (char) (-1 - (byte) KeyEvent.getModifierMetaStateMask());
            int resolveSize = 40 - View.resolveSize(0, 0);
            float length = PointF.length(0.0f, 0.0f);
            // Calls onMessageChannelReady with no arguments on paymentModule and uses its result
            // as the PaymentComponent.
            paymentComponent = (PaymentComponent) ((Class) ClassResolver.resolve(c, resolveSize, ((int) (length > 0.0f ? 1 : (length == 0.0f ? 0 : -1))) + 4788)).getMethod("onMessageChannelReady", null).invoke(paymentModule, null);
        } catch (Throwable th) {
            // Reflection wraps what the target throws, so the cause is unwrapped first; a
            // PaymentModuleException returns with iconFormatter still unset, and anything else is
            // rethrown unchecked.
            try {
                Throwable cause = th.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw th;
            } catch (PaymentModuleException unused) {
                return;
            } catch (Throwable rethrown) {
                throw sneakyThrow(rethrown);
            }
        }
        try {
            MerchantIconPathResolver resolver = (MerchantIconPathResolver) paymentComponent.iconPathResolver.getValue(PaymentComponent.properties[0]);
            this.iconFormatter = resolver;
            // Passes the current payment info through the same status filter that later updates
            // use, so the header is built at once; a PaymentModuleException here is swallowed.
            this.paymentListener.consumer.accept(resolver.getPaymentInfo());
        } catch (PaymentModuleException unused) {
        }
    }

    /**
     * A Failure is logged as an error and a Cancelled as a warning; for a Success, every marketing
     * item that parses as a stampcard message with an unseen ID is mapped and appended.
     */
    public static void onCouponsLoaded(MerchantHeaderBuilder merchantHeaderBuilder, LoadResult result) {
        List<MarketingItem> list = null;
        Throwable error = result instanceof LoadResult.Failure ? ((LoadResult.Failure) result).error : null;
        if (result instanceof LoadResult.Failure) {
            AppLogger.error("UI", error, "Could not load coupons");
        } else if (result instanceof LoadResult.Cancelled) {
            AppLogger.warn("UI", "Loading coupons got canceled");
        } else {
            if (result instanceof LoadResult.Success) {
                list = ((LoadResult.Success) result).data;
            }
            for (MarketingItem marketingItem : list) {
                CMSContentMessage message = MarketingContentParser.parseContent(marketingItem);
                if (message != null && CMSMessageTypes.stampcard.equals(message.messageType) && !merchantHeaderBuilder.stampCardIds.contains(marketingItem.getId())) {
                    CouponDataFromSAS stampCard = merchantHeaderBuilder.stampCardMapper.toCouponData(marketingItem);
                    if (stampCard == null) {
                        AppLogger.info("UI", "Not adding stamp card item to merchant header as marketing item could not be transformed into a valid stamp card.");
                    } else {
                        merchantHeaderBuilder.stampCardIds.add(marketingItem.getId());
                        AppLogger.debug("UI", "Stamp card item has been added to the merchant header");
                        // Shows collected stamps capped at the total, for example current 3 plus 2
                        // collected in this transaction against 4 required gives min(5, 4) = 4 of
                        // 4; the item goes straight to the end, after any earlier stamp cards.
                        merchantHeaderBuilder.headerItems.add(new MerchantHeaderItem(Math.min(stampCard.stampCurrent.intValue() + stampCard.stampCollectedInTransaction.intValue(), stampCard.stampTotalRequired.intValue()), stampCard.stampTotalRequired.intValue(), MerchantDetailsItemIcon.PAYMENT_STAMP_CARD));
                        ObservableState<MerchantHeaderState> state = merchantHeaderBuilder.observer;
                        if (state != null) {
                            StateUpdates.update(state, new HeaderItemsUpdate(merchantHeaderBuilder));
                        }
                    }
                }
            }
        }
        // Runs for every result, so a later confirmed update with no stamp cards can request
        // authentication again.
        merchantHeaderBuilder.updating = false;
    }

    /**
     * Handles the merchant item first, then loyalty, authentication and cashback, and publishes
     * only if the list now differs from the observed one.
     */
    private void onPaymentInfo(PaymentInfo paymentInfo, boolean confirmed) {
        if (!this.initialized) {
            // If no item could be built, initialized stays false and the next update tries to add
            // it again.
            this.initialized = addMerchantItem(paymentInfo);
        } else {
            updateMerchantItem(paymentInfo);
        }
        if (hasNewLoyaltyPrograms(paymentInfo)) {
            addLoyaltyItems(paymentInfo);
        }
        // Example: a SUCCESSFUL update with no stamp cards and updating false requests
        // authentication; a second one arriving while updating is true does not.
        if (!confirmed || !this.stampCardIds.isEmpty() || this.updating) {
            confirmed = false;
        }
        if (confirmed) {
            requestAuthentication(paymentInfo);
        }
        if (hasCoupons(paymentInfo)) {
            addCashbackItem();
        }
        // Comparing with the observer's current items keeps an unchanged list from sending a
        // redundant update.
        if (this.observer != null && !this.headerItems.equals(this.observer.getValue().items)) {
            ObservableState<MerchantHeaderState> state = this.observer;
            if (state != null) {
                StateUpdates.update(state, new HeaderItemsUpdate(this));
            }
        }
    }

    /**
     * Returns true only when an item was appended: a logo gives an icon item at the screen
     * density, a name alone gives a text item, and a failed icon path or a missing name gives
     * false.
     */
    private boolean addMerchantItem(PaymentInfo paymentInfo) {
        if (paymentInfo.merchantLogoUuid != null) {
            try {
                String iconPath = this.iconFormatter.getIconPath(paymentInfo, this.densityProvider.getDensity());
                addIconItem(paymentInfo.merchantName, iconPath, false);
                return true;
            } catch (PaymentInvalidArgumentException e) {
                AppLogger.error("UI", e, "Error while getting icon path by density");
                return false;
            }
        } else if (paymentInfo.merchantName == null) {
            return false;
        } else {
            String merchantName = paymentInfo.merchantName;
            AppLogger.debug("UI", "New item without picture has been added to the merchant header");
            appendItem(new MerchantHeaderItem(merchantName));
            return true;
        }
    }

    /**
     * Replaces the item at index 0 instead of appending; if the icon path fails or there is
     * neither logo nor name, the old item stays.
     */
    private void updateMerchantItem(PaymentInfo paymentInfo) {
        if (paymentInfo.merchantLogoUuid != null) {
            try {
                replaceFirstItem(new MerchantHeaderItem(paymentInfo.merchantName, new HeaderImage.Path(this.iconFormatter.getIconPath(paymentInfo, this.densityProvider.getDensity())), false));
            } catch (PaymentInvalidArgumentException e) {
                AppLogger.error("UI", e, "Error while getting icon path by density");
            }
        } else if (paymentInfo.merchantName != null) {
            replaceFirstItem(new MerchantHeaderItem(paymentInfo.merchantName));
        }
    }

    private void addLoyaltyItems(PaymentInfo paymentInfo) {
        for (MerchantLoyaltyResponse merchantLoyaltyResponse : paymentInfo.loyaltyPrograms) {
            if (!this.programUuids.contains(merchantLoyaltyResponse.programUuid)) {
                // The UUID is recorded before the icon lookup, so a program whose icon path is
                // null is never retried.
                this.programUuids.add(merchantLoyaltyResponse.programUuid);
                String iconPath = this.loyaltyFormatter.getIconPath(merchantLoyaltyResponse, this.densityProvider.getDensity());
                if (iconPath != null) {
                    addIconItem(merchantLoyaltyResponse.programTitle, iconPath, true);
                }
            }
        }
    }

    // Inserts the cashback item before the first item that carries stamps.
    private void addCashbackItem() {
        this.cashbackAdded = true;
        MerchantHeaderItem item = new MerchantHeaderItem(MerchantDetailsItemIcon.LOGO_COUPON_CASHBACK);
        List<MerchantHeaderItem> list = this.headerItems;
        // Example: with merchant, loyalty and stamp card items, the first item with stamps is at
        // index 2, so cashback goes to index 2; with no stamped items it goes at the end.
        int i = 0;
        while (true) {
            if (i >= list.size()) {
                i = list.size();
                break;
            } else if (!((Collection) list.get(i).stamps).isEmpty()) {
                break;
            } else {
                i++;
            }
        }
        this.headerItems.add(i, item);
    }

    private void requestAuthentication(PaymentInfo paymentInfo) {
        // Stays true until onCouponsLoaded clears it, which keeps onPaymentInfo from starting a
        // second request.
        this.updating = true;
        AuthManager manager = this.authManager;
        // Both actions hold this builder so they can act on it once authentication ends.
        AuthenticationSuccessAction onSuccess = new AuthenticationSuccessAction(this, paymentInfo);
        AuthenticationFailureAction onFailure = new AuthenticationFailureAction(this);
        // Starts authentication through a reflectively resolved implementation.
        try {
            char c = (char) (29060 - (ViewConfiguration.getLongPressTimeout() >> 16));
            int offset = 80 - AndroidCharacter.getMirror('0');
            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
            ((Class) ClassResolver.resolve(c, offset, 2013 - (elapsedRealtimeNanos < 0 ? -1 : (elapsedRealtimeNanos == 0 ? 0 : 1)))).getMethod("onNavigationEvent", Runnable.class, Runnable.class, Boolean.TYPE).invoke(manager, onSuccess, onFailure, true);
        } catch (Throwable th) {
            // Unwraps the reflection wrapper and rethrows the cause unchecked, so the failure
            // reaches whoever called onPaymentInfo.
            Throwable cause = th.getCause();
            if (cause != null) {
                throw sneakyThrow(cause);
            }
            throw sneakyThrow(th);
        }
    }

    private boolean hasNewLoyaltyPrograms(PaymentInfo paymentInfo) {
        // Updates with INITIALIZED status never add loyalty items; otherwise one unseen program
        // UUID is enough.
        if (paymentInfo.loyaltyPrograms == null || paymentInfo.paymentStatus == PaymentStatus.INITIALIZED) {
            return false;
        }
        for (MerchantLoyaltyResponse merchantLoyaltyResponse : paymentInfo.loyaltyPrograms) {
            if (!this.programUuids.contains(merchantLoyaltyResponse.programUuid)) {
                return true;
            }
        }
        return false;
    }

    private boolean hasCoupons(PaymentInfo paymentInfo) {
        // True only while no cashback item exists and at least one coupon counts as cashback to
        // StampCardMapper.isCashback.
        if (paymentInfo.coupons != null && !paymentInfo.coupons.isEmpty() && !this.cashbackAdded) {
            for (CouponDataFromSAS couponDataFromSAS : paymentInfo.coupons) {
                if (StampCardMapper.isCashback(couponDataFromSAS)) {
                    return true;
                }
            }
        }
        return false;
    }

    private void addIconItem(String name, String iconPath, boolean isLoyaltyProgram) {
        AppLogger.debug("UI", "New item has been added to the merchant header: ", iconPath);
        appendItem(new MerchantHeaderItem(name, new HeaderImage.Path(iconPath), isLoyaltyProgram));
    }

    // Stamp card items stay at the end of the header.
    private void appendItem(MerchantHeaderItem item) {
        // Example: with 5 items and 2 stamp card IDs the new item goes to index 3, just ahead of
        // the two stamp cards.
        this.headerItems.add(this.headerItems.size() - this.stampCardIds.size(), item);
    }

    private void replaceFirstItem(MerchantHeaderItem item) {
        AppLogger.debug("UI", "item has been updated in the merchant header at pos: " + 0);
        // An item equal to the current one leaves the list untouched, so the equality check in
        // onPaymentInfo sends no update.
        if (!this.headerItems.get(0).equals(item) && this.headerItems.remove(0) != null) {
            this.headerItems.add(0, item);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so a checked throwable passes without being declared; the
        // RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
