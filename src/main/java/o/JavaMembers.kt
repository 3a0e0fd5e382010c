package o

import java.lang.reflect.Constructor
import java.lang.reflect.Method

fun CallableFunction<*>.javaMethodOf(): Method? {
    val info = reflectionInfo()

    // Null when there is no reflection info or the member is no method.
    return info?.reflectionMember()?.member() as? Method
}

fun <T> CallableFunction<T>.javaConstructorOf(): Constructor<T>? {
    val info = reflectionInfo()

    return info?.reflectionMember()?.member() as? Constructor<T>
}
