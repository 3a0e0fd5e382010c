/*
 * Reports an image that is too big, putting the given size and the fixed maximum 1048576 into the
 * message.
 */
package ch.melrivel.walletapp.lib.commons.util.imageprocessing.exceptions

class ImageTooBigImageProcessingException(size: Long) : ImageProcessingException(
        key = "Commons.ImageProcessing.error.sizeTooBigException",
        message = "image size too big, size: $size | max: ${1048576L}")
