/*
 * Joins TypedHandler for a non-null type T and BasicHandler into one interface.
 */
package app

interface CombinedHandler<T : Any> : TypedHandler<T>, BasicHandler
