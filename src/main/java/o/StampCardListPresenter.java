/*
 * Presents the list of marketplace stamp cards. Loading goes through a reflectively invoked
 * authentication step. The attached view is switched between empty, content, disabled,
 * not-activated and no-connection states, and the scroll position is kept across a pause. Fetching
 * and retrying are gated on the marketplace setting, and retry is also gated on network state.
 */
package o;

import android.net.NetworkInfo;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;

import ch.bcv.melrivel.R;
import ch.melrivel.walletapp.lib.modules.mobilemarketing.dto.MarketplaceItem;

import java.util.List;

import javax.inject.Inject;

public class StampCardListPresenter extends FastScrollersGalleryView implements StampCardListContract.Presenter {
    final MarketplaceInteractor marketplaceInteractor;
    private final AuthManager authentication;
    private final StringRepository stringRepository;
    private final SettingsInteractor settingsInteractor;
    private Integer savedPosition;
    private StampCardListContract.StampCardListView view;

    @Inject
    public StampCardListPresenter(MarketplaceInteractor marketplaceInteractor, LoadingScreen melrivelLoadingScreen, NavigationController navigationController, AuthManager authentication, StringRepository stringRepository, SettingsInteractor settingsInteractor, StampsInteractor stampsInteractor, BackgroundThread backgroundThread) {
        super(melrivelLoadingScreen, navigationController, stampsInteractor, backgroundThread);
        this.marketplaceInteractor = marketplaceInteractor;
        this.authentication = authentication;
        this.stringRepository = stringRepository;
        this.settingsInteractor = settingsInteractor;
        // A placeholder view is set so that view calls made before attachView do not hit null.
        view = new EmptyStampCardListView();
    }

    @Override
    public final DataKey<LoadResult<List<MarketplaceItem>, Throwable>> getDataKey() {
        return DataKey.Keys.MARKETPLACE_ITEMS;
    }

    @Override
    public final void load(boolean z) {
        try {
            AuthManager auth = authentication;
            // The loader and the connection check are only handed to the authentication step
            // below; load never runs them itself.
            Object loadRunnable = new MarketplaceLoadRunnable(this);
            Runnable connectionCheck = () -> {
                NetworkInfo activeNetworkInfo = getNetworkHelper().getActiveNetworkInfo();
                // Connected or connecting counts as online. Reloading also needs an attached view,
                // and if either condition fails the no-connection state is shown.
                if ((activeNetworkInfo == null || !(activeNetworkInfo.isConnected() || activeNetworkInfo.isConnectedOrConnecting()) ? false : true) && isViewAttached()) {
                    hideLoading();
                    reload(false);
                } else {
                    showNoConnection();
                }
            };

            try {
                // The target class and method are resolved at runtime
                Class cls = (Class) ClassResolver.resolve((char) (29060 - View.resolveSize(0, 0)), 33 + TextUtils.indexOf("", '0'), 2012 - (ViewConfiguration.getKeyRepeatTimeout() >> 16));
                java.lang.reflect.Method declaredMethod;
                // The reflected method takes the loader, the connection check and the load flag,
                // in that array order.
                declaredMethod = cls.getMethod("onNavigationEvent", Runnable.class, Runnable.class, boolean.class);
                Object[] array = new Object[3];
                array[2] = z;
                array[1] = connectionCheck;
                array[0] = loadRunnable;
                declaredMethod.invoke(auth, array);
                return;
            } catch (Throwable e) {
                // Exceptions from the invoked method arrive wrapped, so the cause is rethrown when
                // present. Failures that have no cause are rethrown unchanged.
                Throwable targetException = e.getCause();

                if (targetException == null) {
                    throw e;
                } else {
                    throw targetException;
                }
            }
        } catch (Throwable undeclared) {
            // rethrow lets checked exceptions escape without a throws clause.
            throw rethrow(undeclared);
        }
    }

    @Override
    public final void onDataLoaded(Object obj, boolean z) {
        final List list = (List) obj;
        super.onDataLoaded(list, z);
        if (list.isEmpty()) {
            view.showEmpty();
        } else {
            view.showContent();
            // The saved position is applied once and then cleared, so later loads pass null.
            view.showStampCards(list, savedPosition);
            savedPosition = null;
        }
        AppLog.debug("UI", "Available stamp cards loaded!");
    }

    @Override
    public final void onNotActivated() {
        super.onNotActivated();
        view.showNotActivated(stringRepository.getString(R.string.pkapp_stampcardNotActivated_header));
    }

    @Override
    public final void onPause() {
        // Pending work is cancelled before the position is read. The position is saved only while
        // a real view is attached.
        cancelPending();
        if (isViewAttached()) {
            savedPosition = view.getScrollPosition();
        }
        super.onPause();
    }

    @Override
    public final void attachView(StampCardListContract.StampCardListView stampCardListView) {
        view = stampCardListView;
    }

    @Override
    public final void onMoreClicked() {
        view.showMore();
    }

    @Override
    public final void retry() {
        NetworkInfo activeNetworkInfo = getNetworkHelper().getActiveNetworkInfo();
        if (!(activeNetworkInfo == null) && (activeNetworkInfo.isConnected() || activeNetworkInfo.isConnectedOrConnecting())) {
            SettingsInteractor settingsInteractor = this.settingsInteractor;
            SettingKey settingKey = SettingKey.Keys.MARKETPLACE;
            // When the marketplace is disabled in settings, the disabled state replaces loading
            // and no fetch happens.
            if (!settingsInteractor.preferences.getBoolean(settingKey.name, (Boolean) settingKey.defaultValue)) {
                view.showDisabled();
                hideLoading();
                return;
            }
            // Calling super.fetch goes past this class's own fetch, so the setting is not checked
            // a second time.
            super.fetch(true);
            return;
        }
        showNoConnection();
    }

    @Override
    public final void fetch(boolean z) {
        SettingsInteractor settingsInteractor = this.settingsInteractor;
        SettingKey settingKey = SettingKey.Keys.MARKETPLACE;
        if (!settingsInteractor.preferences.getBoolean(settingKey.name, (Boolean) settingKey.defaultValue)) {
            view.showDisabled();
            hideLoading();
            return;
        }
        // The parent fetch always receives true here, whatever value was passed in.
        super.fetch(true);
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable is thrown unchanged. The
        // RuntimeException return type lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
