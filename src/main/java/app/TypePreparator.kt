/*
 * Normalizes Kotlin types by unwrapping them and preparing either the simple type or both bounds
 * of a flexible type. If it has one, the original's enhancement is then re-attached after being
 * prepared recursively. Captured types become subtyping NewCapturedType instances, and value-type
 * constructors become intersections of their supertypes that keep the type's nullability. Nullable
 * intersections get nullable supertypes. Default is a stateless shared instance.
 */
package app

import kotlin.reflect.jvm.internal.impl.types.Variance
import kotlin.reflect.jvm.internal.impl.types.model.CaptureStatus

abstract class TypePreparator : BaseTypePreparator() {
    object Default : TypePreparator()

    override fun prepareType(type: KotlinTypeMarker): UnwrappedType {
        /**
         * Throws IllegalArgumentException for any marker that is not a KotlinType.
         */
        require(type is KotlinType)

        val original: UnwrappedType = type.unwrap()
        val prepared: UnwrappedType = when (original) {
            is SimpleType -> prepareSimpleType(original)
            is FlexibleType -> {
                val convertedLower: SimpleType = prepareSimpleType(original.lowerBound)
                val convertedUpper: SimpleType = prepareSimpleType(original.upperBound)

                when {
                    // The reference check reuses the original flexible type when neither bound was
                    // rebuilt, so unchanged input comes back as the same instance.
                    convertedLower === original.lowerBound && convertedUpper === original.upperBound -> original
                    else -> TypeFactory.flexibleType(convertedLower, convertedUpper)
                }
            }
        }

        // Carries an enhancement of the original type over, prepared the same way
        val transform: (KotlinTypeMarker) -> UnwrappedType = ::prepareType
        /**
         * Only a TypeWithEnhancement yields an enhancement. Otherwise null is passed on and
         * nothing is wrapped.
         */
        val enhancement: KotlinType? = (original as? TypeWithEnhancement)?.enhancement()
        return TypeEnhancements.wrapEnhancement(prepared, enhancement?.let(transform))
    }

    private fun prepareSimpleType(config: SimpleType): SimpleType {
        when (val typeConstructor = config.typeConstructor()) {
            is CapturedTypeConstructor -> {
                // Only an in-projection supplies a lower bound: in String gives String, while out
                // or invariant projections give null.
                val lowerBound: UnwrappedType? = typeConstructor.projection.takeIf { it.projectionKind() == Variance.IN_VARIANCE }
                    ?.type()
                    ?.unwrap()

                // The new constructor is stored back on the captured constructor, so later calls
                // for the same constructor reuse one instance.
                return NewCapturedType(
                    CaptureStatus.FOR_SUBTYPING,
                    typeConstructor.newTypeConstructor
                        ?: NewCapturedTypeConstructor(typeConstructor.projection, typeConstructor.supertypes().map { it.unwrap() })
                            .also { typeConstructor.newTypeConstructor = it },
                    lowerBound,
                    config.attributes(),
                    config.isMarkedNullable()
                )
            }
            is ValueTypeConstructor -> return TypeFactory.simpleTypeWithMemberScope(
                config.attributes(),
                IntersectionTypeConstructor(typeConstructor.supertypes.map { TypeUtils.makeNullableAsSpecified(it, config.isMarkedNullable()) }),
                emptyList(),
                false,
                config.memberScope()
            )
            is IntersectionTypeConstructor -> if (config.isMarkedNullable()) {
                // The flag turns true as soon as any supertype is mapped, so it stays false only
                // when there are no supertypes; in that case the original constructor is used.
                var hasNullableError: Boolean = false
                val alteredArguments: List<KotlinType> =
                    typeConstructor.supertypes.map { hasNullableError = true; TypeUtils.makeNullable(it) }

                val newConstructor: IntersectionTypeConstructor? = if (hasNullableError) {
                    // The alternative type is made nullable too, which keeps it consistent with
                    // the nullable supertypes.
                    val newLowerBound: KotlinType? = typeConstructor.alternativeType?.let { TypeUtils.makeNullable(it) }

                    IntersectionTypeConstructor(IntersectionTypeConstructor(alteredArguments).supertypes, newLowerBound)
                } else {
                    null
                }
                return (newConstructor ?: typeConstructor).createType()
            }
        }
        // Reached for non-nullable intersections and for every other constructor kind, which are
        // returned unchanged.
        return config
    }
}
