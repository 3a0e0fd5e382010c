/*
 * Stateless singleton implementing dispatchGenericMotionEvent, with no members.
 */
package o

object WindowCallbackWrapper : dispatchGenericMotionEvent
