/*
 * Turns a picked attachment URI into a processed attachment and reports the result to the
 * presenter's attachment listener. invoke picks an image or file processing task over the
 * presenter's attachment processor and suspends on presenter.processAttachment. It then builds a
 * Tenor or URI attachment on success, or maps the error to a string resource on failure.
 */
package o

import android.net.Uri
import ch.bcv.melrivel.R
import ch.melrivel.payment.ui.components.p2pattachment.AttachmentSource
import ch.melrivel.payment.ui.components.p2pattachment.P2PAttachment
import ch.melrivel.payment.ui.components.p2pattachment.P2PAttachmentType
import ch.melrivel.walletapp.lib.commons.util.imageprocessing.exceptions.ImageTooBigImageProcessingException

class P2PAttachmentContinuation(
    private val type: P2PAttachmentType,
    private val tenorId: String?,
    private val presenter: P2PPresenter<*>,
    private val uri: Uri,
    private val source: AttachmentSource
) {
    suspend operator fun invoke() {
        val stream = presenter.attachmentProcessor
        // Images and Tenor GIFs share one processing task, every other attachment uses the other one
        val attachment = if (type == P2PAttachmentType.IMAGE_TYPE || tenorId?.isNotEmpty() == true) {
            ImageProcessingTask(stream, uri)
        } else {
            FileProcessingTask(stream, uri)
        }

        val processingState = presenter.processAttachment(attachment)

        // Data is checked before error, and an outcome with neither reaches the listener with
        // nothing.
        when {
            processingState.outcome.hasData -> {
                // This is the same null-or-empty test as above, so a non-empty Tenor id always
                // gives a TenorAttachment, which keeps neither type nor source.
                val processedAttachment = if (tenorId.isNullOrEmpty()) {
                    P2PAttachment.UriAttachment(
                        uri,
                        processingState.outcome.result,
                        type,
                        source
                    )
                } else {
                    P2PAttachment.TenorAttachment(
                        uri,
                        tenorId,
                        processingState.outcome.result
                    )
                }
                // With no listener set, the ready attachment is dropped.
                presenter.attachmentListener?.onAttachmentReady(processedAttachment)
            }
            processingState.outcome.hasError -> {
                Logger.log("P2PPresenter", "failed to process attachment")
                // Only ImageTooBigImageProcessingException gets the too-big text, and any other
                // error, null included, gets the generic failure text.
                val errorRes = when (processingState.outcome.error) {
                    is ImageTooBigImageProcessingException -> R.string.pkapp_p2pAttachmentError_text_fileTooBig
                    else -> R.string.pkapp_p2pAttachmentError_text_failure
                }
                presenter.attachmentListener?.onAttachmentFailed(errorRes)
            }
        }
    }
}
