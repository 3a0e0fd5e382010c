/*
 * Abstract base that hands a message key and text to ModuleError for the image errors here.
 */
package ch.melrivel.walletapp.lib.commons.util.imageprocessing.exceptions

import ch.melrivel.walletapp.lib.commons.errors.ModuleError

abstract class ImageProcessingException(key: String, message: String) : ModuleError(key, message)
