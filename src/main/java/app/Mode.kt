package app

import kotlin.reflect.jvm.internal.impl.resolve.constants.ArrayValue
import kotlin.reflect.jvm.internal.impl.resolve.constants.ConstantValue as ElementValue
import kotlin.reflect.jvm.internal.impl.types.KotlinType as TypeRef

interface Mode {
    object Default : Mode
    /**
     * The lambda handed to ArrayValue always yields type.
     */
    class TypedList(
        values: List<ElementValue<*>>,
        val type: TypeRef
    ) : ArrayValue(values, { type })
}
