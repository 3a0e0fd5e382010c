/*
 * Calls execute on each item in turn, in iteration order.
 */
package o

suspend fun runAll(items: Collection<RepeatingAction>) {
    items.forEach { it.execute() }
}
