package o

import kotlin.reflect.KCallable as ReflectedCallable

interface FunctionFlags<out R> : ReflectedCallable<R>, Function<R> {
    fun isInfix(): Boolean
    fun isInline(): Boolean
    fun isOperator(): Boolean
    /**
     * Redeclares isSuspend from a supertype alongside the flags added here.
     */
    override val isSuspend: Boolean
    fun isExternal(): Boolean
}
