/*
 * Models an attachment through subclasses that hold content as raw bytes, a Uri, a Tenor Uri with
 * its id, or a gift's content id and JSON. The Tenor and gift subclasses fix their own type and
 * source, while the others take both from the caller.
 */
package ch.melrivel.payment.ui.components.p2pattachment

import android.net.Uri
import o.ProcessedImage as ImageFilter

sealed class P2PAttachment(val processedImage: ImageFilter?, val attachmentType: P2PAttachmentType, val attachmentSource: AttachmentSource) {

    class ByteAttachment(
        val content: ByteArray,
        processedImage: ImageFilter?,
        attachmentType: P2PAttachmentType,
        attachmentSource: AttachmentSource,
    ) : P2PAttachment(processedImage, attachmentType, attachmentSource)

    class UriAttachment(
        val uri: Uri,
        processedImage: ImageFilter?,
        attachmentType: P2PAttachmentType,
        attachmentSource: AttachmentSource,
    ) : P2PAttachment(processedImage, attachmentType, attachmentSource)

    class TenorAttachment(
        val uri: Uri,
        val tenorId: String,
        processedImage: ImageFilter?,
    ) : P2PAttachment(processedImage, P2PAttachmentType.GIF_TYPE, AttachmentSource.TENOR)

    /**
     * Always a Lottie attachment from gift wrapping, with no processed image.
     */
    class GiftAttachment(
        val contentId: String,
        val jsonString: String,
    ) : P2PAttachment(null, P2PAttachmentType.LOTTIE_TYPE, AttachmentSource.GIFT_WRAPPING)
}
