package app

/** kotlin.jvm.functions.Function1 under the name the compiled callers give it. */
typealias Func1<P, R> = (P) -> R
