/*
 * Extends KCallable with queries for a function's infix, inline, operator, suspend and external
 * modifiers.
 */
package o

import kotlin.reflect.KCallable

interface FunctionFlags<out R> : KCallable<R>, Function<R> {
    fun isInfix(): Boolean
    fun isInline(): Boolean
    fun isOperator(): Boolean
    override val isSuspend: Boolean
    fun isExternal(): Boolean
}
