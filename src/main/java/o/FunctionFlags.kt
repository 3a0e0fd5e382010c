package o

import kotlin.Function as TypedFunction
import kotlin.reflect.KCallable as ReflectedCallable

interface FunctionFlags<out R> : ReflectedCallable<R>, TypedFunction<R> {
    fun isInfix(): Boolean
    fun isInline(): Boolean
    fun isOperator(): Boolean
    /**
     * Redeclares isSuspend from a supertype alongside the flags added here.
     */
    override val isSuspend: Boolean
    fun isExternal(): Boolean
}
