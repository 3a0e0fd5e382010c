/*
 * Gets the Java reflection member behind a Kotlin function through the internal callable
 * implementation of kotlin-reflect, which the suppression makes reachable; each returns null when
 * the member is of the other kind.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package o

import java.lang.reflect.Constructor
import java.lang.reflect.Method
import kotlin.reflect.KFunction
import kotlin.reflect.jvm.internal.asKCallableImpl

fun KFunction<*>.javaMethodOf(): Method? {
    val info = asKCallableImpl()

    return info?.caller?.member as? Method
}

fun <T> KFunction<T>.javaConstructorOf(): Constructor<T>? {
    val info = asKCallableImpl()

    return info?.caller?.member as? Constructor<T>
}
