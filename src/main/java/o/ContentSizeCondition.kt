package o

internal class ContentSizeCondition(
    private val identifier: Identifier
) : Condition() {

    override val isActive: Boolean
        get() = Conditions.isEligible(identifier)

    // Matches only when both dimensions exceed 100; non-fixed dimensions count as unbounded.
    override fun matches(request: Request): Boolean {
        // A fixed width of 150 with a non-fixed height becomes 150 by Int.MAX_VALUE, which
        // matches. A fixed width of 100 does not match.
        val width = request.width.let { if (it is SizeSpec.Fixed) it.value else Int.MAX_VALUE }
        val height = request.height.let { if (it is SizeSpec.Fixed) it.value else Int.MAX_VALUE }
        return width > 100 && height > 100
    }
}
