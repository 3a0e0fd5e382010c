/*
 * Describes a named type parameter with a variance and an attached value, through
 * TypeParameterInfo. Equality and hashing use only the value and the name, so two instances that
 * differ only in variance are equal. Upper bounds are created lazily: the first call stores a
 * one-element list holding the type for Any, and later calls return that stored list. toString
 * prints the variance keyword, if there is one, and then the name.
 */
package o

import java.util.Collections
import kotlin.reflect.KVariance

class TypeRef(value: Any?, typeName: String, variance: KVariance) : TypeParameterInfo {

    private var value: Any? = value
    private var typeName: String = typeName
    private var variance: KVariance = variance

    override fun name(): String {
        return typeName
    }

    override fun variance(): KVariance {
        return variance
    }

    override fun upperBounds(): List<TypeInfo> {
        var typeArguments = this.typeArguments
        if (typeArguments == null) {
            typeArguments = Collections.singletonList(TypeFactory.typeOf(Any::class.java))
            this.typeArguments = typeArguments
        }
        return typeArguments
    }

    @Volatile
    private var typeArguments: List<TypeInfo>? = null

    override fun equals(other: Any?): Boolean {
        if (other is TypeRef) {
            return value == other.value && typeName == other.typeName
        }
        return false
    }

    override fun hashCode(): Int {
        var result = value?.hashCode() ?: 0
        result = 31 * result + typeName.hashCode()
        return result
    }

    override fun toString(): String = describe(this)

    companion object {
        // Example: OUT variance with the name T gives "out T", IN gives "in T", and INVARIANT
        // falls to the else branch and gives just "T".
        fun describe(show: TypeParameterInfo): String = buildString {
            when (show.variance()) {
                KVariance.IN -> append("in ")
                KVariance.OUT -> append("out ")
                else -> {}
            }
            append(show.name())
        }
    }
}
