/*
 * Abstract factory that gives, for each exception class, a function mapping a throwable.
 */
package o

abstract class ThrowableMapper {
    abstract fun mapException(type: Class<out Throwable>): Function1<Throwable?, Throwable>
}
