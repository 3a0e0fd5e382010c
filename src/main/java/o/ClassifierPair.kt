/*
 * A flexible Kotlin type, marked raw, whose lower and upper bounds are simple types. Its member
 * scope comes from the class descriptor through raw substitution. Operations that build a new type
 * (nullability, attributes, refinement) rebuild both bounds and wrap them in a new instance.
 * Rendering prints both bounds with each lower-bound type argument tagged "(raw)", and collapses
 * to one text when the two renderings match.
 */
package o

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.load.java.lazy.types.RawSubstitution
import kotlin.reflect.jvm.internal.impl.renderer.DescriptorRenderer
import kotlin.reflect.jvm.internal.impl.renderer.DescriptorRendererOptions
import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope
import kotlin.reflect.jvm.internal.impl.types.FlexibleType
import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.reflect.jvm.internal.impl.types.RawType
import kotlin.reflect.jvm.internal.impl.types.SimpleType
import kotlin.reflect.jvm.internal.impl.types.TypeAttributes
import kotlin.reflect.jvm.internal.impl.types.checker.KotlinTypeChecker
import kotlin.reflect.jvm.internal.impl.types.checker.KotlinTypeRefiner

/**
 * Type with a lower and an upper bound that renders itself in raw notation.
 */
class ClassifierPair private constructor(
    citation: SimpleType,
    inProjection: SimpleType,
    disableAssertion: Boolean
) : FlexibleType(citation, inProjection), RawType {
    /**
     * The delegate is the lower bound, so anything that reads the delegate sees the lower bound,
     * not the upper.
     */
    override fun getDelegate(): SimpleType = lowerBound

    constructor(citation: SimpleType, inProjection: SimpleType) : this(citation, inProjection, false)

    init {
        if (!disableAssertion) {
            KotlinTypeChecker.DEFAULT.isSubtypeOf(citation, inProjection)
        }
    }

    override fun getMemberScope(): MemberScope {
        // The classifier comes from the type constructor. Anything that is not a ClassDescriptor
        // fails the check below with an IllegalStateException that names it.
        val classifier = constructor.declarationDescriptor
        check(classifier is ClassDescriptor) { "Incorrect classifier: ${constructor.declarationDescriptor}" }
        return classifier.getMemberScope(RawSubstitution(null))
    }

    /**
     * Both bounds get the same nullability, and the public constructor runs the init block again
     * on the result.
     */
    override fun makeNullableAsSpecified(nullable: Boolean): ClassifierPair =
        ClassifierPair(lowerBound.makeNullableAsSpecified(nullable), upperBound.makeNullableAsSpecified(nullable))

    override fun refine(typeRefiner: KotlinTypeRefiner): FlexibleType = refineBounds(typeRefiner)

    /**
     * The attributes replace those on both bounds, so the two bounds stay consistent.
     */
    override fun replaceAttributes(attributes: TypeAttributes): ClassifierPair =
        ClassifierPair(lowerBound.replaceAttributes(attributes), upperBound.replaceAttributes(attributes))

    // The refined bounds skip the subtype check
    private fun refineBounds(typeRefiner: KotlinTypeRefiner): FlexibleType =
        ClassifierPair(
            typeRefiner.refineType(lowerBound) as SimpleType,
            typeRefiner.refineType(upperBound) as SimpleType,
            true
        )

    /**
     * The first matching branch wins. Debug mode shows both bounds verbatim in "raw
     * (lower..upper)" form. An upper bound with no type arguments goes straight to the renderer's
     * flexible form. Only generic types take the rewriting path.
     */
    override fun render(contoller: DescriptorRenderer, url: DescriptorRendererOptions): String {
        val citation = contoller.renderType(lowerBound)
        val inProjection = contoller.renderType(upperBound)
        return when {
            url.debugMode -> "raw ($citation..$inProjection)"
            upperBound.arguments.isEmpty() -> contoller.renderFlexibleType(
                citation, inProjection, constructor.builtIns
            )
            else -> {
                val citationArguments = lowerBound.itemNames(contoller)
                val inProjectionArguments = upperBound.itemNames(contoller)
                // Every lower-bound argument is tagged, for example "T, R" becomes "(raw) T, (raw)
                // R".
                val start = citationArguments.joinToString(", ") { "(raw) $it" }
                // The bounds agree when each upper argument equals the lower one after dropping
                // "out ", or is "*". For example, "T" against "out T" matches. zip stops at the
                // shorter list.
                val example = citationArguments.zip(inProjectionArguments).all { (left, right) ->
                    left == right.removePrefix(
                        "out "
                    ) || right == "*"
                }
                // The upper text gets the raw arguments only when the check above passed.
                // Otherwise it keeps its own rendering.
                val outPart = if (example) inProjection.wrapWithAngles(start) else inProjection
                val inPart = citation.wrapWithAngles(start)
                // If both sides become the same text, for example "List<(raw) T>", one copy is
                // returned instead of a flexible pair.
                if (inPart == outPart) inPart else contoller.renderFlexibleType(
                    inPart, outPart, constructor.builtIns
                )
            }
        }
    }

    /**
     * Each type argument is rendered as a projection, so the text keeps any variance prefix and
     * star projections.
     */
    private fun KotlinType.itemNames(contoller: DescriptorRenderer): List<String> = arguments.map {
        contoller.renderTypeProjection(it)
    }

    companion object {

        /**
         * Replaces the text between the first '<' and the last '>' with start. For example,
         * "List<T>?" becomes "List<(raw) T>?". A string with no '<' is returned unchanged.
         */
        private fun String.wrapWithAngles(start: String) =
            if (indexOf(
                    '<',
                    0,
                    false
                ) < 0
            ) this else "${
                substringBefore(
                    '<'
                )
            }<$start>${substringAfterLast('>')}"
    }
}
