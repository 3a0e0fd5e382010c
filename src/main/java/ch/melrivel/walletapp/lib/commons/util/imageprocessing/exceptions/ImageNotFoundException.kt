/*
 * Reports that an image was not found, with a fixed key and text.
 */
package ch.melrivel.walletapp.lib.commons.util.imageprocessing.exceptions

class ImageNotFoundException : ImageProcessingException(
        key = "Commons.ImageProcessing.error.imageNotFoundException",
        message = "image not found")
