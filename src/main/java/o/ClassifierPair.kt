package o

/**
 * Type with a lower and an upper bound that renders itself in raw notation.
 */
class ClassifierPair private constructor(
    citation: SimpleTypeModel,
    inProjection: SimpleTypeModel,
    disableAssertion: Boolean
) : BoundedType(citation, inProjection), RawTypeTag {
    /**
     * Members and identity come from the lower bound, which is citation.
     */
    override val delegate: SimpleTypeModel get() = citation

    constructor(citation: SimpleTypeModel, inProjection: SimpleTypeModel) : this(citation, inProjection, false)

    /**
     * Only the public constructor runs this subtype check. Refined copies pass true to skip it.
     */
    init {
        if (!disableAssertion) {
            SubtypeChecker.DEFAULT.isSubtypeOf(citation, inProjection)
        }
    }

    override val memberScope: TypeScope
        get() {
            val classifier = typeConstructor().classifier()
            // Throws IllegalStateException if the classifier is not a class declaration, because
            // only a class declaration can supply the substituted scope.
            check(classifier is ClassDeclaration) { "Incorrect classifier: ${typeConstructor().classifier()}" }
            return classifier.scopeFor(AuthPromptSubstitution())
        }

    /**
     * Both bounds get the same nullability so they stay in step. This builds through the public
     * constructor, so the subtype check runs again.
     */
    override fun makeNullable(nullable: Boolean): ConcreteType =
        ClassifierPair(citation.withNullability(nullable), inProjection.withNullability(nullable))

    override fun refine(typeRefiner: TypeRefiner): TypeModel = refineBounds(typeRefiner)

    override fun refineUnwrapped(typeRefiner: TypeRefiner): ConcreteType = refineBounds(typeRefiner)

    override fun replaceAttributes(attributes: TypeAttributes): ConcreteType =
        ClassifierPair(citation.withAttributes(attributes), inProjection.withAttributes(attributes))

    // The refined bounds skip the subtype check
    private fun refineBounds(typeRefiner: TypeRefiner): BoundedType =
        ClassifierPair(
            typeRefiner.refineType(citation) as SimpleTypeModel,
            typeRefiner.refineType(inProjection) as SimpleTypeModel,
            true
        )

    /**
     * Debug mode shows both bounds as "raw (lower..upper)". An upper bound without type arguments
     * renders as a plain bound range.
     */
    override fun render(contoller: TypeRenderer, url: RenderOptions): String {
        val citation = contoller.renderType(citation)
        val inProjection = contoller.renderType(inProjection)
        return when {
            url.debugMode() -> "raw ($citation..$inProjection)"
            this.inProjection.arguments().isEmpty() -> contoller.renderBounds(
                citation, inProjection, typeConstructor().builtIns()
            )
            else -> {
                val citationArguments = this.citation.itemNames(contoller)
                val inProjectionArguments = this.inProjection.itemNames(contoller)
                // Every lower-bound argument gets the "(raw) " prefix. For example, "String"
                // becomes "(raw) String".
                val start = citationArguments.joinToString(", ") { "(raw) $it" }
                // An argument pair matches when the upper one is "*" or equals the lower one once
                // a leading "out " is removed. zip stops at the shorter list.
                val example = citationArguments.zip(inProjectionArguments).all { (left, right) ->
                    left == StringHelpers.removePrefix(
                        right,
                        "out "
                    ) || right == "*"
                }
                // When every pair matches, the upper bound takes the raw arguments too. Both sides
                // then often print the same and collapse into one string.
                val outPart = if (example) inProjection.wrapWithAngles(start) else inProjection
                val inPart = citation.wrapWithAngles(start)
                if (inPart == outPart) inPart else contoller.renderBounds(
                    inPart, outPart, typeConstructor().builtIns()
                )
            }
        }
    }

    private fun TypeModel.itemNames(contoller: TypeRenderer): List<String> = arguments().map {
        contoller.renderArgument(it)
    }

    companion object {

        /**
         * Replaces the text between the first '<' and the first '>' with start. For example,
         * "List<T>?" becomes "List<(raw) T>?". A string with no '<' is returned unchanged.
         */
        private fun String.wrapWithAngles(start: String) =
            if (StringHelpers.indexOf(
                    this,
                    '<',
                    0,
                    false
                ) < 0
            ) this else "${
                StringHelpers.substringBefore(
                    this, '<'
                )
            }<$start>${StringHelpers.substringAfter(this, '>')}"
    }
}
