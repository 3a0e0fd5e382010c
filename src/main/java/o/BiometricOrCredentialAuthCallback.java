/*
 * Executor adapter whose result is a Kotlin builtins PrimitiveType value.
 */
package o;

import kotlin.reflect.jvm.internal.impl.builtins.PrimitiveType;

public interface BiometricOrCredentialAuthCallback
        extends ExecutorAdapter {
    PrimitiveType getResult();

}
