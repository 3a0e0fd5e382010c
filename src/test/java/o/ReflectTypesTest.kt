/*
 * Builds types with the Kotlin reflection library's internal descriptor API over DefaultBuiltIns
 * and checks two project classes. ClassifierPair, made from a lower and an upper bound, renders as
 * a raw flexible type whose argument's brackets appear once. IntegerValueHolder keeps its value
 * and the built-ins of the module it is given.
 */
package o

import kotlin.reflect.jvm.internal.impl.builtins.DefaultBuiltIns
import kotlin.reflect.jvm.internal.impl.renderer.DescriptorRenderer
import kotlin.reflect.jvm.internal.impl.types.KotlinTypeFactory
import kotlin.reflect.jvm.internal.impl.types.TypeProjectionImpl
import kotlin.reflect.jvm.internal.impl.types.Variance
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The library's type model copies: a raw type's rendering and an integer value's type. */
@RunWith(RobolectricTestRunner::class)
class ReflectTypesTest {
    private val builtIns = DefaultBuiltIns()
    private val module = builtIns.builtInsModule

    @Test
    fun rawTypeWithGenericArgumentRendersItsBracketsOnce() {
        // The argument is Array<String>, whose own brackets must appear only once in the
        // rendering.
        val argument = builtIns.getArrayType(Variance.INVARIANT, builtIns.stringType)
        val lower = KotlinTypeFactory.simpleNotNullType(
            argument.attributes, builtIns.collection, listOf(TypeProjectionImpl(argument))
        )
        // The lower bound is Collection<Array<String>> and the upper bound is the same type made
        // nullable, which renders with the trailing !.
        val raw = ClassifierPair(lower, lower.makeNullableAsSpecified(true))
        assertEquals(
            "kotlin.collections.Collection<(raw) kotlin.Array<kotlin.String>>!",
            DescriptorRenderer.FQ_NAMES_IN_TYPES.renderType(raw)
        )
    }

    @Test
    fun integerValueTypeKeepsItsValueAndModule() {
        // Built from 42 and the built-ins module.
        val type = IntegerValueHolder(42, module)
        // Its builtIns are the very instance the module came from.
        assertSame(builtIns, type.builtIns)
        assertEquals(emptyList<Any>(), type.supertypes.toList())
        assertEquals("IntegerValueType(42)", type.toString())
    }
}
