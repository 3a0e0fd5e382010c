package o;

import kotlin.reflect.jvm.internal.impl.types.KotlinType;

/**
 * An implementation supplies one KotlinType through getRequestMethod.
 */
public interface RequestMethodProvider
{
    KotlinType getRequestMethod();
}
