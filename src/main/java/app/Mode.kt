/*
 * Mode has a singleton Default and TypedList, an ArrayValue of constants whose reported type is
 * fixed at construction.
 */
package app

import kotlin.reflect.jvm.internal.impl.resolve.constants.ArrayValue
import kotlin.reflect.jvm.internal.impl.resolve.constants.ConstantValue
import kotlin.reflect.jvm.internal.impl.types.KotlinType

interface Mode {
    object Default : Mode
    /**
     * The lambda handed to ArrayValue always yields type.
     */
    class TypedList(
        values: List<ConstantValue<*>>,
        val type: KotlinType
    ) : ArrayValue(values, { type })
}
