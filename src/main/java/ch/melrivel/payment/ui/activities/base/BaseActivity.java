/*
 * Provides the shared base for the app's screens. It injects common helpers, forwards lifecycle
 * events to the base presenter, and implements the presenter's view contract for dialogs, alerts,
 * result screens and navigation. onCreate starts crash reporting once per process, applies the
 * screenshot policy, inflates the layout and only then attaches the presenter. onDestroy dismisses
 * dialogs, detaches the presenter and drops queued handler work. NFC reader mode is switched on in
 * onStart and off in onStop. One tracked dialog lives in currentDialog, and launches for a result
 * are routed through launchForResult, which pauses the security dialog before starting the target.
 */
package ch.melrivel.payment.ui.activities.base;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.nfc.NfcAdapter;
import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.ButterKnife;

import ch.melrivel.payment.R;
import ch.melrivel.payment.business.payment.dto.PaymentBroadcastDTO;
import ch.melrivel.payment.ui.activities.home.HomeActivity;
import ch.melrivel.payment.ui.activities.payment.flow.PaymentActivity;
import ch.melrivel.payment.ui.activities.uof.UOFRegistrationActivity;
import ch.melrivel.payment.ui.components.inappnotifications.InAppNotificationFactory;
import ch.melrivel.payment.ui.components.inappnotifications.InAppNotificationRootViewProvider;
import ch.melrivel.payment.ui.helpers.dialogs.handler.AlertType;
import ch.melrivel.scheme.sdk.model.CampaigningResponse;
import ch.melrivel.walletapp.lib.commons.errors.ModuleError;

import com.microsoft.appcenter.AppCenter;
import com.microsoft.appcenter.crashes.Crashes;
import com.microsoft.appcenter.utils.context.UserIdContext;

import dagger.Lazy;
import dagger.android.support.DaggerAppCompatActivity;

import java.util.Locale;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Inject;

import common.ActivityRegistry;
import common.LayoutProvider;
import common.ScreenLookup;
import app.CrashReporter;
import common.AppConfiguration;
import app.AppContextWrapper;
import common.AppLinkProcessor;
import common.AppLogger;
import common.BaseContract;
import common.BaseIntentHelper;
import common.CallbackSet;
import common.ContextInitializer;
import common.CustomTabController;
import common.DeferredUiUpdate;
import common.DialogHelper;
import common.EncryptedPreferencesManager;
import common.FragmentOpenHelper;
import common.GoogleApiWrapper;
import common.InAppAlertErrorsHandler;
import common.IntentFactory;
import common.LocaleResolver;
import common.NfcHelperService;
import common.NfcReaderCallback;
import common.PendingAction;
import common.PermissionCallback;
import o.MessengerCallback;
import o.ResultActivity;
import common.ScreenView;
import common.ScreenFlow;
import common.SecurityDialogHelper;
import o.SettingKey;
import o.TimedEventListener;

public abstract class BaseActivity extends DaggerAppCompatActivity implements
    BaseContract.View, TimedEventListener, InAppNotificationRootViewProvider, ScreenFlow {

  @Inject
  public Lazy<DialogHelper> dialogHelperLazy;

  @Inject
  public BaseContract.Presenter basePresenter;

  @Inject
  public Lazy<InAppAlertErrorsHandler> inAppAlertErrorsHandlerLazy;

  @Inject
  public SecurityDialogHelper securityDialogHelper;

  @Inject
  public Lazy<InAppNotificationFactory> inAppNotificationFactoryLazy;

  @Inject
  public NfcHelperService nfcHelperService;

  @Inject
  public EncryptedPreferencesManager encryptedPreferencesManager;

  @Inject
  public FragmentOpenHelper fragmentOpenHelper;

  @Inject
  public AppConfiguration configuration;

  @Inject
  public AppContextWrapper contextWrapper;

  @Inject
  public ActivityRegistry activityRegistry;

  @Inject
  public BaseIntentHelper baseIntentHelper;

  @Inject
  public Lazy<Handler> handlerLazy;

  @Inject
  public GoogleApiWrapper googleApiWrapper;

  @Inject
  public CrashReporter appCenterHelper;

  @Inject
  public Lazy<AppLinkProcessor> appLinkProcessorLazy;

  @Inject
  public CustomTabController customTabController;

  /**
   * Guards against launching the payment screen more than once. openPayment flips it from false to
   * true, and onResume sets it back to false. Two payment broadcasts arriving before the screen is
   * left therefore start only one PaymentActivity.
   */
  private final AtomicBoolean paymentStarted = new AtomicBoolean(false);

  /**
   * A deferred action that onPause runs once and then clears. While it is set, pausing also
   * finishes every screen except HomeActivity.
   */
  public PendingAction pendingAction;

  /**
   * The single dialog this screen tracks. presentDialog sets it; the dismiss paths and onDestroy
   * reset it to null after dismissing.
   */
  public Dialog currentDialog;

  /**
   * Despite its name, holds the label created by showScreenId. It stays null until the first
   * showScreenId call.
   */
  private TextView errorMessageView;

  /**
   * Receives every permission result this activity gets. Each callback sees all request codes and
   * must filter for its own.
   */
  public Set<ActivityCompat.OnRequestPermissionsResultCallback> permissionResultCallbacks =
      new CallbackSet<>();

  public Set<MessengerCallback> messengerCallbacks = new CallbackSet<>();

  /**
   * Reports each resumed fragment that is a ScreenView to the presenter. It is only active between
   * registerFragmentCallbacks and unregisterFragmentCallbacks.
   */
  private FragmentManager.FragmentLifecycleCallbacks fragmentLifecycleCallbacks =
      new FragmentManager.FragmentLifecycleCallbacks() {
        @Override
        public final void onFragmentResumed(FragmentManager fm, Fragment f) {
          super.onFragmentResumed(fm, f);

          if (f instanceof ScreenView) {
            basePresenter.onScreenResumed((ScreenView) f);
          }
        }
      };

  @Override
  public boolean dispatchTouchEvent(MotionEvent ev) {
    // Detects a touch that arrived while another window covered this one. The presenter is told,
    // but the event is still dispatched normally below, so the touch itself is not blocked.
    if (MotionEvent.FLAG_WINDOW_IS_OBSCURED == (ev.getFlags()
        & MotionEvent.FLAG_WINDOW_IS_OBSCURED)) {
      basePresenter.onObscuredTouch();
    }
    return super.dispatchTouchEvent(ev);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    Application application = getApplication();
    ContextInitializer.initialize(application, "");
    // Crash reporting is started only when it is not yet configured, so recreating this or another
    // screen does not start it twice in the same process.
    if (!AppCenter.isConfigured()) {
      AppCenter.start(application, "YOUR_APP_CENTER_SECRET", Crashes.class);
      Crashes.setListener(new CrashReporter.CrashesListener(appCenterHelper));
    }
    // The user id is set only while none is present. It uses the UUID stored in preferences, or
    // null when none was saved.
    if (UserIdContext.getInstance().getUserId() == null) {
      UUID userId = appCenterHelper.getSharedPreferences().getUuid(SettingKey.Identifiers.APP_CENTER_USER_ID);
      AppCenter.setUserId(userId != null ? userId.toString() : null);
    }

    // The screenshot policy is applied before the layout is set, and the presenter is attached
    // last, so presenter calls made on attach find the views already bound.
    applyScreenshotPolicy();
    setUpContentView();

    basePresenter.attachView(this);
  }

  public void setUpContentView() {
    // A screen with no registered layout provider gets no content view and no view binding here,
    // and must set both itself.
    LayoutProvider activityView =
        ScreenLookup.findLayoutProvider(this);
    if (activityView != null) {
      setContentView(activityView.getLayoutResId());
      ButterKnife.bind(this);
    }
  }

  public void applyScreenshotPolicy() {
    // Reads the screenshot flag from encrypted preferences, falling back to the flag's declared
    // default. True clears window flag 8192; false adds it. The choice is made once per onCreate,
    // so a change in the setting takes effect on the next screen created.
    boolean scAllowBackgroundScreenshots =
        encryptedPreferencesManager.preferences
            .getBoolean(SettingKey.Flags.ALLOW_SCREENSHOTS.key,
                (Boolean) SettingKey.Flags.ALLOW_SCREENSHOTS.defaultValue);

    if (scAllowBackgroundScreenshots) {
      getWindow().clearFlags(8192);
    } else {
      getWindow().addFlags(8192);
    }
  }

  @Override
  public void onStart() {
    super.onStart();

    // A null adapter means there is nothing to enable. Reader mode listens for NFC-A tags and
    // skips the NDEF check. An unsupported device is logged, not rethrown, so starting the screen
    // continues.
    if (nfcHelperService.nfcAdapter != null) {
      try {
        nfcHelperService.nfcAdapter
            .enableReaderMode(this, new NfcReaderCallback(),
                NfcAdapter.FLAG_READER_NFC_A | NfcAdapter.FLAG_READER_SKIP_NDEF_CHECK,
                null);
      } catch (UnsupportedOperationException e) {
        AppLogger.warn("dataaccess", "NFC not available on this device", e);
      }
    }
  }

  @Override
  public void onResume() {
    super.onResume();

    basePresenter.resume();

    // Returning to this screen allows openPayment to launch the payment screen again.
    paymentStarted.set(false);
  }

  @Override
  public void onPause() {
    // The pending action runs exactly once, before the presenter is paused, and is cleared so a
    // later pause does not repeat it.
    if (pendingAction != null) {
      pendingAction.handler.get().execute();
      pendingAction = null;

      if (!(this instanceof HomeActivity)) {
        finish();
      }
    }

    basePresenter.pause();

    super.onPause();
  }

  @Override
  public void onStop() {
    // Mirrors onStart: reader mode is switched off while the screen is stopped, with the same null
    // check and logged exception.
    if (nfcHelperService.nfcAdapter != null) {
      try {
        nfcHelperService.nfcAdapter.disableReaderMode(this);
      } catch (UnsupportedOperationException e) {
        AppLogger.warn("dataaccess", "NFC not available on this device", e);
      }
    }

    super.onStop();
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                         int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    // Fans the same result out, unchanged, to every registered callback after the framework's own
    // handling.
    for (ActivityCompat.OnRequestPermissionsResultCallback pc : permissionResultCallbacks) {
      pc.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
  }

  @Override
  public void onDestroy() {
    // The tracked dialog is dismissed before the presenter detaches, so no dialog outlives its
    // screen.
    if (isDialogShowing()) {
      currentDialog.dismiss();
      currentDialog = null;
    }

    basePresenter.detachView();

    DialogHelper dialogHelper = dialogHelperLazy.get();
    // The dialog helper is locked while its current dialog is dismissed, so another holder of the
    // same lock cannot swap or show a dialog mid-dismissal.
    synchronized (dialogHelper) {
      dialogHelper.dismissDialog(dialogHelper.currentDialog, null);
    }
    // A null token removes every queued callback and message on this handler, including dismiss
    // lambdas and UI updates posted by this screen that have not run yet.
    handlerLazy.get().removeCallbacksAndMessages(null);

    super.onDestroy();
  }

  @Override
  public void onTrimMemory(int level) {
    super.onTrimMemory(level);
  }

  @Override
  public void attachBaseContext(Context base) {
    // The locale default is set from the base context before super attaches it.
    ContextInitializer.initialize(base, "");
    Locale.setDefault(LocaleResolver.getLocale(base));

    super.attachBaseContext(base);
  }

  @Override
  public void startActivityForResult(Intent intent, int requestCode, Bundle options) {
    // Routes the framework's three-argument launch through launchForResult with dialog dismissal
    // on. openPayment, openUofRegistration and showCampaigningResult all end up here with request
    // code 64.
    launchForResult(intent, requestCode, options, true);
  }

  public final void launchForResult(Intent intent, int requestCode, Bundle options,
                                    boolean dismissDialog) {
    // The security dialog is paused before the new screen opens. When dismissDialog is true, the
    // tracked dialog is dismissed on a later pass of the handler rather than inline, and is
    // checked again at that time.
    pauseSecurityDialog();
    if (dismissDialog) {
      handlerLazy.get().post(() -> {
        if (isDialogShowing()) {
          currentDialog.dismiss();
          currentDialog = null;
        }
      });
    }

    // A missing target activity is logged and swallowed, so the caller sees no exception and
    // simply stays on this screen.
    try {
      super.startActivityForResult(intent, requestCode, options);
    } catch (ActivityNotFoundException anfe) {
      AppLogger.error("UI", anfe);
    }
  }

  @Override
  public void startActivityFromFragment(Fragment fragment, Intent intent, int requestCode,
                                        Bundle options) {
    // Same steps as launchForResult, but dialog dismissal is not optional for launches made from
    // fragments.
    pauseSecurityDialog();
    handlerLazy.get().post(() -> {
      if (isDialogShowing()) {
        currentDialog.dismiss();
        currentDialog = null;
      }
    });

    try {
      super.startActivityFromFragment(fragment, intent, requestCode, options);
    } catch (ActivityNotFoundException anfe) {
      AppLogger.error("UI", anfe);
    }
  }

  @Override
  public void showSecurityDialog() {
    securityDialogHelper.show(this);
  }

  @Override
  public final void hideSecurityDialog() {
    securityDialogHelper.hide();
  }

  private boolean isDialogShowing() {
    // A destroyed activity counts as showing nothing, so posted dismiss lambdas that run late do
    // not touch its dialog.
    return !isDestroyed() && currentDialog != null && currentDialog.isShowing();
  }

  @Override
  public void resumeSecurityDialog() {
    securityDialogHelper.lifecycle.resume(securityDialogHelper);
  }

  @Override
  public void pauseSecurityDialog() {
    securityDialogHelper.lifecycle.pause(securityDialogHelper);
  }

  @Override
  public void openPayment(PaymentBroadcastDTO bcastDto) {
    // A broadcast carrying a cancellation error opens nothing. A null broadcast still opens the
    // payment screen.
    if (bcastDto != null && bcastDto.cancellationError != null) {
      return;
    }

    // compareAndSet lets only the first caller since the last onResume through. Later calls return
    // without launching until the screen resumes again.
    if (paymentStarted.compareAndSet(false, true)) {
      Intent intent = IntentFactory.create();
      intent.setClass(baseIntentHelper.context, PaymentActivity.class);
      startActivityForResult(intent, 64);
      overridePendingTransition(R.anim.slide_in_bottom, R.anim.stay);
    }
  }

  @Override
  public final void showGoogleApiError(int messageId) {
    GoogleApiWrapper.showErrorDialog(this, messageId);
  }

  @Override
  public final void close() {
    finish();
  }

  @Override
  public void showCampaigningResult(CampaigningResponse response) {
    Intent intent = new Intent(this, ResultActivity.class);
    String message = response.message;
    // Each status builds different extras for ResultActivity. Any other status returns without
    // launching anything.
    switch (response.operationStatus) {
      case SUCCESS:
        // On success the title is set only for a non-blank message. Otherwise ResultActivity falls
        // back to its own default.
        final boolean successMessageEmpty = (message == null || message.trim().isEmpty());
        if (!successMessageEmpty) {
          intent.putExtra("ResultActivityTitle", message);
        }
        intent.putExtra("ResultActivityButton",
            contextWrapper.getString(
                R.string.pkapp_addMarketingItemQrSuccess_button_close));
        final boolean urlNullOrEmpty =
            response.campaignLink == null || response.campaignLink.trim().isEmpty();
        final boolean textNullOrEmpty =
            response.campaignLinkText == null || response.campaignLinkText.trim().isEmpty();
        // With a link "l" and link text "Open", and an intent that the link processor builds from
        // "l", the main button shows "Open" and starts that intent, and the close label moves to
        // the second button. If either value is blank, or no intent is built, only the close
        // button set above remains.
        if (!urlNullOrEmpty && !textNullOrEmpty) {
          Intent buttonIntent = appLinkProcessorLazy.get().createIntent(this,
              response.campaignLink);
          if (buttonIntent != null) {
            intent.putExtra("ResultActivityButtonStartActivityIntent", buttonIntent);
            intent.putExtra("ResultActivityButton", response.campaignLinkText);
            intent.putExtra("ResultActivityButton2",
                contextWrapper.getString(
                    R.string.pkapp_addMarketingItemQrSuccess_button_close));
          }
        }
        break;
      case WARNING:
        // A blank message falls back to the opt-in text. The main button opens the third-party
        // offers screen, and the second button cancels.
        intent.putExtra("ResultActivityWarning", true);
        intent.putExtra("ResultActivityTitle", (message == null || message.trim().isEmpty())
            ? contextWrapper.getString(R.string.pkapp_addMarketingItemQrOptInNeeded_text)
            : message);
        intent.putExtra("ResultActivityButtonStartActivityIntent",
            new Intent(this, activityRegistry.getThirdPartyOffersActivityClass()));
        intent.putExtra("ResultActivityButton",
            contextWrapper.getString(
                R.string.pkapp_addMarketingItemQrOptInNeeded_button_thirdPartyOffers));
        intent.putExtra("ResultActivityButton2", contextWrapper.getString(
            R.string.pkapp_addMarketingItemQrOptInNeeded_button_cancel));
        break;
      case ERROR:
        // A blank message falls back to the not-found text, with a single close button.
        intent.putExtra("ResultActivityError", true);
        intent.putExtra("ResultActivityTitle", (message == null || message.trim().isEmpty())
            ? contextWrapper.getString(
            R.string.pkapp_addMarketingItemErrorNotFound_text)
            : message);
        intent.putExtra("ResultActivityButton",
            contextWrapper.getString(
                R.string.pkapp_addMarketingItemQrError_button_close));
        break;
      default:
        return;
    }

    startActivityForResult(intent, 64);
  }

  @Override
  public final void restart() {
    // Recreates the screen by finishing it and starting the same intent again, with a fade instead
    // of the default transition.
    finish();
    startActivity(getIntent());
    overridePendingTransition(R.anim.fade_in, R.anim.stay);
  }

  @Override
  public void openUofRegistration() {
    Intent intent = IntentFactory.create();
    intent.setClass(baseIntentHelper.context, UOFRegistrationActivity.class);
    startActivityForResult(intent, 64);
    overridePendingTransition(R.anim.slide_in_bottom, R.anim.stay);
  }

  @Override
  public void showErrorResult(String errorMessage) {
    // Started without a result request, and flagged to close by itself. The button uses the
    // unsuccessful-registration OK label whatever the error was.
    Intent intent = IntentFactory.create();
    intent.setClass(baseIntentHelper.context, ResultActivity.class);
    intent.putExtra("ResultActivityExtraAutoClose", true);
    intent.putExtra("ResultActivityError", true);
    intent.putExtra("ResultActivityTitle", errorMessage);
    intent.putExtra("ResultActivityButton",
        baseIntentHelper.context.getString(R.string.pkapp_registerExpressCheckoutUnsuccessful_button_ok));
    startActivity(intent);
  }

  @Override
  public boolean openUri(Uri uri) {
    // Always reports the URI as handled; the tab controller's outcome is not inspected.
    customTabController.open(uri);
    return true;
  }

  @Override
  public final void showScreenId(final String screenId) {
    // Later calls only update the existing label's text.
    if (errorMessageView != null) {
      errorMessageView.setText(screenId);
    } else {
      // On the first call, the label is added only at the next global layout pass, once the decor
      // view is laid out. The listener then removes itself, so the label is added once.
      errorMessageView = new TextView(this, null, 0, R.style.screenId);

      getWindow().getDecorView().getViewTreeObserver()
          .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public final void onGlobalLayout() {
              ((ViewGroup) getWindow().getDecorView()).addView(errorMessageView);
              errorMessageView.setText(screenId);
              getWindow().getDecorView().getViewTreeObserver()
                  .removeOnGlobalLayoutListener(this);
            }
          });
    }
  }

  public void openHome() {
    Intent intent = IntentFactory.create();
    intent.setClass(baseIntentHelper.context, HomeActivity.class);
    startActivity(intent);

    finish();
    overridePendingTransition(R.anim.fade_in, R.anim.stay);
  }

  public final String getLocalizedString(int res) {
    return contextWrapper.getString(res);
  }

  /** getLocalizedString and the colour lookup under the names the navigation screens call. */
  public final String resolveString(int res) {
    return getLocalizedString(res);
  }

  public final int resolveColor(int res) {
    return contextWrapper.getColor(res);
  }

  @Override
  public String getScreenName() {
    // The analytics path of a tracked screen; null for a screen without one.
    return this instanceof common.TrackedScreen ? ((common.TrackedScreen) this).getScreenPath()
        : this instanceof o.TrackedScreen ? ((o.TrackedScreen) this).getScreenPath() : null;
  }

  @Override
  public boolean isOnboardingFlow() {
    return false;
  }

  @Override
  public boolean isPaymentFlow() {
    return false;
  }

  protected final int getResourceInteger(int res) {
    return contextWrapper.getInteger(res);
  }

  public final void removeMessengerCallback(MessengerCallback callback) {
    messengerCallbacks.remove(callback);
  }

  /** The callback is told the results of the named messages (it picks its action itself). */
  public final void registerCallback(MessengerCallback callback, String messageName) {
    // messageName is not stored; only the callback is kept, in the same set that
    // removeMessengerCallback and unregisterCallback clear.
    messengerCallbacks.add(callback);
  }

  public final void unregisterCallback(MessengerCallback callback) {
    messengerCallbacks.remove(callback);
  }

  public final void requestPermissions(PermissionCallback callback, String... permissions) {
    BaseContract.Presenter presenter = basePresenter;
    presenter.requestPermissions(callback, permissions);
  }

  public final void checkOwnPermissions() {
    // Runs only for subclasses that implement PermissionCallback themselves; other screens make no
    // check.
    if (this instanceof PermissionCallback) {
      basePresenter.checkPermissions((PermissionCallback) this);
    }
  }

  public final void checkPermissions(PermissionCallback callback) {
    basePresenter.checkPermissions(callback);
  }

  /**
   * Hook with no behaviour here, for subclasses that refresh their state.
   */
  public void refreshState() {
  }

  @Override
  public final void scheduleUiUpdate() {
    // Deferred through the handler, so several requests in one pass each run refreshState later on the
    // main loop rather than inline.
    handlerLazy.get().post(new DeferredUiUpdate(this));
  }

  /**
   * Returns the status bar height, or 0 when the window is fullscreen.
   */
  public int getStepCount() {
    // Tests the fullscreen bit in the window flags. When it is set the result is 0; otherwise it
    // is getStatusBarHeight.
    return (((getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN)
        == WindowManager.LayoutParams.FLAG_FULLSCREEN)) ? 0
        : getStatusBarHeight();
  }

  /** Shows the loading screen over this one; NavigationBaseActivity shows it the same way. */
  public void showLoading() {
    // Shows the loading screen by launching it as an activity on top of this one.
    startActivity(new Intent(this, common.LoadingActivity.class));
  }

  /** Closes the loading screen that showLoading started. */
  public void hideLoading() {
    common.LoadingActivity.close();
  }

  /** The loading screen for a wait the security library announces (the loading layout shows no hint). */
  public void showWaitInfo(o.WaitInfo waitInfo) {
    showLoading();
  }

  /** The maintenance notice last shown over this screen (o.SecurityDialogHandler sets it). */
  public o.MaintenanceHandler maintenanceHandler;

  @Override
  public final void presentDialog(Dialog dialog) {
    // While a tracked dialog is showing, the new dialog is neither stored nor shown, so it is
    // silently dropped. The inner check avoids calling show on a dialog that is already on screen.
    if (!isDialogShowing()) {
      currentDialog = dialog;

      if (!currentDialog.isShowing()) {
        currentDialog.show();
      }
    }
  }

  @Override
  public final void dismissCurrentDialog() {
    // Dismissal is posted rather than done inline, and the check runs when the post executes.
    handlerLazy.get().post(() -> {
      if (isDialogShowing()) {
        currentDialog.dismiss();
        currentDialog = null;
      }
    });
  }

  @Override
  public void handleModuleError(ModuleError error, Runnable onBackInvoked,
                                Runnable onClosed) {
    basePresenter.handleModuleError(error, onBackInvoked, onClosed);
  }

  @Override
  public final void showScreenObscuredError(String versionInfo) {
    // The version info is shown as the alert's message. No action runs on dismiss.
    dialogHelperLazy.get()
        .showAlert(this,
            contextWrapper.getString(R.string.pkapp_common_error_screenObscured_title),
            versionInfo,
            contextWrapper.getString(R.string.pkapp_common_error_screenObscured_button_ok),
            null);
  }

  public final void showErrorMessage(String message) {
    dialogHelperLazy.get()
        .showWarning(this, message, null);
  }

  @Override
  public final void showWarning(String message, Runnable warningConfirmCallback) {
    dialogHelperLazy.get().showWarning(this, message, warningConfirmCallback);
  }

  @Override
  public final void showConfirmation(int titleId, int infoId, int negativeLabelId,
                                     int positiveLabelId,
                                     Runnable onDismissNegative, Runnable onDismissPositive) {
    dialogHelperLazy.get()
        .showConfirmation(this, contextWrapper.getString(titleId),
            contextWrapper.getString(infoId),
            contextWrapper.getString(negativeLabelId),
            contextWrapper.getString(positiveLabelId),
            onDismissNegative, onDismissPositive);
  }

  @Override
  public final void handleError(Throwable t) {
    inAppAlertErrorsHandlerLazy.get().handle(t);
  }

  @Override
  public void showOfflineAlert() {
    inAppAlertErrorsHandlerLazy.get().show(AlertType.OFFLINE);
  }

  public SecurityDialogHelper getSecurityDialogHelper() {
    return securityDialogHelper;
  }

  @Override
  public final void showInAppNotification(String title, String message, long duration) {
    // The long duration is narrowed to int, which keeps only its low 32 bits. The notification
    // closes when tapped or after that duration.
    inAppNotificationFactoryLazy.get()
        .make(this, title, message)
        .duration((int) duration)
        .dismissOnTap()
        .show();
  }

  @Override
  public final void showNoBrowserNotification(long duration) {
    String message = getString(R.string.pkapp_sbsCheckIn_noBrowserInstalled);
    inAppNotificationFactoryLazy.get()
        .make(this, null, message)
        .duration((int) duration)
        .dismissOnTap()
        .show();
  }

  @Override
  public ViewGroup getInAppNotificationRootView() {
    // While the security dialog fragment is visible, notifications go into its view so they appear
    // above it. Otherwise they go into the decor view.
    boolean isFragmentVisible = securityDialogHelper.dialogFragment != null &&
        securityDialogHelper.dialogFragment.isVisible();
    return isFragmentVisible ? (ViewGroup) securityDialogHelper.dialogFragment.getView() :
        (ViewGroup) getWindow().getDecorView();
  }

  @Override
  public final void registerFragmentCallbacks() {
    // The true argument makes nested child fragments report their resumes as well.
    getSupportFragmentManager()
        .registerFragmentLifecycleCallbacks(fragmentLifecycleCallbacks, true);
  }

  @Override
  public final void unregisterFragmentCallbacks() {
    getSupportFragmentManager().unregisterFragmentLifecycleCallbacks(fragmentLifecycleCallbacks);
  }

  public final void reportObscuredTouch() {
    basePresenter.onObscuredTouch();
  }

  // Falls back to the visible display frame when the dimension resource is missing
  protected final int getStatusBarHeight() {
    int statusBarHeight = 0;
    // The system status bar dimension is looked up by name. A returned id of 0 means it was not
    // found.
    int resourceId = getResources()
        .getIdentifier("status_bar_height", "dimen", "android");

    if (resourceId > 0) {
      statusBarHeight = getResources().getDimensionPixelSize(resourceId);
    } else {
      // Without the resource, the top of the visible display frame is used, which is 0 before the
      // window is laid out.
      Rect rectangle = new Rect();
      Window window = getWindow();
      window.getDecorView().getWindowVisibleDisplayFrame(rectangle);
      statusBarHeight = rectangle.top;
    }

    return statusBarHeight;
  }

  @Override
  public Activity getAttachedActivity() {
    return this;
  }

  @Override
  public boolean isModal() {
    return false;
  }

  /** The screen's pairing listeners, each with the broadcast tag it listens to. */
  private final java.util.Map<core.PairingListener, String> pairingListeners = new java.util.HashMap<>();

  public final void addPairingListener(core.PairingListener listener, String tag) {
    pairingListeners.put(listener, tag);
  }

  public final void removePairingListener(core.PairingListener listener) {
    pairingListeners.remove(listener);
  }

  /** Shows the progress dialog over the screen; while it shows, a second call changes nothing. */
  public void showProgress() {
    // The progress dialog is looked up by tag, so while one is attached a second call does
    // nothing.
    if (getSupportFragmentManager().findFragmentByTag(common.ProgressDialogFragment.TAG) == null) {
      new common.ProgressDialogFragment().show(getSupportFragmentManager(), common.ProgressDialogFragment.TAG);
    }
  }

  public void hideProgress() {
    // Dismissal allows state loss, so hiding still works after the state has been saved. A missing
    // fragment is ignored.
    Fragment progress = getSupportFragmentManager().findFragmentByTag(common.ProgressDialogFragment.TAG);
    if (progress instanceof androidx.fragment.app.DialogFragment) {
      ((androidx.fragment.app.DialogFragment) progress).dismissAllowingStateLoss();
    }
  }

  /** The fragment that loads the screen's content; screens hosting one return it (none here). */
  public Fragment getContentLoaderFragment() {
    // Screens without a loader fragment keep this null result.
    return null;
  }

  /** Reloads the content of a fragment of this screen. */
  public void refresh(common.RefreshableFragment fragment) {
    // Delegates straight to the fragment, so callers must pass a non-null fragment.
    fragment.refresh();
  }
}
