/*
 * Shows the detail screen for a gift order. When the order's initiating content reference has the
 * gift source type, it loads the gift content URL and message on the IO dispatcher inside the
 * view's coroutine scope, then shows them as an attachment and a message. Otherwise it falls back
 * to the base presenter's generic order details. Unboxing goes through the repository the same way
 * and marks the order as unboxed once an id comes back. A no-op view is installed at construction
 * and again on detach.
 */
package app

import android.os.Handler
import ch.melrivel.payment.R
import ch.melrivel.payment.ui.components.p2pattachment.P2PAttachment
import ch.melrivel.payment.ui.components.p2pattachment.P2PAttachmentView
import ch.melrivel.scheme.sdk.model.ContentReference
import ch.melrivel.scheme.sdk.model.ContentReferenceSourceType
import ch.melrivel.walletapp.lib.modules.orderprocessing.models.OrderDetails
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class GiftDetailPresenter @Inject constructor(
    paymentProvider: PaymentProvider,
    walletSecurityProvider: WalletSecurityProvider,
    terminalApiProvider: InteractorProvider,
    authManager: AuthManager,
    trustActionsProvider: TrustActionsProvider,
    retailApiProvider: RetailApiProvider,
    paymentManager: Any,
    notificationsSdkProvider: NotificationsSdkProvider,
    activityResultLauncher: ResultLauncherProvider,
    rendererRetryHandler: ConnectionResponseCallback,
    callbackHandler: CallbackHandler,
    error: ErrorHandler,
    orderActionHandler: OrderActionHandler,
    handler: Handler,
    private val giftRepository: GiftRepository
) :
    BaseOrderDetailPresenter<GiftDetailContract.View>(
        paymentProvider,
        walletSecurityProvider,
        terminalApiProvider,
        authManager,
        trustActionsProvider,
        retailApiProvider,
        paymentManager,
        notificationsSdkProvider,
        activityResultLauncher,
        rendererRetryHandler,
        callbackHandler,
        error,
        orderActionHandler,
        handler
    ),
    GiftDetailContract.Presenter {

    init {
        // Placeholder view until a real view is attached
        view = NoOpGiftDetailView()
    }

    override fun showOrderDetails(details: OrderDetails) {
        val p2pInitiateContentReference: ContentReference? = details.p2pInitiateContentReference
        // The safe call turns a missing reference into null, which never equals GIFT_CONTENT_ID,
        // so orders without any content reference also take the generic path.
        if (p2pInitiateContentReference?.source != ContentReferenceSourceType.GIFT_CONTENT_ID) {
            AppLogger.log("business", "Invalid content reference type, for gift detail view")
            super.showOrderDetails(orderDetails)
            return
        }

        // If the view supplies no scope, nothing is launched, and neither gift nor generic details
        // are shown.
        view.getCoroutineScope()?.launch {
            val contentUUID = details.p2pInitiateContentReference?.id ?: return@launch
            // The URL and message loads run one after the other. If the URL load fails,
            // loadGiftContentUrl shows the generic details, yet this coroutine still goes on to
            // load and show the message.
            val contentUrl = loadGiftContentUrl(contentUUID)
            val message = loadGiftMessage(contentUUID)
            showGiftAttachment(contentUrl, message)
            showGiftMessage(message, contentUUID)
        }
    }

    private fun showGiftAttachment(
        contentUrl: String?,
        title: String?,
        listener: P2PAttachmentView.AttachmentLoadedListener? = null
    ) {
        view?.let {
            // A null URL skips the attachment entirely, so the title is not shown through this
            // path.
            if (contentUrl == null) return
            it.showAttachment(
                P2PAttachment.GiftAttachment(title, contentUrl),
                R.drawable.rounded_corners_shape,
                listener
            )
        }
    }

    // Falls back to the generic order details when the gift content cannot be loaded
    private suspend fun loadGiftContentUrl(contentUUID: String): String? {
        return try {
            withContext(Dispatchers.IO) {
                giftRepository.getGiftContentUrl(contentUUID)
            }
        } catch (e: Throwable) {
            super.showOrderDetails(orderDetails)
            null
        }
    }

    /**
     * Any failure yields null, which makes showGiftMessage show nothing; unlike the URL load,
     * there is no generic fallback here.
     */
    private suspend fun loadGiftMessage(contentUUID: String): String? {
        return try {
            withContext(Dispatchers.IO) {
                giftRepository.getGiftMessage(contentUUID)
            }
        } catch (e: Throwable) {
            null
        }
    }

    override fun unboxGift() {
        view.getCoroutineScope()?.launch {
            // The returned id is used only as a success signal; its value is not stored.
            val giftId: UUID? = try {
                withContext(Dispatchers.IO) {
                    giftRepository.unboxGift(orderDetails)
                }
            } catch (e: Throwable) {
                AppLogger.log("business", "gift not unboxed successfully: ${e.message}")
                null
            }
            // On failure or a null id the flag stays as it was, so the order remains boxed.
            if (giftId != null) {
                orderDetails.p2pGiftIsUnboxed = true
            }
        }
    }

    /**
     * The view is replaced rather than cleared, so coroutines still running after detach call the
     * no-op view.
     */
    override fun detachView() {
        view = NoOpGiftDetailView()
    }

    private fun showGiftMessage(message: String?, contentUUID: String?) {
        if (message != null) {
            view?.showGiftMessage(message, contentUUID)
        }
    }

    /**
     * This is the same drawable that showGiftAttachment passes with each gift attachment.
     */
    override fun getAttachmentDrawable(): Int {
        return R.drawable.rounded_corners_shape
    }
}
