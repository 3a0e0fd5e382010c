/*
 * A Check on a function descriptor's return type. Each object compares the return type with one
 * built-in type taken from the function's own built-ins. invoke returns null when the check
 * passes. Otherwise it returns the shared "must return X" description.
 */
package o

import kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns
import kotlin.reflect.jvm.internal.impl.descriptors.FunctionDescriptor
import kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.DescriptorUtilsKt
import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.reflect.jvm.internal.impl.util.Check

/**
 * Describes what must be the return type.
 */
sealed class ResultValidator(
    type: String,
    private val validator: (KotlinBuiltIns) -> KotlinType
) : Check {

    private val description = "must return $type"

    override fun getDescription() = description

    object UnitValidator : ResultValidator("Unit", {
        it.unitType
    })

    object BooleanValidator : ResultValidator("Boolean", {
        it.booleanType
    })

    object IntValidator : ResultValidator("Int", {
        it.intType
    })

    /**
     * A null result means the check passed. A failure returns the same text as getDescription.
     */
    override fun invoke(help: FunctionDescriptor): String? = if (check(help)) null else description

    /**
     * Type equality is exact, so a nullable Unit? does not match unitType.
     */
    override fun check(help: FunctionDescriptor): Boolean = help.returnType ==
            validator(DescriptorUtilsKt.getBuiltIns(help))
}
