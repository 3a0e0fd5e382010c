/*
 * Reports a general image processing failure, with a fixed message key and text.
 */
package ch.melrivel.walletapp.lib.commons.util.imageprocessing.exceptions

class FailedImageProcessingException : ImageProcessingException(
        key = "Commons.ImageProcessing.error.imageProcessingException",
        message = "image processing failed")
