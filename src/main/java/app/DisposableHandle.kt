/*
 * Single-method contract for releasing whatever a handle holds through dispose.
 */
package app

interface DisposableHandle {

    fun dispose()
}
