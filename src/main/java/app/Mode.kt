package app

import kotlin.reflect.jvm.internal.impl.resolve.constants.ArrayValue as FilteredList
import kotlin.reflect.jvm.internal.impl.resolve.constants.ConstantValue as ElementValue
import kotlin.reflect.jvm.internal.impl.types.KotlinType as TypeRef

interface Mode {
    object Default : Mode
    /**
     * The lambda handed to FilteredList always yields type.
     */
    class TypedList(
        values: List<ElementValue<*>>,
        val type: TypeRef
    ) : FilteredList(values, { type })
}
