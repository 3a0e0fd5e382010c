package o

/** A call that hands back its result of type [R] (a P2P module call's, an account call's, a saved number's). */
fun interface Callback<R> {
    operator fun invoke(): R
}
