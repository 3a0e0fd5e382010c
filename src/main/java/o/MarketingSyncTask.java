/*
 * Runs a background lookup of redeemed marketing items for one order. The request's order is
 * mapped to an OrderDetailResponse, and the marketing API is fetched from module dependencies
 * obtained from the config's business module. The call is then made with the device language and a
 * RedeemedItemsCallback holding the response and config. A MobileMarketingModuleException is
 * logged and posted to the config's redeemedItemsResult as a failure, and any other throwable
 * leaves run unchecked.
 */
package o;

import android.graphics.ImageFormat;
import android.view.KeyEvent;

import ch.melrivel.scheme.sdk.model.OrderDetailResponse;
import ch.melrivel.walletapp.lib.modules.mobilemarketing.MobileMarketingModuleException;

import java.util.Locale;

public final class MarketingSyncTask implements Runnable {

    private MarketingRequest request;

    @Override
    public void run() {
        try {
            MarketingRequest request = this.request;
            MarketingConfig config = request.config;
            OrderDetailResponse orderDetailResponse = OrderMapper.toOrderDetailResponse(request.order);
            try {
                String message = "getRedeemedMarketingItems for orderUuid: " + orderDetailResponse.orderUuid;
                Logger.debug("business", message);
                Object businessModule = config.businessModule;
                BusinessModuleDeps businessModuleDeps;
                // The module dependencies are resolved at runtime and fetched reflectively.
                try {
                    businessModuleDeps = (BusinessModuleDeps) ((Class<?>) ClassResolver.resolve((char) (-1
                            - ImageFormat.getBitsPerPixel(0)), 40 - (android.os.Process.myPid() >> 22),
                            4788 - KeyEvent.keyCodeFromString(""))).getMethod("onMessageChannelReady")
                            .invoke(businessModule);
                } catch (Throwable e) {
                    // Method.invoke wraps a thrown exception in InvocationTargetException;
                    // rethrowing its cause lets a MobileMarketingModuleException from the invoked
                    // method reach the handler below rather than the outer catch.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // The registry entry at that key is cast to MarketingApi, so any other type stored
                // there fails with ClassCastException.
                MarketingApi marketingApi = (MarketingApi) businessModuleDeps.registry.get(BusinessModuleDeps.serviceKeys[11]);
                // Only the language code is sent, for example "de" for a German default locale.
                String lang = Locale.getDefault().getLanguage();
                marketingApi.getRedeemedMarketingItems(orderDetailResponse, lang, new RedeemedItemsCallback(orderDetailResponse, config));
            } catch (MobileMarketingModuleException e) {
                Logger.error("business", e);
                config.redeemedItemsResult.post(ResultEvent.Factory.instance.wrap(new ResultState.Failure<>(e)));
            }
        } catch (Throwable throwable) {
            // sneakyThrow never returns; the throw keyword only tells the compiler that run ends
            // here.
            throw sneakyThrow(throwable);
        }
    }

    public MarketingSyncTask(final MarketingRequest request2) {
        request = request2;
    }

    // Rethrows any throwable unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
