/*
 * Base presenter for a marketing item detail screen, which either waits for animation data or
 * falls back to a static image, icon, price and details. attach stores the view, the item wrapper
 * and the callback and reports the item as shown. For an item with an animation UUID, attach shows
 * a loader and requests additional data through the marketing module. observeResults registers
 * onItemsLoaded under the additional-data result key. In every other case, and when that request
 * throws a module exception, a delayed task on the handler shows the static content; detach
 * cancels it.
 */
package common;

import android.graphics.Color;
import android.os.Handler;
import android.text.AndroidCharacter;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import androidx.lifecycle.LifecycleOwner;

import ch.melrivel.payment.R;
import ch.melrivel.payment.datatransfer.home.responses.enums.MessageTypeFragmentMap;
import ch.melrivel.payment.ui.activities.mobilemarketing.MarketingItemAndMessageWrapper;
import ch.melrivel.scheme.sdk.model.FileResolutionType;
import ch.melrivel.scheme.sdk.model.SASMessageStatus;
import ch.melrivel.walletapp.lib.modules.backendcommunication.errors.business.BackendModuleBusinessError;
import ch.melrivel.walletapp.lib.modules.mobilemarketing.MobileMarketingModuleException;
import ch.melrivel.walletapp.lib.modules.mobilemarketing.dto.JalleRiaItem;
import ch.melrivel.walletapp.lib.modules.mobilemarketing.dto.MarketingItem;
import ch.melrivel.walletapp.lib.modules.mobilemarketing.dto.MarketplaceItem;
import ch.melrivel.walletapp.lib.modules.mobilemarketing.dto.WalletItem;
import ch.melrivel.walletapp.lib.modules.mobilemarketing.dto.enums.ImageType;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public abstract class MarketingDetailPresenterBase implements MarketingDetailContract.Presenter {
    /**
     * Marketing service used to record shown items; it also holds the object from which the module
     * registry is resolved.
     */
    protected final MarketingSasService contentCallback;
    protected final MarketingDao resultCallback;
    /**
     * Resource loader for colours, strings, integers and the image file resolution.
     */
    protected final ResourceLoader connectionCallback;
    private final Handler handler;
    protected final ResultDispatcher navigator;
    /**
     * Item being shown; null until attach runs, or when attach receives null, in which case the
     * delayed task only hides the loader.
     */
    MarketingItemAndMessageWrapper marketingItemWrapper;
    MarketingDetailCallback sessionCallback;
    protected MarketingDetailContract.View view = new EmptyMarketingDetailView();
    SASMessageStatus mediaType;
    /**
     * Formats the wrapper's credit when the item has no price.
     */
    private final CreditFormatter audioStream;

    MarketingDetailPresenterBase(MarketingSasService sas, MarketingDao dao, Handler handler, ResourceLoader resLoader, CreditFormatter priceFormatting, ImageUrlGenerator imageUrlGenerator, ResultDispatcher navigator) {
        this.contentCallback = sas;
        this.resultCallback = dao;
        this.handler = handler;
        this.connectionCallback = resLoader;
        this.audioStream = priceFormatting;
        this.navigator = navigator;
    }

    @Override
    public void observeResults(LifecycleOwner owner) {
        this.navigator.observe(ResultKeys.MARKETING.additionalData, this::onItemsLoaded, owner);
    }

    /**
     * On success, plays the animation of the first item in the returned list and hides the loader.
     * On failure, shows the static content if an item is attached, and hides the loader in either
     * case.
     */
    final void onItemsLoaded(Result<List<MarketingItem>, Throwable> result) {
        if (result instanceof Result.Success) {
            playAnimation(((MarketingItem) ((List) ((Result.Success) result).value).get(0)).getAnimationData());
            this.view.hideLoading();
            return;
        }
        if (this.marketingItemWrapper != null) {
            showFallbackImage();
            showContent(true);
        }
        this.view.hideLoading();
    }

    @Override
    public void attach(MarketingDetailContract.View view, MarketingItemAndMessageWrapper wrapper, MarketingDetailCallback callback) {
        try {
            this.view = view;
            this.marketingItemWrapper = wrapper;
            this.sessionCallback = callback;
            if (wrapper != null) {
                this.mediaType = wrapper.getMessageStatus();
                trackItemShown();
                MarketingItem item = wrapper.getMarketingItem();
                // Only items with an animation UUID wait for additional data. The delayed fallback
                // below is then not scheduled, so hiding the loader depends on onItemsLoaded, unless
                // the request fails with a module exception.
                if (item != null && item.getAnimationUUID() != null) {
                    view.showLoading();
                    MarketingSasService sas = this.contentCallback;
                    MarketingItem animatedMarketingItem = item.copy();
                    Set<MarketingItem> singleton = Collections.singleton(animatedMarketingItem);
                    Logger.debug("business", "getAdditionalDataForMarketingItems");
                    // Callback built from the service and the same singleton set that is sent in
                    // the request.
                    MarketingDataCallback dataCallback = new MarketingSasService$AdditionalDataCallback(sas, singleton);
                    try {
                        Object registryHolder = sas.registryHolder;
                        ModuleRegistry registry;
                        // Resolves the module registry through a hidden class
                        try {
                            char classId = (char) Color.argb(0, 0, 0, 0);
                            int classLength = KeyEvent.keyCodeFromString("") + 40;
                            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                            registry = (ModuleRegistry) ((Class) HiddenClasses.load(classId, classLength,
                                    (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 4787))
                                    .getMethod("onMessageChannelReady", null).invoke(registryHolder, null);
                        } catch (Throwable e) {
                            // Reflection wraps exceptions thrown by the invoked method, so the
                            // cause is rethrown when present; this lets a
                            // MobileMarketingModuleException reach the catch below.
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        // Looks up the marketing API in the registry's module table under a fixed
                        // key index.
                        MarketingApi api = (MarketingApi) registry.modules.get(ModuleRegistry.MODULE_KEYS[11]);
                        String language = Locale.getDefault().getLanguage();
                        api.loadAdditionalData(singleton, language, dataCallback);
                        return;
                    } catch (MobileMarketingModuleException e) {
                        // Falls through to the delayed fallback below, so static content replaces
                        // the loader.
                        Logger.error("business", (Throwable) e, new Object[0]);
                    }
                }
            }
            // Delay is twice the platform's short animation time; with a short animation time of
            // 200 ms, the task runs after 400 ms. The task checks the wrapper again when it runs
            // and then hides the loader.
            this.handler.postDelayed(() -> {
                if (this.marketingItemWrapper != null) {
                    showFallbackImage();
                    showContent(true);
                }
                this.view.hideLoading();
            }, this.connectionCallback.getInteger(android.R.integer.config_shortAnimTime) * 2L);
        } catch (Throwable t) {
            // Rethrows checked exceptions from the reflective lookup as they are, without wrapping
            // them, even though attach declares none.
            throw sneakyThrow(t);
        }
    }

    @Override
    public final void detach() {
        // A null token removes every pending callback and message on this handler, including the
        // delayed fallback, so it cannot update the view after detach.
        this.handler.removeCallbacksAndMessages((Object) null);
    }

    /**
     * Needs a wrapper set by attach. Builds a tracking path from the item's class and message
     * type, and returns null for any type not listed, before anything is logged. For example, a
     * WalletItem of type COUPON_SICHT with a non-empty secure code and screen parameter x gives
     * /coupons/detail/activated/code/x. A JalleRiaItem gets /home in front.
     */
    @Override
    public final String getScreenId() {
        MarketingItemAndMessageWrapper wrapper = this.marketingItemWrapper;
        MarketingItem marketingItem = wrapper.getMarketingItem();
        MessageTypeFragmentMap type = wrapper.getMessageType();
        StringBuilder sb = new StringBuilder();
        if (marketingItem instanceof JalleRiaItem) {
            sb.append("/home");
        }
        switch (type) {
            case STAMPCARD:
                sb.append("/stampcards");
                break;
            case P2P:
                sb.append("/p2p");
                break;
            case TIP_MELRIVEL:
            case TIP_MELRIVEL_IMAGE:
                sb.append("/twinttip");
                break;
            case COUPON_MERCHANT:
            case COUPON_CASHBACK:
            case COUPON_INCENTIVE:
            case COUPON_SICHT:
            case COUPON_MELRIVEL:
                sb.append("/coupons");
                break;
            default:
                return null;
        }
        sb.append("/detail");
        if (marketingItem instanceof MarketplaceItem) {
            sb.append("/notActivated");
        } else if (marketingItem instanceof WalletItem) {
            sb.append("/activated");
            if (MessageTypeFragmentMap.COUPON_SICHT.equals(type)) {
                String secureCode = wrapper.getSecureCode();
                if (secureCode == null || secureCode.isEmpty()) {
                    sb.append("/noCode");
                } else {
                    sb.append("/code");
                }
            }
        }
        String paramText = wrapper.getScreenParameter();
        if (paramText != null && !paramText.isEmpty()) {
            sb.append("/" + wrapper.getScreenParameter());
        }
        String screenId = sb.toString();
        Logger.debug("business", "MarketingDetailTrackingHelper screenId: " + screenId);
        return screenId;
    }

    @Override
    public final void showContentWithoutPrice() {
        // Shows the icon and details but hides the price.
        showContent(false);
    }

    @Override
    public void onViewResumed() {
    }

    @Override
    public void onViewPaused() {
    }

    /**
     * Needs an attached wrapper. Shows the wrapper's image URL, or hides the image when there is
     * none, and then requests the large image separately.
     */
    protected void showFallbackImage() {
        String imageUrl = this.marketingItemWrapper.getImageUrl();
        if (imageUrl == null || imageUrl.isEmpty()) {
            this.view.hideImage();
        } else {
            this.view.showImage(imageUrl);
        }
        loadLargeImage();
    }

    /**
     * The icon is tinted with the main text colour. With addPrice, a non-null price is shown both
     * plain and with the redeemable label. Without a price, the formatted credit is shown, and a
     * null or empty result hides the price area. Details are shown last in every case.
     */
    private void showContent(boolean addPrice) {
        String imageId = this.marketingItemWrapper.getIconId();
        int color = this.connectionCallback.getColor(R.color.mainTextColor);
        if (imageId == null || imageId.isEmpty()) {
            this.view.hideIcon();
        } else {
            this.view.showIcon(imageId, color);
        }
        if (addPrice) {
            BigDecimal price = this.marketingItemWrapper.getPrice();
            if (price != null) {
                this.view.showPrice(PriceFormat.format(price), PriceFormat.formatWithLabel(price, this.connectionCallback.getString(ch.bcv.melrivel.R.string.pkapp_couponDetail_redeemable)));
            } else {
                String credit = this.audioStream.format(this.marketingItemWrapper.getCredit());
                if (credit == null || credit.isEmpty()) {
                    this.view.hidePrice();
                } else {
                    this.view.showCredit(credit);
                }
            }
        } else {
            this.view.hidePrice();
        }
        this.view.showDetails(this.marketingItemWrapper.getDetails());
    }

    /**
     * Resolves the marketing API through the module registry, as attach does, and asks it for the
     * item's large-image path at the device's file resolution. The large image is shown only when
     * a path comes back. Reflection failures are unwrapped to their cause and rethrown.
     */
    protected void loadLargeImage() {
        try {
            MarketingSasService sas = this.contentCallback;
            MarketingItem wallet = this.marketingItemWrapper.getMarketingItem();
            FileResolutionType resolution = this.connectionCallback.getFileResolution();
            Object registryHolder = sas.registryHolder;
            ModuleRegistry registry;
            // Resolves the module registry through a hidden class
            try {
                registry = (ModuleRegistry) ((Class) HiddenClasses.load((char) (ViewConfiguration.getMaximumDrawingCacheSize()
                        >> 24), (KeyEvent.getMaxKeyCode() >> 16) + 40, 4836 - AndroidCharacter.getMirror('0')))
                        .getMethod("onMessageChannelReady", null).invoke(registryHolder, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            String openUrl = MarketingApiHelper.getAbsoluteResourcePath((MarketingApi) registry.modules.get(ModuleRegistry.MODULE_KEYS[11]),
                    wallet, resolution, ImageType.LARGE_IMAGE);
            if (openUrl != null) {
                this.view.showLargeImage(openUrl);
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * A non-null URL is shown with the wrapper's animation extras, or with null extras when no
     * wrapper is attached. A null URL logs a warning and falls back to static content with the
     * price.
     */
    protected void playAnimation(String url) {
        if (url != null) {
            this.view.showAnimation(url, this.marketingItemWrapper == null ? null : this.marketingItemWrapper.getAnimationExtras());
            return;
        }
        Logger.warn("business", "Animation is missing! Will fallback to regular image with content.");
        if (this.marketingItemWrapper != null) {
            showFallbackImage();
            showContent(true);
        }
    }

    /**
     * Reports the wrapper's item to the marketing service; attach calls this only when the wrapper
     * is non-null.
     */
    protected void trackItemShown() {
        this.contentCallback.onItemShown(this.marketingItemWrapper.getMarketingItem());
    }

    /**
     * Only backend business errors reach the view, together with the retry runnable; null and
     * every other throwable are ignored.
     */
    final void onError(Throwable thr, Runnable runnable) {
        if (thr != null && (thr instanceof BackendModuleBusinessError)) {
            this.view.showBusinessError((BackendModuleBusinessError) thr, runnable);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as an unchecked type at each call site and the cast is erased, so the
        // original throwable propagates unchanged. The return type exists only so callers can
        // write throw.
        throw (T) thrown;
    }
}
