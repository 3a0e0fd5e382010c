/*
 * Kinds of attachment content: still image, GIF or Lottie animation.
 */
package ch.melrivel.payment.ui.components.p2pattachment

enum class P2PAttachmentType {
    IMAGE_TYPE,
    GIF_TYPE,
    LOTTIE_TYPE,
}
