/*
 * Computes the JVM erasure of a reflected Kotlin type. A class classifier is returned as is, and a
 * type parameter is reduced to a class derived from its upper bounds. A type without a classifier,
 * or any other classifier kind, raises KotlinReflectionInternalError.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app

import kotlin.reflect.KClass
import kotlin.reflect.KClassifier
import kotlin.reflect.KType
import kotlin.reflect.KTypeParameter
import kotlin.reflect.jvm.internal.KTypeImpl
import kotlin.reflect.jvm.internal.KotlinReflectionInternalError
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ClassKind

object JvmErasure {
    @JvmStatic
    fun ofType(handler: KType): KClass<*> =
        handler.classifier?.let { ofClassifier(it) }
            ?: throw KotlinReflectionInternalError("Cannot calculate JVM erasure for type: $handler")

    @JvmStatic
    fun ofClassifier(state: KClassifier): KClass<*> = when (state) {
        is KClass<*> -> state
        is KTypeParameter -> {
            // Example: T : Comparable<T> has no class bound, so the first bound is used and the
            // result is Comparable::class. With no bounds at all, the result is Any::class.
            val upperBounds = state.upperBounds
            // Prefer the first bound that is a class, neither an interface nor an annotation
            (upperBounds
                .firstOrNull {
                    // Assumes each bound is a KTypeImpl. A bound that is itself a type parameter
                    // has no ClassDescriptor and is skipped by this check.
                    val declaration = (it as KTypeImpl).type.constructor.declarationDescriptor as? ClassDescriptor
                    declaration != null && declaration.kind != ClassKind.INTERFACE && declaration.kind != ClassKind.ANNOTATION_CLASS
                }
                ?: upperBounds.firstOrNull())?.let { ofType(it) } ?: Any::class
        }
        else -> throw KotlinReflectionInternalError("Cannot calculate JVM erasure for type: $state")
    }
}
