/*
 * Pairs each attachment source with a fixed camel-case string in value, for use as a parameter
 * value.
 */
package ch.melrivel.payment.business.google.firebase.analytics.enums

enum class AttachmentSourceParam(val value: String) {
    IMAGE_PHOTO_LIBRARY("imagePhotoLibrary"),
    GIF_PHOTO_LIBRARY("gifPhotoLibrary"),
    GIF_KEYBOARD("gifKeyboard"),
    GIF_TENOR("gifTenor"),
    CAMERA("camera"),
    GIFT("gift"),
    NONE("none");
}
