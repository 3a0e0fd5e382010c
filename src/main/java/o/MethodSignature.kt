/*
 * Builds the name, then the parenthesized parameter descriptors joined without separators, then
 * the return type descriptor.
 */
package o

import java.lang.reflect.Method

internal fun Method.methodSignature(): String {
    val parameterString = parameterTypes.joinToString(prefix = "(", postfix = ")", separator = "") { it.jvmDescriptor() }
    return name + parameterString + returnType.jvmDescriptor()
}
