/*
 * Runs the current delegate's extraCallback, then clears the delegate from the manager.
 */
package o

internal suspend fun ViewRequestManager.disposeRequest() {
    requestDelegate?.extraCallback()
    requestDelegate = null
}
