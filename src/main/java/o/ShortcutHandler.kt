/*
 * Handles the start screen's view callback and launch intents. The first ICustomTabsCallback
 * overload stores the callback, forwards string extras and reports a fresh launcher start.
 * onMessageChannelReady either shows content or clears a set of stored preference keys.
 * extraCallback(intent) routes an app shortcut extra to a view action, at most once per instance
 * through handled. onNavigationEvent drops the callback, after which view calls are skipped.
 */
package o

import android.content.Intent
import android.os.SystemClock
import android.text.AndroidCharacter
import android.view.ViewConfiguration
import ch.melrivel.payment.ui.security.PinDialogOnFinishedBehavior
import javax.inject.Inject

class ShortcutHandler @Inject constructor(
  private val preferences: PlaybackStateCompatApi22,
  private val owners: setOwners,
  private val quickActionLogger: ActionLogger
) : StartPresenterContract.ICustomTabsCallback {

  private var callback: StartPresenterContract.extraCallback? = null
  /**
   * Set when the first intent passes the active check. Later intents then skip routing, and the
   * last branch of onMessageChannelReady is skipped.
   */
  private var handled: Boolean = false

  override fun ICustomTabsCallback(callback: StartPresenterContract.extraCallback, intent: Intent?, isRecreated: Boolean) {
    this.callback = callback
    callback.extraCallback(PinDialogOnFinishedBehavior.CUSTOM)

    // Only extras whose value reads as a String are kept. For example, {a="x", b=5} yields
    // [("a","x")].
    intent?.extras?.let { bundle ->
      val keyValuePairs = bundle.keySet()
        .filter { bundle.getString(it) != null }
        .map { it to bundle.getString(it)!! }
      callback.ICustomTabsCallback(onPopulateAccessibilityEvent.onNavigationEvent(keyValuePairs))
    }

    // Only a MAIN plus LAUNCHER start that is not a recreation triggers onNavigationEvent.
    if (!isRecreated && intent?.hasCategory(Intent.CATEGORY_LAUNCHER) == true && Intent.ACTION_MAIN == intent.action) {
      callback.onNavigationEvent()
    }
  }

  override fun onMessageChannelReady() {
    this.callback?.apply {
      ICustomTabsCallback()
      // When the view reports true, content is shown at once and the preferences are left
      // untouched.
      if (extraCallbackWithResult()) {
        showContent()
      } else if (!preferences.ICustomTabsCallback.getBoolean(
          StartSettingKeys.onMessageChannelReady.onNavigationEvent.key,
          StartSettingKeys.onMessageChannelReady.onNavigationEvent.defaultValue as Boolean
        )) {
        // Flag not set: drop the stored entries
        preferences.ICustomTabsCallback.edit().remove(StartSettingKeys.ProxyEntry.onNavigationEvent.key).apply()
        preferences.ICustomTabsCallback.edit().remove(StartSettingKeys.asBinder.extraCallback.key).apply()
        preferences.ICustomTabsCallback.edit().remove(StartSettingKeys.ITrustedWebActivityCallback.onNavigationEvent.key).apply()
        preferences.ICustomTabsCallback.edit().remove(StartSettingKeys.asInterface.extraCallback.key).apply()
        preferences.ICustomTabsCallback.edit().remove(StartSettingKeys.Proxy.extraCallbackWithResult.key).apply()
        preferences.ICustomTabsCallback.edit().remove(StartSettingKeys.Stub.extraCallbackWithResult.key).apply()
        preferences.ICustomTabsCallback.edit().remove(StartSettingKeys.DefaultEntry.extraCallbackWithResult.key).apply()
        preferences.ICustomTabsCallback.edit().remove(StartSettingKeys.onNavigationEvent.extraCallback.key).apply()
        preferences.ICustomTabsCallback.edit().remove(StartSettingKeys.requestPostMessageChannel.onNavigationEvent.key).apply()
        preferences.ICustomTabsCallback.edit().remove(StartSettingKeys.getInterfaceDescriptor.extraCallback.key).apply()
        preferences.ICustomTabsCallback.edit().remove(StartSettingKeys.getActiveNotifications.onNavigationEvent.key).apply()
        preferences.ICustomTabsCallback.edit().remove(StartSettingKeys.DefaultSetting.extraCallback.key).apply()
        // Each removal uses its own editor and asynchronous apply, and the view is notified after
        // all of them are queued.
        callback?.onMessageChannelReady()
      } else if (!handled) {
        callback?.apply {
          if (!extraCallbackWithResult()) {
            showContent()
          }
        } ?: LogForwarder.onNavigationEvent("UI", "View is null. Something weird happened")
      }
    } ?: LogForwarder.onNavigationEvent("UI", "View is null in onResume - really weird!")
  }

  override fun onNavigationEvent() {
    this.callback = null
  }

  override fun extraCallback(intent: Intent) {
    // Resolves the target class at runtime and queries it reflectively
    val cashAppActive: Boolean = try {
      val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
      (onSaveInstanceState.onMessageChannelReady(
        (1 - elapsedRealtimeNanos.compareTo(0L)).toChar(),
        (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 51,
        AndroidCharacter.getMirror('0').code + 2992
      ) as Class<*>).getMethod("ICustomTabsCallback\$Stub\$Proxy").invoke(owners) as Boolean
    } catch (e: Throwable) {
      // Rethrows the wrapped cause when there is one, such as the target's own exception inside an
      // InvocationTargetException; otherwise the error is rethrown unchanged.
      throw e.cause ?: e
    }
    if (cashAppActive && !handled) {
      // Set before dispatch, so an unrecognised shortcut still uses up the single handling.
      handled = true
      if (intent.hasExtra("appShortcut")) {
        // Each known value logs a quick-action name and then calls one view method. With no
        // callback, neither happens.
        when (val appShortcut = intent.getStringExtra("appShortcut")) {
          "shortcutToP2PSend" -> this.callback?.let {
            quickActionLogger.onMessageChannelReady("p2pSendQuickAction")
            it.onRelationshipValidationResult()
          }
          "shortcutToCode" -> this.callback?.also {
            quickActionLogger.onMessageChannelReady("codeQuickAction")
            it.openCode()
          }
          "shortcutToP2PSplit" -> this.callback?.also {
            quickActionLogger.onMessageChannelReady("p2pRequestAndSplitQuickAction")
            it.asBinder()
          }
          "shortcutToBeacon" -> this.callback?.also {
            quickActionLogger.onMessageChannelReady("beaconQuickAction")
            it.onPostMessage()
          }
          else -> LogForwarder.onNavigationEvent("UI", "App shortcut not recognised in switch-case: $appShortcut")
        }
      } else {
        // With no shortcut extra, the view shows its default screen.
        this.callback?.showDefaultScreen()
      }
    }
  }
}
