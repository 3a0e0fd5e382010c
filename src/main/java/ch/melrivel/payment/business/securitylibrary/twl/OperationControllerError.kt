/*
 * Module error that records the operation type and starting origin it arose from, next to the key
 * and message passed to ModuleError. Both fields may be null.
 */
package ch.melrivel.payment.business.securitylibrary.twl

import ch.melrivel.scheme.sdk.model.StartingOrigin
import ch.melrivel.walletapp.lib.commons.errors.ModuleError
import ch.melrivel.walletapp.lib.modules.operationcontrol.enums.OperationType

class OperationControllerError: ModuleError {

    /**
     * Each constructor assigns both vals, which Kotlin requires because they have no initializers.
     */
    val operationType: OperationType?
    val startingOrigin: StartingOrigin?

    constructor(
        operationType: OperationType?,
        startingOrigin: StartingOrigin?,
        key: String,
        message: String?
    ) : super(key, message) {
        this.operationType = operationType
        this.startingOrigin = startingOrigin
    }

    /**
     * Same as the first constructor, but also forwards a cause to ModuleError.
     */
    constructor(
        operationType: OperationType?,
        startingOrigin: StartingOrigin?,
        key: String,
        message: String?,
        cause: Throwable?
    ) : super(key, message, cause) {
        this.operationType = operationType
        this.startingOrigin = startingOrigin
    }

    /**
     * Prints only the two added fields. Key, message and cause do not appear.
     */
    override fun toString(): String {
        return "OperationControllerError(operationType=$operationType, startingOrigin=$startingOrigin)"
    }

    companion object
}
