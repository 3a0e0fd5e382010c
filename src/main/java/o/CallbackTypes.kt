package o

/** kotlin.jvm.functions.Function0 and Function1 under the names the compiled callers give them. */
typealias Callback0<R> = () -> R

typealias Callback1<P, R> = (P) -> R
