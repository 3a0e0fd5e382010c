package o

import java.lang.reflect.Modifier
import java.lang.reflect.Type
import kotlin.jvm.javaObjectType
import kotlin.reflect.KClass
import kotlin.reflect.KType
import kotlin.reflect.KTypeParameter
import kotlin.reflect.KTypeProjection
import kotlin.reflect.KVariance

/**
 * Returns the [java.lang.reflect.Type] equivalent to this [KType], using wrapper classes for primitive classifiers.
 *
 * The result is a [Class] if this type has no type arguments, and a type variable
 * if this type's classifier is a type parameter.
 */
public val KType.javaType: Type get() = rawJavaType(true)

/**
 * Returns the Java type already held by a [JavaTypeHolder], otherwise computes it without forcing wrapper classes.
 */
public fun KType.javaTypeOrDefault(): Type {
    // A holder may carry no Java type; that case falls back to computing it without wrapper
    // classes.
    return if (this is JavaTypeHolder) {
        javaType ?: rawJavaType(false)
    } else {
        rawJavaType(false)
    }
}

private fun KType.rawJavaType(forceWrapper: Boolean): Type {
    val classifier = classifier
    return when {
        classifier is KTypeParameter -> TypeVariableImpl(classifier)
        classifier !is KClass<*> -> throw UnsupportedOperationException("Unsupported type classifier: $this")
        else -> {
            // With forceWrapper, kotlin.Int resolves to java.lang.Integer instead of int.
            val clazz = if (forceWrapper) classifier.javaObjectType else (classifier as KClassImpl<*>).jClass

            when {
                arguments.isEmpty() ->
                    clazz

                clazz.isArray -> {
                    when {
                        clazz.componentType.isPrimitive -> clazz
                        else ->
                            arguments.singleOrNull()
                                ?.run {
                                    val variance = variance
                                    // Star and contravariant projections erase to the array class itself
                                    when (variance) {
                                        null, KVariance.IN -> clazz
                                        KVariance.INVARIANT, KVariance.OUT ->
                                            type!!.rawJavaType(false).let {
                                                // Array<String> stays String[]; only a generic
                                                // element such as List<String> needs a
                                                // GenericArrayType.
                                                if (it is Class<*>) clazz else GenericArrayTypeImpl(it)
                                            }
                                    }
                                }
                                ?: throw IllegalArgumentException("kotlin.Array must have exactly one type argument: $this")
                    }
                }

                else -> javaTypeWithArguments(clazz, arguments)
            }
        }
    }
}

private fun javaTypeWithArguments(
    clazz: Class<*>,
    arguments: List<KTypeProjection>
): Type {
    // A class with no declaring class gets no owner type.
    val declaringClass = clazz.declaringClass ?: return ParameterizedTypeImpl(
        clazz,
        null,
        arguments.map(KTypeProjection::toJavaType)
    )

    // A static nested class takes no arguments from its owner, so its owner stays the raw class.
    if (Modifier.isStatic(clazz.modifiers)) return ParameterizedTypeImpl(
        clazz,
        declaringClass,
        arguments.map(KTypeProjection::toJavaType)
    )

    // Arguments of an inner class come first, the remaining ones belong to its owner
    val ownArgumentsSize = clazz.typeParameters.size
    // For Outer<A>.Inner<B> the arguments arrive as [B, A]; Inner keeps [B] and Outer receives
    // [A].
    val ownerType = javaTypeWithArguments(declaringClass, arguments.subList(ownArgumentsSize, arguments.size))
    return ParameterizedTypeImpl(
        clazz,
        ownerType,
        arguments.subList(0, ownArgumentsSize).map(KTypeProjection::toJavaType)
    )
}

/**
 * Maps *, in T and out T to ?, ? super T and ? extends T; argument types use wrapper classes, so
 * List<Int> gives List<Integer>.
 */
private fun KTypeProjection.toJavaType(): Type {
    return when (variance) {
        null -> WildcardTypeImpl.starProjectionType()
        KVariance.IN -> WildcardTypeImpl(upperBound = null, lowerBound = type!!.javaType)
        KVariance.INVARIANT -> type!!.javaType
        KVariance.OUT -> WildcardTypeImpl(upperBound = type!!.javaType, lowerBound = null)
    }
}

public fun typeName(type: Type) = when {
    type is Class<*> ->
        if (type.isArray) {
            // For String[][] the chain is String[][], String[], String, giving
            // "java.lang.String[][]".
            generateSequence(type) { (it as? Class<*>)?.componentType }
                .toList()
                .let { "${(it.last() as Class<*>).name}${"[]".repeat(it.size - 1)}" }
        } else {
            type.name
        }
    else -> type.toString()
}
