/*
 * Receives a document's raw bytes with their content type, or a module error instead.
 */
package o

import ch.melrivel.scheme.sdk.model.DocContentType
import ch.melrivel.walletapp.lib.commons.errors.ModuleError

interface DocumentListener {
    fun onDocument(content: ByteArray, contentType: DocContentType)

    fun onDocumentError(moduleError: ModuleError)
}
