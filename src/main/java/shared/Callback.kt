package shared

/** Kotlin's function types under the names the MELRIVEL ID's address page lambdas implement. */
interface Callback3<in P1, in P2, in P3, out R> : (P1, P2, P3) -> R
