package common

/** javax.inject's Provider under the unqualified name this package's Kotlin factories use. */
typealias Provider<T> = javax.inject.Provider<T>
