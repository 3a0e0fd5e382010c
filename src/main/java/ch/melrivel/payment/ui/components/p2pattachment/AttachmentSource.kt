/*
 * Lists where an attachment came from, with NONE as its own value.
 */
package ch.melrivel.payment.ui.components.p2pattachment

enum class AttachmentSource {
    PHOTO_LIBRARY,
    KEYBOARD,
    TENOR,
    CAMERA,
    GIFT_WRAPPING,
    BACKEND,
    NONE,
}
