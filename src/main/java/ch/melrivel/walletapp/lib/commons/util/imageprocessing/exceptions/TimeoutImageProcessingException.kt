package ch.melrivel.walletapp.lib.commons.util.imageprocessing.exceptions

/**
 * The image was not processed in time (ImageProcessor gives a GIF ten seconds).
 */
class TimeoutImageProcessingException : ImageProcessingException(
        key = "Commons.ImageProcessing.error.timeoutException",
        message = "image processing timed out")
