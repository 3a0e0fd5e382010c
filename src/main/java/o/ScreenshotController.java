/*
 * Acts as the presenter behind a screen, reacting to the screen's attach, create, resume and
 * destroy callbacks. On attach it registers the messaging token and checks Google Play services.
 * On resume it syncs the session, asks for a restart once if the screenshot setting changed,
 * applies the secure flag and a debug watermark, and registers two observers. It also keeps one
 * local broadcast receiver per MessengerKey and picks error dialogs from an error key. Before
 * attach and after destroy, calls go to a PaymentScreenCallback rather than a real view.
 */
package o;

import android.content.pm.PackageManager;
import android.os.Build;
import android.os.SystemClock;
import android.view.Gravity;
import android.widget.ExpandableListView;

import androidx.lifecycle.Observer;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import ch.bcv.melrivel.R;
import ch.melrivel.payment.business.google.firebase.cloudmessaging.FirebaseRegistrationService;
import ch.melrivel.payment.business.payment.dto.PaymentBroadcastDTO;
import ch.melrivel.payment.business.securitylibrary.twl.OperationControllerError;
import ch.melrivel.walletapp.lib.commons.errors.ModuleError;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class ScreenshotController implements ScreenContract.Listener {

  final ResourceProvider appInfo;
  /**
   * Holds at most one receiver per key, because onSubscribe removes any earlier receiver for the
   * same key before adding the new one.
   */
  private final Map<MessengerKey, ReceiverCallback> receivers = new HashMap<>();
  final ItemFactory itemFactory;
  private final PreferencesHolder preferencesHolder;
  private final ListenerRegistry listenerRegistry;
  private final SessionSyncer sessionSyncer;
  final HintTracker hintTracker;
  final ErrorMessageResolver errorMessageResolver;
  /**
   * The two observers are made once per controller, so onScreenCreated can unregister the very
   * instances that onScreenResumed registers.
   */
  private final Observer<PaymentBroadcastDTO> paymentScreen = new PaymentScreen(this);
  private final Observer<OperationResult<Object, OperationControllerError>> operationScreen = new OperationScreen(this);
  private final ScreenshotPolicy screenshotPolicy;
  /**
   * Holds the screenshot setting as it was when the controller was built; onScreenResumed compares
   * it with the current value.
   */
  private final boolean screenshotBlocked;
  private final AuthManager authManager;
  private final FlagHolder flagHolder;
  private final FirebaseConfig firebaseConfig;
  private final ContextHolder contextHolder;
  private final PlayServicesChecker playServices;
  private final BuildConfigProvider buildConfig;
  private final SecureFlagApplier secureFlagApplier;
  /**
   * Set after the first restart request, so repeated resumes with the changed setting request only
   * one restart per controller.
   */
  private boolean restarted;
  ScreenContract.ScreenView screenView;

  @Inject
  public ScreenshotController(final ResourceProvider appInfo,
                              final BuildConfigProvider buildConfig,
                              final PreferencesHolder preferencesHolder,
                              final FlagHolder flagHolder,
                              final AuthManager authManager,
                              final ContextHolder contextHolder,
                              final PlayServicesChecker playServices,
                              final ScreenDependency listener,
                              final FirebaseConfig firebaseConfig,
                              final SecureFlagApplier secureFlagApplier,
                              final ItemFactory itemFactory,
                              final ListenerRegistry listenerRegistry,
                              final SessionSyncer sessionSyncer,
                              final HintTracker hintTracker,
                              final ErrorMessageResolver errorMessageFactory,
                              final ScreenshotPolicy screenshotPolicy) {
    this.buildConfig = buildConfig;
    this.appInfo = appInfo;
    this.preferencesHolder = preferencesHolder;
    this.flagHolder = flagHolder;
    this.authManager = authManager;
    this.contextHolder = contextHolder;
    this.playServices = playServices;
    this.secureFlagApplier = secureFlagApplier;
    this.firebaseConfig = firebaseConfig;
    this.itemFactory = itemFactory;
    this.listenerRegistry = listenerRegistry;
    this.sessionSyncer = sessionSyncer;
    this.hintTracker = hintTracker;
    this.errorMessageResolver = errorMessageFactory;
    this.screenshotPolicy = screenshotPolicy;
    final SettingKey screenshotSetting = SettingKey.keys.screenshot;
    // The setting's default value is cast to Boolean, so the setting key must declare a Boolean
    // default.
    this.screenshotBlocked = preferencesHolder.preferences.getBoolean(screenshotSetting.key,
            (Boolean) screenshotSetting.defaultValue);
    // Gives screenView a non-null placeholder until onScreenAttached supplies the real view.
    screenView = new PaymentScreenCallback();
  }

  @Override
  public final void onScreenAttached(final ScreenContract.ScreenView screenView) {
    // The view is stored first, so every dialog shown below goes to the newly attached view.
    this.screenView = screenView;

    FirebaseRegistrationService.register(firebaseConfig.token);

    // Shows a dialog for the error code already held by the checker, before the live availability
    // check that follows.
    final int errorCode = playServices.errorCode;
    if (errorCode != ConnectionResult.SUCCESS) {
      this.screenView.showPlayServicesError(errorCode);
    }

    final int googleApi = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(playServices.context);
    if (googleApi == ConnectionResult.SUCCESS) {
      AppLogger.logDebug("UI", "Google play services version check successful");
    } else if (PlayServicesChecker.isUserRecoverable(googleApi)) {
      AppLogger.logWithCode("UI",
                      "Google play services version check failed with code: ",
                      googleApi, ", showing google play error dialog");
      this.screenView.showPlayServicesError(googleApi);
    } else {
      AppLogger.logError("UI",
                      "Google play services version check failed unrecoverable with code: ",
                      Integer.valueOf(googleApi));
      this.screenView.showPlayServicesUnavailable();
    }

    // Called last, after every Play services dialog has been requested.
    screenView.onAttached();
  }

  @Override
  public final void onScreenResumed() {

    // Runs on every resume, before any UI refresh.
    sessionSyncer.sync();

    // the screenshot preference is only read at creation, a change needs a restart
    final SettingKey screenshotSetting = SettingKey.keys.screenshot;
    if (screenshotBlocked != preferencesHolder.preferences.getBoolean(screenshotSetting.key,
            (Boolean) screenshotSetting.defaultValue)) {
      AppLogger.logDebug("UI", "Restarting activity because of screenshot setting change");

      if(!restarted) {
        screenView.restart();
        restarted = true;
      }
    }

    // The refresh runs whether or not a restart was requested above.
    screenView.refreshUi();

    if (!screenView.isVisible()) {
      screenView.showHiddenWarning();
    }

    // Both the secure flag and the watermark apply only when the view implements
    // ScreenSecurityAware.
    if (screenView instanceof ScreenSecurityAware) {
      final ScreenSecurityAware securityContainer = (ScreenSecurityAware) screenView;
      if (securityContainer.shouldSecure()) {
        secureFlagApplier.apply(securityContainer);
      }

      final String watermark = ((ScreenSecurityAware) screenView).getWatermarkText();
      // The watermark is built only for debug builds, and not under Robolectric, whose
      // Build.FINGERPRINT is "robolectric". For example, release 14, app version 5.2, environment
      // test and screen text x give "android-14,app-5.2env-test x".
      if (buildConfig.isDebug() && !"robolectric".equals(Build.FINGERPRINT)) {
        try {
          final String watermarkText = ("android-" + Build.VERSION.RELEASE + ",")
                  + ("app-" + appInfo.getAppVersion())
                  + ("env-" + buildConfig.getEnvironment())
                  + (watermark == null || watermark.trim().isEmpty()
                                  ? "" : (" " + watermark));
          screenView.showWatermark(watermarkText);
        } catch (PackageManager.NameNotFoundException e) {
          AppLogger.logError("UI", e, "Failed to set watermark to screen");
        }
      }
    }

    // Both observers are registered on every resume, with the current view passed in as the third
    // argument.
    listenerRegistry.register(EventType.paymentBroadcast.broadcastKey, paymentScreen, screenView);
    listenerRegistry.register(EventType.operationResult.resultKey, operationScreen, screenView);
  }

  @Override
  public final void onScreenCreated() {
    try {
      listenerRegistry.unregister(EventType.paymentBroadcast.broadcastKey, paymentScreen);
      listenerRegistry.unregister(EventType.operationResult.resultKey, operationScreen);

      screenView.startLoading();
      screenView.stopLoading();
      // Marked initialized before the auth manager callback runs, so the flag is already set if
      // that call throws.
      flagHolder.initialized = true;
      final AuthManager manager = authManager;
      // the auth manager's callback is invoked through a class resolved at runtime
      try {
        // The decoder arguments are computed from platform calls at run time. The Class it returns
        // is searched for a public no-argument method named extraCallback, which is then invoked
        // on the auth manager.
        char c = (char) (29060 - Gravity.getAbsoluteGravity(0, 0));
        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
        ((Class) StringDecoder.decode(c,
                (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 33,
                2013 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1)))
                .getMethod("extraCallback", null).invoke(manager, null);
      } catch (Throwable e) {
        // Method.invoke wraps an exception thrown by the target method in
        // InvocationTargetException, so its cause is rethrown to expose the original failure. A
        // throwable without a cause is rethrown as it is.
        Throwable cause = e.getCause();
        if (cause != null) {
          throw cause;
        }
        throw e;
      }
    } catch (Throwable thrown) {
      // Rethrows any throwable, checked ones included, without wrapping it or declaring it on this
      // method.
      throw sneakyThrow(thrown);
    }
  }

  @Override
  public final void onScreenDestroyed() {
    // Dialogs are dismissed on the outgoing view before it is replaced by the placeholder.
    screenView.dismissDialogs();
    screenView = new PaymentScreenCallback();
    // Every receiver is unregistered from the broadcast manager, and the map is then cleared, so a
    // later subscribe starts with no receivers.
    for (final ReceiverCallback receiver : receivers.values()) {
      LocalBroadcastManager.getInstance(contextHolder.context)
                           .unregisterReceiver(receiver);
    }
    receivers.clear();
  }

  @Override
  public final void onSubscribe(final MessengerKey key, final String... types) {
    if (receivers.get(key) != null) {
      onUnsubscribe(key);
    }
    // The receiver builds its intent filter from the given action types and keeps it in its filter
    // field for registration.
    final ReceiverCallback receiver = new ReceiverCallback(key, types);
    LocalBroadcastManager.getInstance(contextHolder.context)
                           .registerReceiver(receiver, receiver.filter);
    receivers.put(key, receiver);
  }

  @Override
  public final void onUnsubscribe(final MessengerKey key) {
    final ReceiverCallback receiver = receivers.get(key);
    // An unknown key is ignored, so unsubscribing twice does nothing.
    if (receiver != null) {
      LocalBroadcastManager.getInstance(contextHolder.context).unregisterReceiver(receiver);
      receivers.remove(key);
    }
  }

  @Override
  public final void onError(final ModuleError errorDto,
                            final Runnable positiveCallback,
                            final Runnable negativeCallback) {
    // The negative callback is wrapped with this controller into the action that both dialog
    // branches use.
    final RetryDialogAction mainAction = new RetryDialogAction(this, negativeCallback);
    // When the policy blocks the feature, only a "not available" message is shown, and
    // positiveCallback is never used.
    if (screenshotPolicy.isBlocked()) {
      screenView.showDialog(appInfo.getString(R.string.pkapp_demomode_text_functionalityNotAvailable), mainAction);
    } else {
      int titleId = R.string.pkapp_commonOverlayOffline_title_noInternet;
      int textId = R.string.pkapp_commonOverlayOffline_text_noInternet;
      int ok = R.string.pkapp_commonOverlayOffline_button_ok;
      int cancel = R.string.pkapp_commonOverlayOffline_button_cancel;
      // A null error or a null key keeps the no-internet texts. The unexpectedResponse and
      // wrongCertificates keys change only the body text, and the technicalError and noInternet
      // keys keep every default. Any other key, for example "x", switches the title, text and both
      // buttons to the retry-loading set.
      if (errorDto != null && errorDto.key != null) {
        switch (errorDto.key) {
          case "pkapp_twintlibrary_network_error_unexpectedResponse":
            textId = R.string.pkapp_twintlibrary_network_error_unexpectedResponse;
            break;
          case "pkapp_twintlibrary_network_error_wrongCertificates":
            textId = R.string.pkapp_twintlibrary_network_error_wrongCertificates;
            break;
          case "pkapp_twintlibrary_network_error_technicalErrorLibrary":
          case "pkapp_twintlibrary_network_error_noInternetConnection":
            break;
          default:
            titleId = R.string.pkapp_commonLoaderTimeout_alertTitle_RetryLoading;
            textId = R.string.pkapp_commonLoaderTimeout_alertText_RetryLoading;
            ok = R.string.pkapp_commonLoaderTimeout_alertButton_retry;
            cancel = R.string.pkapp_commonLoaderTimeout_alertButton_cancel;
        }
      }
      screenView.showErrorDialog(titleId, textId, ok, cancel, positiveCallback, mainAction);
    }
  }

  @Override
  public final void onSecureScreen(final ScreenSecurityAware screen) {
    // The secure flag is applied only when the screen asks for it; otherwise nothing happens.
    if (screen.shouldSecure()) {
      secureFlagApplier.apply(screen);
    }
  }

  @Override
  public final void onObscured() {
    final String message = appInfo.getString(R.string.pkapp_common_error_screenObscured);
    screenView.showMessage(message);
  }

  /**
   * T is inferred as RuntimeException at the call site, so the compiler accepts a checked
   * throwable here. The method always throws, and its return type only lets callers write throw
   * before the call.
   */
  private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
    throw (T) thrown;
  }

}
