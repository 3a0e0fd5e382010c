/*
 * File-private NotCompleted singleton whose toString returns Active.
 */
package o

private object Active : NotCompleted {
	override fun toString(): String = "Active"
}
