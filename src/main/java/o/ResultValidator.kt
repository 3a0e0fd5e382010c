package o

/**
 * Describes what must be the return type.
 */
sealed class ResultValidator(
    type: String,
    private val validator: (BuiltInTypes) -> TypeModel
) : DeclarationCheck {

    override val description = "must return $type"

    object UnitValidator : ResultValidator("Unit", {
        val unitType = it.builtInClass("Unit").defaultType()
        /**
         * A missing Unit type is reported, yet the lambda still returns it.
         */
        if (unitType == null) {
            BuiltInTypes.reportNull(64)
        }
        unitType
    })

    object BooleanValidator : ResultValidator("Boolean", {
        it.booleanType()
    })

    object IntValidator : ResultValidator("Int", {
        it.intType()
    })

    /**
     * null means the declaration satisfies the check. Otherwise the message is returned.
     */
    override fun validate(help: FunctionDeclaration): String? = if (isSatisfied(help)) null else description

    /**
     * Exact equality with the type taken from the declaration's own built-ins.
     */
    override fun isSatisfied(help: FunctionDeclaration): Boolean = help.returnType() ==
            validator(BuiltInsLookup.builtInsOf(help))
}
