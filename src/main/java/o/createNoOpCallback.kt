package o

/**
 * kotlinx's Flow under the name the tree's flow code uses (TransactionsRepository's streams, the
 * buffered-channel and capture operators).
 */
typealias createNoOpCallback<T> = kotlinx.coroutines.flow.Flow<T>
