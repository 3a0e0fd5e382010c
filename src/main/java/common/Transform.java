package common;

/**
 * Kotlin's Function1 under the name the resolvers take their filters by.
 */
public interface Transform<P, R> extends kotlin.jvm.functions.Function1<P, R> {
}
