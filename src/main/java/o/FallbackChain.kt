/*
 * Resolves an AnnotationInfo for a FileSaveTask in two steps. It first maps the fragment's
 * matching source through a memoized mapper, then falls back to AnnotationMapper.findMapped with
 * the task. Iteration reuses the same mapper over all fragment items and adds the standard mapped
 * entry.
 */
package o

class FallbackChain @JvmOverloads constructor(
    private val context: ResolverContext,
    private val fragment: GetFragment,
    private val flag: Boolean = false,
) : ChainedResolver {
    /**
     * Memoized through the context's storage, so resolve and iterator share one mapping function;
     * flag is passed unchanged to every mapping.
     */
    private val fallback = context.components.storage.memoize { source ->
        AnnotationMapper.mapOrResolve(
            source,
            context,
            flag,
        )
    }

    /**
     * This runs the whole resolve, including the fallback lookup, and discards the result.
     */
    override fun canResolve(task: FileSaveTask): Boolean {
        return resolve(task) != null
    }

    override fun resolve(task: FileSaveTask): AnnotationInfo? {
        val source = fragment.find(task)
        if (source != null) {
            val info = fallback.invoke(source)
            if (info != null) {
                return info
            }
        }
        return AnnotationMapper.findMapped(task, fragment, context)
    }

    // Resolved entries of the owner followed by the mapped standard entry, skipping nulls.
    override fun iterator(): Iterator<AnnotationInfo> {
        return (
            fragment.items()
                .asSequence()
                .map(fallback) +
                AnnotationMapper.findMapped(
                    AnnotationKeys.standard.mappedKey,
                    fragment,
                    context,
                )
            )
            .filterNotNull()
            .iterator()
    }

    /**
     * This counts as empty only when there are no items and the fragment is also not valid, so a
     * valid fragment with no items is non-empty.
     */
    override fun isEmpty(): Boolean = fragment.items().isEmpty() && !fragment.isValid()
}
