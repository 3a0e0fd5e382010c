/*
 * Declares the callback contracts between the P2P attachment and order screens and their views. It
 * also holds a content-loader fragment whose interface methods are all fixed no-ops, and a task
 * that turns a pending document future into a callback on the loader's handler.
 * OrderDocumentLoadTask blocks on the future on whichever thread runs it. It then posts
 * onFileReady with the file or null, passing the tag back so the loader can tell results apart.
 */
package o

import android.net.Uri
import android.view.View
import androidx.lifecycle.LifecycleOwner
import ch.melrivel.payment.dataaccess.contacts.dto.ContactDetailsDto
import ch.melrivel.payment.ui.activities.base.contentloading.BaseContentLoaderFragment
import ch.melrivel.payment.ui.components.p2pattachment.P2PAttachment
import ch.melrivel.payment.ui.components.p2pattachment.P2PAttachmentView
import ch.melrivel.walletapp.lib.modules.orderprocessing.models.OrderDetails
import java.io.File
import java.util.concurrent.CompletableFuture
import java.util.concurrent.ExecutionException

/**
 * Holds no state; it only groups the two listener interfaces under one name.
 */
class P2PAttachmentContract {

    /**
     * Extending LifecycleOwner means every implementer also exposes a Lifecycle, so callers can
     * tie work to the implementer's lifecycle.
     */
    interface AttachmentListener : LifecycleOwner {
        // Loads the attachment without a loaded listener.
        fun loadAttachment(attachment: P2PAttachment, index: Int) {
            onAttachmentLoaded(attachment, index, null)
        }

        fun onFragmentAnnotation(contact: ContactDetailsDto)

        /**
         * attachmentLoadedListener may be null, which is what the default loadAttachment passes,
         * so implementers must handle that case.
         */
        fun onAttachmentLoaded(attachment: P2PAttachment, index: Int, attachmentLoadedListener: P2PAttachmentView.AttachmentLoadedListener?)

        fun onCleared()

        fun showMessage(message: String)

        fun onValueNotFound(message: String?)

        fun showInfoDialog(title: String, message: String, button: String)

        fun showConfirmDialog(message: String, second: String, third: String, forth: String, fifth: Runnable, sixth: Runnable)

        fun onLoaded()

        fun onRejected()

        fun showLoading()

        fun hideLoading()

        fun close()

        fun onFragmentResultWithState(second: Int)

        fun onTransactionCompleted(a: String, b: String)

        fun onRemoveReminderFromList(result: String)

        fun showErrorMessage(message: String)

        fun showTitle(title: String)

        fun showAmount(amount: String)

        fun showName(name: String)

        fun showPhoneNumber(phoneNumber: String)

        fun showStatus(status: String)
    }

    /**
     * Implementers must also provide onClick, because this interface extends View.OnClickListener.
     */
    interface OrderActionListener: View.OnClickListener {
        fun showOrderDetails(orderDetails: OrderDetails)
        fun onRetry()
        fun onRetryWith(attachmentListener: AttachmentListener)
        fun onReady()
        fun onCancel()
    }
}

/**
 * Every interface method here is final and either does nothing or returns null or false.
 * Subclasses can add behaviour but cannot change how these callbacks respond.
 */
open class ContentLoaderStubFragment : BaseContentLoaderFragment(), ContentLoaderView, UriNavigation.Listener {
    final override fun onPost(): VisibilityUpdater.Listener? {
        return null
    }

    // Only builds the log text; the URI is never handled here.
    final override fun launchUri(uri: Uri?): Boolean {
        "launchUri($uri)".toString()
        return false
    }

    final override fun title(): String? {
        return null
    }

    final override fun showItems(items: MutableList<ContentItem>) {
    }

    final override fun bindName(name: String) {}

    final override fun unbind() {
    }

    final override fun cancel(reason: String) {
    }

    final override fun onNavigateToIndices(indices: List<Int?>) {
    }

    final override fun cancelWithDetails(reason: String, details: String) {
    }

    final override fun setReady(x: String, flag: Boolean) {
    }

    final override fun onCancel(a: String, b: String, c: String, d: String) {
    }

    final override fun onMessageSent() {

    }

    /**
     * Always false, so callers see this fragment as having no content.
     */
    final override fun hasContent() = false

    final override fun onValidated() {}

    final override fun onNavigateWithArgs(target: String, args: String) {
    }

    final override fun onNavigateTo(target: String) {
    }

    final override fun onNavigate() {
    }

    final override fun onLoadStarted() {}

    final override fun showContent(content: String) {}

    final override fun onNavigateToIndex(index: Int) {

    }

    final override fun onModeChanged(flag: Boolean, mode: DisplayMode) {

    }

    final override fun resetContent(reason: String) {
    }

    final override fun resetContentDefault() {}

    final override fun hideContent() {}

    final override fun onReadyFor(target: String) {
    }

    final override fun refresh(tag: String) {}

    final override fun onReady() {
    }

    final override fun onReadyWith(target: String, value: String) {}

    final override fun refreshValue(tag: String, value: String) {}

    final override fun clearContent() {}
}

class OrderDocumentLoadTask(private val loader: DocumentLoader,
                 private val future: CompletableFuture<File?>,
                 private val tag: String?) : Runnable {

    /**
     * Blocks the executing thread until the future finishes. It then posts exactly one onFileReady
     * to the loader's handler, whether get returns a result, throws ExecutionException or is
     * interrupted.
     */
    override fun run() {
        try {
            val file = future.get() as File?
            loader.handler.post { loader.onFileReady(file, tag) }
        } catch (e: ExecutionException) {
            // On failure onFileReady is called with a null file for this tag.
            Logger.error(
                    "business",
                    "Loading of Tenor GIF order document failed")
            loader.handler.post { loader.onFileReady(null, tag) }
        } catch (e: InterruptedException) {
            // Restores the interrupt flag that get cleared, so code further up this thread can
            // still see the interruption.
            Thread.currentThread().interrupt()
            Logger.error(
                    "business",
                    "Loading of Tenor GIF order document failed")
            loader.handler.post { loader.onFileReady(null, tag) }
        } finally {
            // Cancelling a future that has already completed has no effect. Only after an
            // interrupted wait can the future still be pending, and in that case it is completed
            // as cancelled.
            future.cancel(true)
        }
    }
}
