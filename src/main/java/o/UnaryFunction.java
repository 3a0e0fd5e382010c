package o;

import kotlin.jvm.functions.Function1;

/**
 * Kotlin's one-argument function type under the name the tree uses (HomeLinkHandler,
 * FragmentAnnotationLookup ...).
 */
public interface UnaryFunction<P, R> extends Function1<P, R> {
}
