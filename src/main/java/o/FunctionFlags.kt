package o

interface FunctionFlags<out R> : ReflectedCallable<R>, TypedFunction<R> {
    fun isInfix(): Boolean
    fun isInline(): Boolean
    fun isOperator(): Boolean
    /**
     * Redeclares isSuspend from a supertype alongside the flags added here.
     */
    override fun isSuspend(): Boolean
    fun isExternal(): Boolean
}
