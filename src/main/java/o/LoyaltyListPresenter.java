/*
 * Presents the user's loyalty subscriptions as a list, backed by the base list presenter's
 * loyalties cache entry. Each data load rebuilds a program-UUID lookup from subscriptions and
 * available loyalties, replaces the subscription list and refreshes the screen. The success
 * Runnable of fetchAndStoreUpdatedLoyalties loads fresh data only when online and a refresh is
 * due, and shows cached data otherwise. Until setScreen is called, screen calls go to an
 * EmptyLoyaltyListScreen.
 */
package o;

import android.media.AudioTrack;
import android.net.NetworkInfo;
import android.os.SystemClock;
import android.text.TextUtils;

import ch.bcv.melrivel.R;
import ch.melrivel.payment.business.wallet.Loyalty;
import ch.melrivel.payment.datatransfer.loyalties.LoyaltyAvailableAndSubscribed;
import ch.melrivel.scheme.sdk.model.MerchantLoyaltyResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.inject.Inject;

public class LoyaltyListPresenter extends BaseListPresenter implements LoyaltyListContract.Presenter {
    /**
     * Null until the first onDataLoaded, then rebuilt on every load.
     */
    private Map<UUID, Loyalty> loyaltiesByProgram;
    final LoyaltyRepository layoutRes;
    private final AuthManager authManager;
    /**
     * Backs getItemCount and getItem, and is refilled in place on each load rather than replaced.
     */
    private List<MerchantLoyaltyResponse> subscriptions = new ArrayList<>();
    private LoyaltyListContract.Screen screen;

    @Override
    public final int getItemCount() {
        return this.subscriptions.size();
    }

    @Override
    public final Object getItem(int i) {
        // The index must lie between 0 and getItemCount() minus 1, or the list throws.
        return this.subscriptions.get(i);
    }

    @Override
    public final void onDataLoaded(Object obj, boolean z) {
        LoyaltyAvailableAndSubscribed loyaltyAvailableAndSubscribed = (LoyaltyAvailableAndSubscribed) obj;
        super.onDataLoaded(loyaltyAvailableAndSubscribed, z);
        AppLog.debug("UI", "Loyalty programs are fetched and ready to be displayed.");
        // The lookup is built before the list is touched, so it is replaced even if copying the
        // subscriptions below fails.
        this.loyaltiesByProgram = LoyaltyRepository.mapByProgram(loyaltyAvailableAndSubscribed.loyaltySubscriptions, loyaltyAvailableAndSubscribed.availableLoyalties);
        // A null subscription list makes addAll throw. The exception is logged, and the list stays
        // cleared, so the screen shows no items.
        try {
            this.subscriptions.clear();
            this.subscriptions.addAll(loyaltyAvailableAndSubscribed.loyaltySubscriptions);
        } catch (NullPointerException e) {
            AppLog.error("UI", e, "New list is empty or one ore more elements are empty");
        }
        // The refresh runs even after the logged failure.
        this.screen.refreshList();
    }

    @Inject
    public LoyaltyListPresenter(SchedulerProvider schedulerProvider, ConnectivityChecker connectivityChecker, LoyaltyRepository layoutRes, DataCache dataCache, AuthManager authManager, ErrorHandler errorHandler) {
        super(dataCache, connectivityChecker, schedulerProvider, errorHandler);
        this.layoutRes = layoutRes;
        this.authManager = authManager;
        // Gives screen a non-null target for any call made before setScreen.
        this.screen = new EmptyLoyaltyListScreen();
    }

    @Override
    public final CacheKey<Outcome<LoyaltyAvailableAndSubscribed, Throwable>> getCacheKey() {
        return CacheKey.Keys.LOYALTIES;
    }

    @Override
    public final void onStop() {
        // Pending requests are disposed before the base stop logic runs.
        disposeRequests();
        super.onStop();
    }

    @Override
    public final void fetch(boolean z) {
        // Ignores its argument and always fetches with true.
        super.fetch(true);
    }

    // The auth manager's onNavigationEvent(Runnable, Runnable, boolean) is resolved and invoked through reflection
    @Override
    public final void fetchAndStoreUpdatedLoyalties(boolean z) {
        try {
            AuthManager manager = this.authManager;
            LoyaltyAuthErrorAction errorAction = new LoyaltyAuthErrorAction(this);
            Runnable onAuthenticated = new Runnable() {
                @Override
                public final void run() {
                    LoyaltyListPresenter.this.refreshIfOnline();
                }
            };
            try {
                // The arguments are filled to match the parameter list: error action, success
                // Runnable, then the boolean, which is autoboxed.
                Object[] args = new Object[3];
                args[2] = z;
                args[1] = onAuthenticated;
                args[0] = errorAction;
                long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                float maxVolume = AudioTrack.getMaxVolume();
                ((Class) ClassResolver.resolve((char) (29061 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1)), (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 31, 2012 - TextUtils.getOffsetAfter("", 0))).getMethod("onNavigationEvent", Runnable.class, Runnable.class, boolean.class).invoke(manager, args);
            } catch (Throwable e) {
                // Unwraps the reflective exception the same way as the P2P presenter.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Shows cached data when there is no active network, the network is not connected, or no
     * refresh is needed. Otherwise it shows the loading state and loads data with false.
     */
    void refreshIfOnline() {
        NetworkInfo networkInfo = getNetworkStatus().getActiveNetworkInfo();
        if (!(networkInfo != null && (networkInfo.isConnected() || networkInfo.isConnectedOrConnecting())) || !isRefreshNeeded()) {
            displayCachedData();
        } else {
            showLoading();
            loadData(false);
        }
    }

    @Override
    public final void setScreen(LoyaltyListContract.Screen screen) {
        this.screen = screen;
    }

    @Override
    public final void showEmptyState() {
        this.screen.showEmptyMessage(R.string.pkapp_loyaltiesEmptyAndroid_text);
    }

    @Override
    public final void retry() {
        // Unlike refreshIfOnline, retry skips the isRefreshNeeded check. When connected, it calls
        // the base fetch with true directly, bypassing this class's fetch override.
        NetworkInfo networkInfo = getNetworkStatus().getActiveNetworkInfo();
        if (!(networkInfo != null && (networkInfo.isConnected() || networkInfo.isConnectedOrConnecting()))) {
            displayCachedData();
        } else {
            super.fetch(true);
        }
    }

    @Override
    public final void onSubscriptionClicked(MerchantLoyaltyResponse merchantLoyaltyResponse) {
        AppLog.debug("UI", "Clicked on some subscribed loyalty, starting its detail view.");
        // Looks up the full Loyalty by the clicked subscription's program UUID. A UUID missing
        // from the map passes null to the screen.
        this.screen.openLoyaltyDetail(this.loyaltiesByProgram.get(merchantLoyaltyResponse.programUuid), merchantLoyaltyResponse.programType);
    }

    /**
     * Rethrows any throwable without declaring it, and never returns normally.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
