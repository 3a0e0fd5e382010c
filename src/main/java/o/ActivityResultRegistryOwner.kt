/*
 * Mediates between an attached view (onTransact), the biometrics helper, one stored Boolean
 * preference and the fragments object. View events toggle biometrics, write that preference and
 * change the PIN dialog behaviour. Calls into fragments go through reflection: a class comes from
 * onSaveInstanceState.onMessageChannelReady, a method is looked up by name and invoked with the
 * onNavigationEvent callback or a Boolean. The onMessageChannelReady flag records that the enable
 * path has run, and onPause, onRelationshipValidationResult and the callback check it. Every view
 * call is null-safe, so events that arrive after the view is detached reach no view.
 */
package o

import android.graphics.Color
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import ch.melrivel.issuing.walletapp.model.PrivateCustomerResponse
import ch.melrivel.payment.business.biometrics.BiometricError
import ch.melrivel.payment.ui.security.PinDialogOnFinishedBehavior
import javax.inject.Inject

/**
 * Only the first three constructor arguments and a zero byte go to the superclass;
 * deviceItemIconSize is kept as bindService, and the private values are read by the overrides
 * below.
 */
public open class ActivityResultRegistryOwner @Inject constructor(
    stubProxy: `IMediaControllerCallback$Stub$Proxy`,
    deviceItemTextSize: getAutoSizeMaxTextSize,
    deviceItemSubtextSize: ActionLogger,
    deviceItemIconSize: handleMessage,
    deviceItemBackgroundSize: compareTo,
    private val preferences: PlaybackStateCompatApi22,
    private val fragments: Any,
    private val biometrics: isPlayable,
    private val deviceCredentialExtras: component1
) : completeDeferredDestroyActionMode(stubProxy, deviceItemTextSize, deviceItemSubtextSize, 0.toByte()),
    clearObservers.ICustomTabsCallback {

    /**
     * The attached view, set by ICustomTabsCallback(view) and cleared by ICustomTabsCallback$Stub;
     * while it is null, every view call below is skipped.
     */
    private var onTransact: clearObservers.extraCallback? = null
    private val bindService: handleMessage = deviceItemIconSize
    /**
     * True from the end of the enable path in extraCallback(true) until the callback,
     * onNavigationEvent() or the disable path clears it; onPause and
     * onRelationshipValidationResult make their reflective calls only while it is true.
     */
    private var onMessageChannelReady = false
    /**
     * Callback object passed to fragments by reflection; each of its methods first passes itself
     * to the fragments method named onMessageChannelReady, then updates the view and clears the
     * flag.
     */
    private var onNavigationEvent: `ActivityResultRegistryOwner$onMessageChannelReady` =
        object : `ActivityResultRegistry$LifecycleContainer`() {
            override fun extraCallback(s: String?) {
                // Does nothing unless the enable path has run, so a late or repeated call has no
                // effect.
                if (this@ActivityResultRegistryOwner.onMessageChannelReady) {
                    try {
                        // Target class is resolved at runtime
                        (onSaveInstanceState.onMessageChannelReady(
                            (ViewConfiguration.getFadingEdgeLength() shr 16).toChar(),
                            12 - (ViewConfiguration.getKeyRepeatDelay() shr 16),
                            Color.red(0) + 4033
                        ) as Class<*>).getMethod("onMessageChannelReady", setOwners::class.java)
                            .invoke(fragments, this as setOwners)
                    } catch (e: Throwable) {
                        // Rethrows the wrapped cause, so an exception from the invoked method
                        // surfaces as itself rather than as the reflection wrapper; a failure here
                        // also skips the view updates and leaves the flag set.
                        throw e.cause ?: e
                    }
                    // Forwards the received string to the view before resetting the PIN dialog
                    // behaviour to UNSPECIFIED.
                    onTransact?.extraCallback(s)
                    onTransact?.ICustomTabsCallback(PinDialogOnFinishedBehavior.UNSPECIFIED)
                    this@ActivityResultRegistryOwner.onMessageChannelReady = false
                }
            }

            // Unlike the String overload, this path runs whatever the flag is; it clears it at the end.
            override fun extraCallback() {
                try {
                    val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
                    // Target class is resolved at runtime
                    (onSaveInstanceState.onMessageChannelReady(
                        ((if (currentThreadTimeMillis < -1L) -1 else if (currentThreadTimeMillis == -1L) 0 else 1) - 1).toChar(),
                        12 - KeyEvent.normalizeMetaState(0),
                        4033 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)
                    ) as Class<*>).getMethod("onMessageChannelReady", setOwners::class.java)
                        .invoke(fragments, this as setOwners)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Besides the reset, this overload also sets the view's onNavigationEvent to false
                // and calls biometrics.ICustomTabsCallback(false).
                onTransact?.ICustomTabsCallback(PinDialogOnFinishedBehavior.UNSPECIFIED)
                onTransact?.onNavigationEvent(false)
                biometrics.ICustomTabsCallback(false)
                this@ActivityResultRegistryOwner.onMessageChannelReady = false
            }
        }

    /**
     * After the superclass handles the response, a non-blank contact email is trimmed and passed
     * to the view; for example "  x " reaches the view as "x", while null or "   " leaves the view
     * unchanged.
     */
    final override fun extraCallbackWithResult(response: PrivateCustomerResponse, z: Boolean) {
        super.extraCallbackWithResult(response, z)
        val email = response.securityData.contactEmail
        if (!(email == null || email.trim { it <= ' ' }.isEmpty())) {
            val contactEmail: String = response.securityData.contactEmail
            val trim = contactEmail.trim().toString()
            onTransact?.onMessageChannelReady(trim)
        }
    }

    /**
     * Returns the shared Defaults instance; the cast is unchecked, so the compiler does not verify
     * the type arguments.
     */
    @Suppress("UNCHECKED_CAST")
    final override fun onMessageChannelReady(): `IMediaControllerCallback$Stub`<addQueueItem<PrivateCustomerResponse, Throwable>> =
        `IMediaControllerCallback$Stub`.Defaults.onMessageChannelReady as `IMediaControllerCallback$Stub`<addQueueItem<PrivateCustomerResponse, Throwable>>

    /**
     * Ignores z and always delegates to bindService.extraCallbackWithResult().
     */
    final override fun ICustomTabsCallback(z: Boolean) {
        bindService.extraCallbackWithResult()
    }

    /**
     * Clears the flag without touching the view or fragments, so the String callback, onPause and
     * onRelationshipValidationResult then skip their work.
     */
    final override fun onNavigationEvent() {
        onMessageChannelReady = false
    }

    /**
     * Detaches the view before the superclass teardown, so later events cannot reach it.
     */
    final override fun `ICustomTabsCallback$Stub`() {
        onTransact = null
        super.`ICustomTabsCallback$Stub`()
    }

    /**
     * Attaching a view also seeds it. When biometrics.extraCallback() is true, the view gets the
     * biometrics state and true; otherwise it gets false twice. Next it gets the stored
     * preference, and extraCallbackWithResult() runs when
     * deviceCredentialExtras.onMessageChannelReady is false.
     */
    final override fun ICustomTabsCallback(viewAccessEvent: clearObservers.extraCallback) {
        onTransact = viewAccessEvent
        if (biometrics.extraCallback()) {
            viewAccessEvent.onNavigationEvent(biometrics.ICustomTabsCallback())
            viewAccessEvent.onMessageChannelReady(true)
        } else {
            viewAccessEvent.onNavigationEvent(false)
            viewAccessEvent.onMessageChannelReady(false)
        }
        // Same key and default as the private onMessageChannelReady(Boolean), so the view starts
        // with the value that method writes; the default must be a Boolean, or the cast throws.
        val key = PreferenceKeys.extraCallbackWithResult.extraCallback
        viewAccessEvent.ICustomTabsCallback(preferences.ICustomTabsCallback.getBoolean(
            key.key,
            key.defaultValue as Boolean))
        if (!deviceCredentialExtras.onMessageChannelReady) {
            viewAccessEvent.extraCallbackWithResult()
        }
    }

    /**
     * While the flag is set, passes the callback again to the fragments method named
     * extraCallbackWithResult, the same name the enable path uses.
     */
    final override fun onRelationshipValidationResult() {
        super.onRelationshipValidationResult()
        if (onMessageChannelReady) {
            try {
                // Target class is resolved at runtime
                (onSaveInstanceState.onMessageChannelReady(
                    (-1 - TextUtils.indexOf("", '0')).toChar(),
                    ExpandableListView.getPackedPositionType(0L) + 12,
                    (ViewConfiguration.getTouchSlop() shr 8) + 4033
                ) as Class<*>).getMethod("extraCallbackWithResult", setOwners::class.java)
                    .invoke(fragments, onNavigationEvent as setOwners)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
    }

    /**
     * While the flag is set, resets the PIN dialog behaviour and passes the callback to the
     * fragments method named onMessageChannelReady, as the disable path does; super.onPause runs
     * in both cases, after that work.
     */
    final override fun onPause() {
        if (onMessageChannelReady) {
            onTransact?.ICustomTabsCallback(PinDialogOnFinishedBehavior.UNSPECIFIED)
            try {
                val c = (TextUtils.lastIndexOf("", '0', 0, 0) + 1).toChar()
                val i = TextUtils.indexOf("", '0', 0, 0) + 13
                val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                // Target class is resolved at runtime
                (onSaveInstanceState.onMessageChannelReady(
                    c,
                    i,
                    (if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1) + 4033
                ) as Class<*>).getMethod("onMessageChannelReady", setOwners::class.java)
                    .invoke(fragments, onNavigationEvent as setOwners)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        super.onPause()
    }

    /**
     * Sets the view's onNavigationEvent to true, then calls its no-argument onMessageChannelReady.
     */
    final override fun onPostMessage() {
        onTransact?.onNavigationEvent(true)
        onTransact?.onMessageChannelReady()
    }

    /**
     * Always sets the view's onNavigationEvent to false. If biometrics.extraCallback() is false,
     * only the view is told false; otherwise only biometrics.ICustomTabsCallback(false) runs.
     */
    final override fun onMessageChannelReady(error: BiometricError) {
        onTransact?.onNavigationEvent(false)
        if (!biometrics.extraCallback()) {
            onTransact?.onMessageChannelReady(false)
            return
        }
        biometrics.ICustomTabsCallback(false)
    }

    /**
     * Acts only for true; false does nothing.
     */
    final override fun extraCallbackWithResult(z: Boolean) {
        if (z) {
            biometrics.ICustomTabsCallback(false)
            onTransact?.onNavigationEvent(false)
        }
    }

    /**
     * For true, asks the view through ICustomTabsCallback(); for false, stores false in the
     * preference through onMessageChannelReady(false).
     */
    final override fun onNavigationEvent(z: Boolean) {
        if (z) {
            onTransact?.ICustomTabsCallback()
        } else {
            onMessageChannelReady(false)
        }
    }

    /**
     * Stores true in the preference; the view is notified only if the stored value changes.
     */
    final override fun extraCallbackWithResult() {
        onMessageChannelReady(true)
    }

    final override fun ICustomTabsCallback() {
        onTransact?.ICustomTabsCallback(false)
    }

    /**
     * Returns at once, without touching biometrics, when biometrics.extraCallback() is false.
     * Otherwise it forwards enabled to biometrics, then takes the enable or disable path.
     */
    final override fun extraCallback(enabled: Boolean) {
        if (!biometrics.extraCallback()) return
        biometrics.extraCallbackWithResult(enabled)
        if (enabled) {
            // Enable path order: pass the callback to the fragments method
            // extraCallbackWithResult, set the flag, set RETURN_TO_INITIAL_ACTIVITY, then call the
            // fragments method ICustomTabsCallback(true); an exception in the first call leaves
            // the flag unchanged.
            try {
                // Target class is resolved at runtime
                (onSaveInstanceState.onMessageChannelReady(
                    (ViewConfiguration.getLongPressTimeout() shr 16).toChar(),
                    12 - View.getDefaultSize(0, 0),
                    (ViewConfiguration.getTouchSlop() shr 8) + 4033
                ) as Class<*>).getMethod("extraCallbackWithResult", setOwners::class.java)
                    .invoke(fragments, onNavigationEvent as setOwners)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // From here on, the callback, onPause and onRelationshipValidationResult treat the
            // flow as pending.
            onMessageChannelReady = true
            onTransact?.ICustomTabsCallback(PinDialogOnFinishedBehavior.RETURN_TO_INITIAL_ACTIVITY)
            // The lookup uses the primitive boolean class, so it matches a method that takes a JVM
            // boolean parameter.
            try {
                // Target class is resolved at runtime
                (onSaveInstanceState.onMessageChannelReady(
                    (TextUtils.lastIndexOf("", '0', 0, 0) + 1).toChar(),
                    (ViewConfiguration.getDoubleTapTimeout() shr 16) + 12,
                    (ViewConfiguration.getLongPressTimeout() shr 16) + 4033
                ) as Class<*>).getMethod("ICustomTabsCallback", Boolean::class.javaPrimitiveType)
                    .invoke(fragments, true)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            return
        }
        // Disable path: pass the callback to the fragments method onMessageChannelReady, then
        // clear the flag and call biometrics.ICustomTabsCallback(false).
        try {
            val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
            // Target class is resolved at runtime
            (onSaveInstanceState.onMessageChannelReady(
                ((if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1) - 1).toChar(),
                (ViewConfiguration.getFadingEdgeLength() shr 16) + 12,
                Color.blue(0) + 4033
            ) as Class<*>).getMethod("onMessageChannelReady", setOwners::class.java)
                .invoke(fragments, onNavigationEvent as setOwners)
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        onMessageChannelReady = false
        biometrics.ICustomTabsCallback(false)
    }

    /**
     * Runs the inherited extraCommand() before notifying the view.
     */
    final override fun asBinder() {
        extraCommand()
        onTransact?.asBinder()
    }

    /**
     * Forwards to the view's no-argument onNavigationEvent.
     */
    final override fun `ICustomTabsCallback$Default`() {
        onTransact?.onNavigationEvent()
    }

    /**
     * Writes enabled to the stored preference only when it differs, then notifies the view through
     * extraCallback(). For example, stored true with enabled false writes false and notifies,
     * while stored false with enabled false does nothing.
     */
    private fun onMessageChannelReady(enabled: Boolean) {
        val key = PreferenceKeys.extraCallbackWithResult.extraCallback
        val propertyEnabled: Boolean = this.preferences.ICustomTabsCallback.getBoolean(
            key.key,
            key.defaultValue as Boolean)
        if (propertyEnabled != enabled) {
            val editKey = PreferenceKeys.extraCallbackWithResult.extraCallback
            preferences.ICustomTabsCallback.edit().putBoolean(editKey.key, enabled).apply()
            onTransact?.extraCallback()
        }
    }
}
