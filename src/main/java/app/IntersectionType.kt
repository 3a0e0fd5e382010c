/*
 * Models an intersection of TypeRefs, with an optional extra ref. Equality and hashing depend only
 * on methodSet. applyOption rebuilds the instance with an option applied to each member, and
 * createType wraps it in a type whose member scope covers all members.
 */
package app

class IntersectionType private constructor(
    val methodSet: LinkedHashSet<TypeRef>,
    var extraMethod: TypeRef? = null
) : OptionSet, ConfigSource {
    /**
     * Computed once at construction; extraMethod takes no part, so instances differing only in
     * extraMethod are equal.
     */
    private val hashValue = methodSet.hashCode()

    override fun items(): List<TypeParameterRef> = emptyList()

    /**
     * Sorting by rendered text makes output independent of insertion order: members rendering as
     * "B" and "A" give "{A & B}".
     */
    fun describe(transform: (TypeRef) -> Any): String {
        return methodSet
            .sortedWith { a, b ->
                transform(a).toString().compareTo(transform(b).toString())
            }
            .joinToString(" & ", "{", "}") {
                transform(it).toString()
            }
    }

    override fun declaration(): DeclarationRef? = null

    override val universe: TypeUniverse
        get() = methodSet.iterator().next().optionSet().universe

    fun createType(): TypeInstance {
        return TypeFactory.createWithMemberScope(
            TypeAttributeSet.empty(),
            this,
            emptyList(),
            false,
            IntersectionScope.create("member scope for intersection type", methodSet)
        ) { applyOption(it).createType() }
    }

    override fun withOption(option: RequestOption): OptionSet = applyOption(option)

    override fun isSimple(): Boolean = false

    override fun getRequestMethods(): Collection<TypeRef> = methodSet

    override fun toString() = describe { it.toString() }

    override fun equals(other: Any?) = when {
        this === other -> true
        other !is IntersectionType -> false
        else -> methodSet == other.methodSet
    }

    override fun hashCode() = hashValue

    /**
     * An empty methodSet returns this unchanged. Members that become equal after the option
     * collapse in the new LinkedHashSet, so two members can yield a one-member result.
     */
    fun applyOption(option: RequestOption): IntersectionType {
        return methodSet.map {
            it.withOption(option)
        }.takeIf {
            it.isNotEmpty()
        }?.let {
            val refinedExtra = extraMethod?.withOption(option)
            IntersectionType(
                LinkedHashSet(it),
                refinedExtra
            )
        } ?: this
    }

    constructor(apps: Collection<TypeRef>) : this(methodSet = LinkedHashSet(apps)) {
        // result unused
        apps.isEmpty()
    }

    constructor(apps: Collection<TypeRef>, p: TypeRef?) : this(
        methodSet = LinkedHashSet(apps),
        extraMethod = p
    )
}
