/*
 * Holds fixed annotation-name tables used when reading nullability qualifiers: the names of three
 * javax.annotation.meta annotations and of UnderMigration, maps from an annotation name to the
 * nullability and applicability kinds it implies, and a set of two meta-annotation names.
 * Everything is built once during class initialization, and each getter returns the same shared
 * instance. Static initializers run in source order, so typeUseQualifiers must stay declared above
 * the static block that copies it.
 */
package o;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;
import kotlin.reflect.jvm.internal.impl.load.java.AnnotationQualifierApplicabilityType;
import kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.NullabilityQualifier;

public final class QualifierAnnotations {

    private static final FqName typeQualifierNickname =
            new FqName("javax.annotation.meta.TypeQualifierNickname");

    private static final FqName typeQualifier =
            new FqName("javax.annotation.meta.TypeQualifier");

    private static final FqName typeQualifierDefault =
            new FqName("javax.annotation.meta.TypeQualifierDefault");

    private static final FqName underMigration =
            new FqName("kotlin.annotations.jvm.UnderMigration");

    /**
     * One entry, keyed by JvmAnnotations.targetAnnotation(): NOT_NULL over five applicability
     * kinds, from fields to type use, with the third QualifierValue argument false.
     */
    private static final Map<FqName, QualifierValue> typeUseQualifiers = Collections.singletonMap(
            JvmAnnotations.targetAnnotation(),
            new QualifierValue(
                    new NullabilityHolder(NullabilityQualifier.NOT_NULL),
                    CollectionUtils.listOf(
                            AnnotationQualifierApplicabilityType.FIELD,
                            AnnotationQualifierApplicabilityType.METHOD_RETURN_TYPE,
                            AnnotationQualifierApplicabilityType.VALUE_PARAMETER,
                            AnnotationQualifierApplicabilityType.TYPE_PARAMETER_BOUNDS,
                            AnnotationQualifierApplicabilityType.TYPE_USE
                    ),
                    false));

    private static final Map<FqName, QualifierValue> defaultQualifiers;

    static {
        // Two parameter-level entries of opposite nullability, NULLABLE and NOT_NULL, each
        // applicable only to value parameters.
        Map<FqName, QualifierValue> parameterDefaults = MapUtils.mapOf(
                new Pair(
                        new FqName("javax.annotation.ParametersAreNullableByDefault"),
                        new QualifierValue(
                                new NullabilityHolder(NullabilityQualifier.NULLABLE),
                                Collections.singletonList(
                                        AnnotationQualifierApplicabilityType.VALUE_PARAMETER
                                )
                        )
                ),
                new Pair(
                        new FqName("javax.annotation.ParametersAreNonnullByDefault"),
                        new QualifierValue(
                                new NullabilityHolder(NullabilityQualifier.NOT_NULL),
                                Collections.singletonList(
                                        AnnotationQualifierApplicabilityType.VALUE_PARAMETER
                                )
                        )
                )
        );
        // parameter defaults first, then the type-use qualifiers
        Map<FqName, QualifierValue> merged = new LinkedHashMap<>(parameterDefaults);
        // putAll overwrites on equal keys, so a key present in both maps would keep the type-use
        // value; with distinct keys, defaultQualifiers ends up with three entries.
        merged.putAll(typeUseQualifiers);
        defaultQualifiers = merged;
    }

    /**
     * Two entries, taken from JvmAnnotations.retentionAnnotation() and documentedAnnotation().
     */
    private static final Set<FqName> annotationClasses = SetUtils.setOf(
            JvmAnnotations.retentionAnnotation(),
            JvmAnnotations.documentedAnnotation()
    );

    public static final FqName typeQualifierNickname() {
        return typeQualifierNickname;
    }

    public static final FqName typeQualifier() {
        return typeQualifier;
    }

    public static final FqName typeQualifierDefault() {
        return typeQualifierDefault;
    }

    public static final FqName underMigration() {
        return underMigration;
    }

    /**
     * This map comes from Collections.singletonMap, so any attempt to modify it throws
     * UnsupportedOperationException.
     */
    public static final Map<FqName, QualifierValue> typeUseQualifiers() {
        return typeUseQualifiers;
    }

    public static final Map<FqName, QualifierValue> defaultQualifiers() {
        return defaultQualifiers;
    }

    public static final Set<FqName> annotationClasses() {
        return annotationClasses;
    }
}
