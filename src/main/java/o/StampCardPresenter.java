/*
 * Presents a stamp-card marketing item on top of MarketingItemPresenter. bind adopts the concrete
 * view, sets up its sections, and shows the activated state and stamps according to the message
 * status. Activate and delete clicks hand a Runnable to authManager's onNavigationEvent; that
 * Runnable is activateStampCard or removeStampCard, each of which disables its button, shows
 * loading and starts the request. The observers registered in attach receive the outcomes as
 * EventBus events. On success they update or close the view; on failure they show the error with a
 * retry that reruns the same Runnable, so attach must run before those events arrive.
 */
package o;

import android.graphics.Color;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.lifecycle.LifecycleOwner;

import ch.bcv.melrivel.R;
import ch.melrivel.payment.ui.activities.mobilemarketing.MarketingItemAndMessageWrapper;
import ch.melrivel.scheme.sdk.model.SASMessageStatus;
import ch.melrivel.walletapp.lib.modules.mobilemarketing.dto.WalletItem;

import java.util.Collection;
import java.util.Collections;
import java.util.Set;

import javax.inject.Inject;
import kotlin.jvm.internal.Intrinsics;

public class StampCardPresenter extends MarketingItemPresenter implements StampCardContract.Presenter {
	private final AuthManager authManager;

	private StampCardContract.View view;

	@Inject
	public StampCardPresenter(MarketingManager marketingManager, ResultCodeHelper resultcodehelper, Handler handler, MarketingSettings marketingSettings, WalletItemStore walletItemStore, ScreenNavigator screenNavigator, AuthManager authmanager, PresenterScheduler scheduler) {
		super(marketingManager, resultcodehelper, handler, marketingSettings, walletItemStore, screenNavigator, scheduler);
		// Starts as an empty view, so calls made before bind land on a no-op view instead of null.
		view = new EmptyStampCardView();
		authManager = authmanager;
	}

	@Override
	public final void attach(LifecycleOwner owner) {
		super.attach(owner);
		// Both observers are tied to owner's lifecycle. A Success ends early. Any other result,
		// including Failure, re-enables the button.
		EventBus.observe(MarketingEvents.Activation.ACTIVATED, result -> {
			progressView.hideLoading();
			if (result instanceof EventResult.Success) {
				view.showActivationSuccess();
				updateStamps(true);
				// The marketing item is refreshed only when a callback was supplied.
				if (itemCallback != null) {
					marketingItem.refresh();
				}
				return;
			}
			if (result instanceof EventResult.Failure) {
				// The retry calls activateStampCard directly, so onNavigationEvent is not passed
				// through again.
				showError(((EventResult.Failure) result).error, () -> activateStampCard());
			}
			view.setActivateButtonEnabled(true);
		}, owner);
		EventBus.observe(MarketingEvents.Removal.REMOVED, result -> {
			progressView.hideLoading();
			if (result instanceof EventResult.Success) {
				view.close();
				return;
			}
			if (result instanceof EventResult.Failure) {
				showError(((EventResult.Failure) result).error, () -> removeStampCard());
			}
			view.setDeleteButtonEnabled(true);
		}, owner);
	}

	@Override
	public final void bind(MarketingItemContract.View itemView, MarketingItemAndMessageWrapper marketingitemandmessagewrapper, MarketingItemCallback callback) {
		// If itemView is not a stamp-card view, the previous view is kept; initially that is the
		// empty view.
		if (itemView instanceof StampCardContract.View) {
			view = (StampCardContract.View) itemView;
		}
		super.bind(itemView, marketingitemandmessagewrapper, callback);
		view.initHeader();
		view.initDetails();
		view.initActions();
		// A null status pauses the view, and updateStamps(false) below then hides the stamps.
		// ACTIVATED or STORED shows the activated state. Any other status changes neither.
		if (messageStatus == null) {
			view.onPause();
		} else if (SASMessageStatus.ACTIVATED.equals(messageStatus) || SASMessageStatus.STORED.equals(messageStatus)) {
			view.showActivatedState();
		}
		updateStamps(false);
	}

	@Override
	protected final void updateCode() {
		super.updateCode();
		// True for a null or empty coupon code. For example, "" leads to hideCode.
		boolean isEmpty;
		String mobileMarketingCouponCode = marketingItem.getCouponCode();
		if (mobileMarketingCouponCode != null) {
			if (!mobileMarketingCouponCode.isEmpty()) {
				isEmpty = false;
			}
			else {
				isEmpty = true;
			}
		}
		else {
			isEmpty = true;
		}
		if (!isEmpty) {
			// The displayed text comes from formatCouponCode on the wallet item, not from the raw
			// code checked above.
			String umlToLatin = marketingManager.formatCouponCode(marketingItem.getWalletItem(), ResourceHelper.getContext());
			view.showCode(umlToLatin, marketingItem.getCodeFormat());
		} else {
			view.hideCode();
		}
	}

	@Override
	public final void onDeleteClicked() {
		ActionTracker.track("delete", view);
		view.showDeleteConfirmation();
	}

	@Override
	public final void onDeleteConfirmed() {
		// Exceptions from the invoked method arrive wrapped by Method.invoke. The inner catch
		// unwraps the cause so the original exception propagates, and a failure that has no cause
		// is rethrown as it is.
		try {
			ActionTracker.track("ok", view);
			AuthManager authManager = this.authManager;
			Runnable runnable = this::removeStampCard;
			// Calls onNavigationEvent(Runnable) on authManager through a reflectively resolved class
			try {
				Object[] args = {runnable};
				long uptimeMillis = SystemClock.uptimeMillis();
				((Class) ClassTable.lookup((char) (29061 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)), 32 - View.resolveSizeAndState(0, 0, 0), 2012 - (ViewConfiguration.getDoubleTapTimeout() >> 16))).getMethod("onNavigationEvent", Runnable.class).invoke(authManager, args);
				return;
			} catch (Throwable e) {
				Throwable cause = e.getCause();
				if (cause != null) {
					throw cause;
				}
				throw e;
			}
		} catch (Throwable thrown) {
			// rethrow lets any Throwable, including checked ones, escape this method, which
			// declares none.
			throw rethrow(thrown);
		}
	}

	@Override
	public final void onDeleteCancelled() {
		ActionTracker.track("cancel", view);
	}

	/**
	 * Removes only this card, as a one-element set. The result returns as a REMOVED event that is
	 * handled in attach.
	 */
	final void removeStampCard() {
		try {
			view.setDeleteButtonEnabled(false);
			progressView.showLoading();
			MarketingManager marketingManager = this.marketingManager;
			WalletItem item = (WalletItem) marketingItem.getWalletItem();
			Intrinsics.checkNotNullParameter(item, "");
			Set set = Collections.singleton(item);
			Intrinsics.checkNotNullExpressionValue(set, "");
			Intrinsics.checkNotNullParameter(set, "");
			AppLogger.log("business", "removeStampCardsFromWallet: ", CollectionFormatter.format((Collection) set));
			RemoveStampCardsTask task = new RemoveStampCardsTask(set, marketingManager);
			Handler handler = marketingManager.handler;
			Object executor = marketingManager.executor;
			RequestTask requestTask = (RequestTask) task;
			Object serviceLocator = marketingManager.serviceLocator;
			ServiceRegistry registry;
			// Obtains the service registry from the service locator through reflection
			try {
				registry = (ServiceRegistry) ((Class) ClassTable.lookup((char) View.MeasureSpec.makeMeasureSpec(0, 0), TextUtils.lastIndexOf("", '0', 0, 0) + 41, Color.alpha(0) + 4788)).getMethod("onMessageChannelReady", null).invoke(serviceLocator, null);
			} catch (Throwable e) {
				Throwable cause = e.getCause();
				if (cause != null) {
					throw cause;
				}
				throw e;
			}
			// The marketing API is taken from the registry's service map under one of its fixed
			// keys.
			MarketingApi marketingApi = (MarketingApi) registry.services.get(ServiceRegistry.KEYS[11]);
			BackgroundRequest request = new RemoveStampCardsRequest(handler, executor, requestTask, marketingApi, set);
			// The request is marked running before execute is posted to its handler, so the
			// request runs on that handler's thread.
			request.running = true;
			request.handler.post(request::execute);
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	@Override
	public final void onActivateClicked() {
		try {
			view.onActivationStarted();
			ActionTracker.track("activate", view);
			AuthManager authManager = this.authManager;
			Runnable runnable = this::activateStampCard;
			// Calls onNavigationEvent(Runnable) on authManager through a reflectively resolved class
			try {
				Object[] args = {runnable};
				((Class) ClassTable.lookup((char) (29060 - TextUtils.getCapsMode("", 0, 0)), TextUtils.lastIndexOf("", '0') + 33, (ViewConfiguration.getFadingEdgeLength() >> 16) + 2012)).getMethod("onNavigationEvent", Runnable.class).invoke(authManager, args);
				return;
			} catch (Throwable e) {
				Throwable cause = e.getCause();
				if (cause != null) {
					throw cause;
				}
				throw e;
			}
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	/**
	 * The outcome comes back as an ACTIVATED event, which re-enables the button on failure.
	 */
	final void activateStampCard() {
		view.setActivateButtonEnabled(false);
		progressView.showLoading();
		marketingManager.activate(marketingItem.getWalletItem());
	}

	/**
	 * flag forces the stamps to show even while the status is still null; attach passes true after
	 * a successful activation.
	 */
	private void updateStamps(boolean flag) {
		if (messageStatus == null && !flag) {
			view.hideStamps();
			return;
		}
		int collectedStamps = marketingItem.getCollectedStamps();
		int requiredStamps = marketingItem.getRequiredStamps();
		view.showStamps();
		view.setStampsTitle(R.string.pkapp_stampcardDetailActivated_text_stamps);
		String format = ResourceHelper.getString(R.string.pkapp_stampcardDetailActivated_text_amountOfStamps);
		Object[] args = new Object[2];
		// With 3 collected and 10 required, the format receives "3" and "10" as strings.
		args[0] = String.valueOf(collectedStamps);
		args[1] = String.valueOf(requiredStamps);
		view.setStampsText(String.format(format, args));
	}

	/**
	 * The cast to T is unchecked, so the Throwable leaves undeclared. The RuntimeException return
	 * type lets callers write throw rethrow(...) so the compiler treats the call as ending the
	 * method.
	 */
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
