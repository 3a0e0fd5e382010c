package app

/** kotlin.jvm.functions.Function0 and Function1 under the names the compiled callers give them. */
typealias Func0<R> = () -> R

typealias Func1<P, R> = (P) -> R
