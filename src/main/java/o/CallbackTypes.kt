package o

/** kotlin.jvm.functions.Function1 under the name the compiled callers give it. */
typealias Callback1<P, R> = (P) -> R
