package o

import kotlin.reflect.jvm.internal.impl.builtins.StandardNames
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.AnnotationDescriptor as AnnotationInfo
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations as ChainedResolver
import kotlin.reflect.jvm.internal.impl.load.java.components.JavaAnnotationMapper
import kotlin.reflect.jvm.internal.impl.load.java.lazy.LazyJavaResolverContext as ResolverContext
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaAnnotation
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaAnnotationOwner as GetFragment
import kotlin.reflect.jvm.internal.impl.name.FqName as FileSaveTask

class FallbackChain @JvmOverloads constructor(
    private val context: ResolverContext,
    private val fragment: GetFragment,
    private val flag: Boolean = false,
) : ChainedResolver {
    /**
     * The mapping is memoized per source through storage, so repeated lookups of the same source
     * reuse the first mapOrResolveJavaAnnotation result.
     */
    private val fallback = context.components.storageManager.createMemoizedFunctionWithNullableValues { source: JavaAnnotation ->
        JavaAnnotationMapper.INSTANCE.mapOrResolveJavaAnnotation(
            source,
            context,
            flag,
        )
    }

    /**
     * This runs a full resolve, so it costs the same as resolving and any result is thrown away.
     */
    override fun hasAnnotation(task: FileSaveTask): Boolean {
        return findAnnotation(task) != null
    }

    override fun findAnnotation(task: FileSaveTask): AnnotationInfo? {
        val source = fragment.findAnnotation(task)
        if (source != null) {
            // A null from the mapping does not end the lookup and falls through to the standard
            // mapped entry below.
            val info = fallback.invoke(source)
            if (info != null) {
                return info
            }
        }
        return JavaAnnotationMapper.INSTANCE.findMappedJavaAnnotation(task, fragment, context)
    }

    // Resolved entries of the owner followed by the mapped standard entry, skipping nulls.
    override fun iterator(): Iterator<AnnotationInfo> {
        return (
            fragment.annotations
                .asSequence()
                .map(fallback) +
                JavaAnnotationMapper.INSTANCE.findMappedJavaAnnotation(
                    StandardNames.FqNames.deprecated,
                    fragment,
                    context,
                )
            )
            .filterNotNull()
            .iterator()
    }

    /**
     * Empty needs both no annotations and an owner not deprecated in its Javadoc.
     */
    override fun isEmpty(): Boolean = fragment.annotations.isEmpty() && !fragment.isDeprecatedInJavaDoc
}
