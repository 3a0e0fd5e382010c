/*
 * Base view logic that starts an operation for a commitment id and maps its failures to outcomes
 * on the view. startOperation remembers the id in ongoingCommitmentId, then hands it either to
 * mutualAuthenticationHelper or to userInteractionListener. Errors come back through handleError
 * or onException. These first set the view's onMessageChannelReady flag to false, then stay
 * silent, delegate, schedule a retry or show a message from errorMessageResolver. Two helper calls
 * are made by reflection on buActivityUtil and configurationManager.
 */
package o

import android.graphics.Color
import android.media.AudioTrack
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.lifecycle.Observer
import ch.melrivel.payment.business.google.firebase.analytics.enums.QrCodeAction
import ch.melrivel.payment.business.securitylibrary.twl.OperationControllerError
import ch.melrivel.scheme.sdk.model.StartingOrigin
import ch.melrivel.walletapp.lib.commons.exceptions.AbstractModuleException

abstract class setState<V>(
        openInBrowserUseCase: ActionLogger,
        transactionCompletedUseCase: setIconUri,
        private val mutualAuthenticationHelper: fitSystemWindows,
        private val buActivityUtil: Any,
        private val errorMessageResolver: `AbsActionBarView$1`,
        private val configurationManager: `PipHintTrackerKt$trackPipAnimationHintView$flow$1$1`,
        private val alertDialogUtil: `IMediaControllerCallback$Stub$Proxy`,
        private val userInteractionListener: `MediaSessionCompatApi24$CallbackProxy`
) : addCustomAction<V>(openInBrowserUseCase, transactionCompletedUseCase), shouldHideActionBarOnFling where V : `PlaybackStateCompat$1`.onNavigationEvent {

    /**
     * Built with a reference to this object; the same instance is passed on every
     * ICustomTabsCallback(event) call.
     */
    private val observer: Observer<addQueueItem<Any, OperationControllerError>> = `PlaybackStateCompat$CustomAction$1`(this)
    /**
     * Commitment id of the last started operation; handleError reads it for QR tracking, the Swiss
     * QR branch and the unauthorized retry.
     */
    private var ongoingCommitmentId: String? = null

    override fun ICustomTabsCallback(event: V) {
        super.ICustomTabsCallback(event)
        alertDialogUtil.extraCallback(`IMediaControllerCallback$Stub`.newSessionWithExtras.onNavigationEvent, observer, event.`ICustomTabsCallback$Stub`(), false)
    }

    open fun handleError(e: OperationControllerError) {
        view?.onMessageChannelReady(false)
        val cause = e.cause
        // The helper class is resolved at runtime; it reports whether a retry dialog was already shown.
        val showedBuRelatedDialog = try {
            val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
            (onSaveInstanceState.onMessageChannelReady(
                    (TextUtils.indexOf("", '0', 0) + 11962).toChar(),
                    61 - (ViewConfiguration.getTapTimeout() shr 16),
                    (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1) + 2366) as Class<*>)
                    .getMethod("extraCallback", Throwable::class.java, Boolean::class.java)
                    .invoke(buActivityUtil, cause, false) as Boolean
        } catch (t: Throwable) {
            // Method.invoke wraps errors from the called method in InvocationTargetException, so
            // the cause is rethrown to surface the original error.
            throw t.cause ?: t
        }
        // If retry dialogs were already shown, only a log line is written and no further message
        // appears.
        if (showedBuRelatedDialog) {
            LogForwarder.extraCallback(
                    "business",
                    "Operation not started with backend technical error, not displaying error dialog as there should have been retry dialogs already")
            return
        }
        val errorCode = setBufferedPosition.onMessageChannelReady(e)
        // After tracking, this code still matches no branch below but else, so a resolved message
        // is shown as well.
        if (errorCode != null && errorCode.equals("smartphoneservice.error.invalidqrcode", ignoreCase = true)) {
            qrCodeFailedEventTracker.onMessageChannelReady(QrCodeAction.INVALID_QR_CODE, ongoingCommitmentId)
        }
        val errorMessage: String = when (errorCode) {
            "smartphoneservice.error.swiss_qr_code_unsupported" -> {
                val unsupportedCommitmentId = ongoingCommitmentId
                LogForwarder.onNavigationEvent("business", "Unsupported Swiss QR code was scanned.")
                if (unsupportedCommitmentId == null) {
                    LogForwarder.extraCallbackWithResult("business", "We lost latest Swiss QR code! Fallback on default error handling.")
                }
                // The helper takes over only when an id is known and its ICustomTabsCallback check
                // passes; in that case no message is shown.
                if (unsupportedCommitmentId != null && mutualAuthenticationHelper.ICustomTabsCallback()) {
                    mutualAuthenticationHelper.onNavigationEvent()
                    return
                } else {
                    errorMessageResolver.extraCallbackWithResult(errorCode)
                }
            }
            "CodeResolverModule.error.blackListedCode" -> return
            "pkapp_twintlibrary_network_error_unauthorized" -> {
                // Blacklisted codes above end silently; here, with no id or an empty id, nothing
                // is retried and no message is shown either.
                ongoingCommitmentId?.takeIf { it.isNotEmpty() }?.let {
                    // Retries the pending operation once the session has been restored.
                    try {
                        val maxVolume = AudioTrack.getMaxVolume()
                        (onSaveInstanceState.onMessageChannelReady(
                                (29060 - View.combineMeasuredStates(0, 0)).toChar(),
                                33 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1),
                                Color.rgb(0, 0, 0) + 16779228) as Class<*>)
                                .getMethod("ICustomTabsCallback", Runnable::class.java, Runnable::class.java)
                                .invoke(configurationManager, Runnable {
                                    // The Runnable reads ongoingCommitmentId when it runs, not
                                    // when it is created.
                                    ongoingCommitmentId?.let(::startOperation)
                                    ongoingCommitmentId = null
                                }, getIcon(this))
                    } catch (t: Throwable) {
                        throw t.cause ?: t
                    }
                }
                return
            }
            else -> errorMessageResolver.extraCallbackWithResult(errorCode)
        }
        showMessage(errorMessage)
    }

    /**
     * Stores the id first, so any later handleError call refers to this operation, then sets the
     * view flag to true before choosing a route.
     */
    fun startOperation(commitmentId: String) {
        ongoingCommitmentId = commitmentId
        view?.onMessageChannelReady(true)
        // When the helper accepts the id, it runs the operation with this object as callback;
        // otherwise userInteractionListener starts it with the subclass's starting origin.
        if (mutualAuthenticationHelper.onNavigationEvent(commitmentId)) {
            mutualAuthenticationHelper.extraCallback(commitmentId, this)
        } else {
            userInteractionListener.ICustomTabsCallback(commitmentId, startingOrigin(), true, `PlaybackStateCompat$ErrorCode`(this))
        }
    }

    /**
     * Clears the view flag, then shows the text the resolver derives from the exception.
     */
    open fun onException(e: AbstractModuleException) {
        view?.onMessageChannelReady(false)
        val message = errorMessageResolver.extraCallbackWithResult(e.onMessageChannelReady())
        view?.extraCallbackWithResult(message)
    }

    /**
     * The three overrides below all reset the view flag to false; only the String variant also
     * shows the given text.
     */
    final override fun setDefaultImpl() {
        view?.onMessageChannelReady(false)
    }

    final override fun ICustomTabsCallback(s: String) {
        view?.onMessageChannelReady(false)
        view?.extraCallbackWithResult(s)
    }

    final override fun asInterface() {
        view?.onMessageChannelReady(false)
    }

    /**
     * This is the final step of handleError for every branch that does not return early, and
     * subclasses may override it.
     */
    open fun showMessage(message: String) {
        view?.extraCallbackWithResult(message)
    }

    abstract fun startingOrigin(): StartingOrigin

    open fun onRelationshipValidationResult() {
    }
}
