/*
 * An exception that carries a message and the underlying cause of a startup failure.
 */
package ch.melrivel.payment

internal class AppStartupException(message: String, cause: Throwable) : Exception(message, cause)
