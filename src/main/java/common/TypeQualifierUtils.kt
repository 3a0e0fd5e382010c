/*
 * Applies nullability and mutability qualifiers to the bounds of flexible types. The annotation
 * sets that mark enhanced nullability and mutability are built once and returned through getters.
 * The two enhancement helpers act only on flexible lower or upper bounds and return null for the
 * inflexible position.
 */
@file:JvmName("TypeQualifierUtils")

package common

import kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.MutabilityQualifier
import kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.NullabilityQualifier
import kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.TypeComponentPosition

@JvmField
private val nullabilityAnnotations = EnhancedAnnotations(AnnotationNames.enhancedNullability)

@JvmField
private val mutabilityAnnotations =
    EnhancedAnnotations(AnnotationNames.enhancedMutability)

fun getMutabilityAnnotations(): EnhancedAnnotations = mutabilityAnnotations

fun getNullabilityAnnotations(): EnhancedAnnotations = nullabilityAnnotations

/**
 * Checks, with the default annotation checker, whether the type carries the enhanced-nullability
 * marker annotation.
 */
fun hasEnhancedNullability(
    type: ParsedType
) =
    (TypeContexts.defaultChecker as AnnotationChecker).hasAnnotation(
        type as AnnotatedType, AnnotationNames.enhancedNullability
    )

fun composeAnnotations(
    types: List<AnnotationSet>
): AnnotationSet = when (types.size) {
    // An empty list breaks the precondition and throws IllegalStateException.
    0 -> error("At least one Annotations object expected")
    // A single set is returned as is, without a composite wrapper.
    1 -> CollectionUtils.single(types)
    else -> CompositeAnnotationSet(CollectionUtils.toList(types))
}

fun enhanceMutability(
    inflexibleType: ClassifierDeclaration,
    attrConfig: TypeQualifiers,
    position: TypeComponentPosition
): ClassifierDeclaration? {
    val predicate = position != TypeComponentPosition.INFLEXIBLE
    return when {
        predicate && inflexibleType is ClassDeclaration -> {
            when {
                // A read-only qualifier on the lower bound swaps a mutable collection class for
                // its read-only counterpart. If the class is not mutable, the result is null.
                attrConfig.mutability == MutabilityQualifier.READ_ONLY
                        && position == TypeComponentPosition.FLEXIBLE_LOWER -> {
                    val imageAssetManager = (inflexibleType as ClassDeclaration)
                    if (CollectionClassMapper.isMutable(imageAssetManager))
                        CollectionClassMapper.toReadOnly(imageAssetManager)
                    else null
                }
                // A mutable qualifier on the upper bound swaps a read-only collection class for
                // its mutable counterpart. Otherwise the result is null.
                attrConfig.mutability == MutabilityQualifier.MUTABLE
                        && position == TypeComponentPosition.FLEXIBLE_UPPER -> {
                    val imageAssetManager = (inflexibleType as ClassDeclaration)
                    if (CollectionClassMapper.isReadOnly(imageAssetManager))
                        CollectionClassMapper.toMutable(imageAssetManager)
                    else null
                }
                else -> null
            }
        }
        else -> null
    }
}

fun nullabilityOf(
    attr: TypeQualifiers,
    position: TypeComponentPosition
): Boolean? =
    when {
        // NOT_NULL yields false and NULLABLE yields true. Any other qualifier, or the inflexible
        // position, yields null.
        position != TypeComponentPosition.INFLEXIBLE -> when (attr.nullability) {
            NullabilityQualifier.NOT_NULL -> false
            NullabilityQualifier.NULLABLE -> true
            else -> null
        }
        else -> null
    }
