package o

/** What the screens' event lambdas (P2PResultEvents ...) return: nothing, Kotlin's Unit. */
typealias UriResult = Unit
