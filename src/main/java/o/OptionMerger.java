/*
 * Expands Kotlin type aliases in the kotlin-reflect descriptor model into the types they stand
 * for. expand takes an AliasExpansion, which holds the alias declaration and its arguments, and
 * runs the underlying type through expandArgument. It then merges attributes, nullability and,
 * optionally, an abbreviation naming the alias. expandArgument substitutes alias parameters and
 * reconciles projection variances. expandProjection and expandArguments recurse into nested
 * aliases and type arguments, raising depth by one per level. Conflicting projections, repeated
 * annotations and recursive aliases are passed to the TypeAliasExpansionReportStrategy given to
 * the constructor.
 */
package o;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.TypeAliasDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.AnnotationDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations;
import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope;
import kotlin.reflect.jvm.internal.impl.types.AnnotationsTypeAttributeKt;
import kotlin.reflect.jvm.internal.impl.types.DynamicType;
import kotlin.reflect.jvm.internal.impl.types.KotlinType;
import kotlin.reflect.jvm.internal.impl.types.KotlinTypeFactory;
import kotlin.reflect.jvm.internal.impl.types.KotlinTypeKt;
import kotlin.reflect.jvm.internal.impl.types.SimpleType;
import kotlin.reflect.jvm.internal.impl.types.SpecialTypesKt;
import kotlin.reflect.jvm.internal.impl.types.TypeAliasExpansionReportStrategy;
import kotlin.reflect.jvm.internal.impl.types.TypeAttributes;
import kotlin.reflect.jvm.internal.impl.types.TypeConstructor;
import kotlin.reflect.jvm.internal.impl.types.TypeProjection;
import kotlin.reflect.jvm.internal.impl.types.TypeProjectionImpl;
import kotlin.reflect.jvm.internal.impl.types.TypeSubstitutionKt;
import kotlin.reflect.jvm.internal.impl.types.TypeSubstitutor;
import kotlin.reflect.jvm.internal.impl.types.TypeUtils;
import kotlin.reflect.jvm.internal.impl.types.UnwrappedType;
import kotlin.reflect.jvm.internal.impl.types.Variance;
import kotlin.reflect.jvm.internal.impl.types.error.ErrorTypeKind;
import kotlin.reflect.jvm.internal.impl.types.error.ErrorUtils;
import kotlin.reflect.jvm.internal.impl.types.typeUtil.TypeUtilsKt;

public final class OptionMerger {
    private static RecursionGuard recursionGuard = new RecursionGuard((byte) 0);
    /**
     * Receives each diagnostic found during expansion. Expansion continues after a report, except
     * for a recursive alias, which is replaced by an error type.
     */
    private final TypeAliasExpansionReportStrategy reporter;
    private final boolean strictMode = false;

    static {
        new OptionMerger(TypeAliasExpansionReportStrategy.DO_NOTHING.INSTANCE);
    }

    public OptionMerger(TypeAliasExpansionReportStrategy reporter) {
        Intrinsics.checkNotNullParameter(reporter, "");
        this.reporter = reporter;
    }

    public static final class RecursionGuard {
        private RecursionGuard() {
        }

        public RecursionGuard(byte b) {
            this();
        }

        // Stops expansion of aliases that refer to themselves too deeply.
        static void checkDepth(int depth, TypeAliasDescriptor alias) {
            // Depth 100 still passes and 101 throws. The AssertionError ends the whole expansion
            // instead of going to the reporter.
            if (depth > 100) {
                throw new AssertionError("Too deep recursion while expanding type alias " + alias.getName());
            }
        }
    }

    /**
     * The alias's underlying type enters expandArgument as an invariant projection with no type
     * parameter. Parameters are only known for arguments nested inside it.
     */
    final SimpleType expand(AliasExpansion expansion, TypeAttributes attributes, boolean nullable, int depth, boolean withAbbreviation) {
        Variance variance = Variance.INVARIANT;
        KotlinType underlyingType = (KotlinType) expansion.declaration.getUnderlyingType();
        TypeProjection expanded = expandArgument((TypeProjection) new TypeProjectionImpl(variance, underlyingType), expansion, null, depth);
        KotlinType expandedType = expanded.getType();
        Intrinsics.checkNotNullExpressionValue(expandedType, "");
        SimpleType result = TypeSubstitutionKt.asSimpleType(expandedType);
        // An error result is returned as it is, without the usage's attributes, nullability or
        // abbreviation.
        if (KotlinTypeKt.isError((KotlinType) result)) {
            return result;
        }
        expanded.getProjectionKind();
        Variance variance2 = Variance.INVARIANT;
        // Annotations on the usage that repeat ones already on the expanded type are reported
        // before the two attribute sets are merged.
        checkRepeatedAnnotations(AnnotationsTypeAttributeKt.getAnnotations(result.getAttributes()), AnnotationsTypeAttributeKt.getAnnotations(attributes));
        // Example: for alias A = String used as A?, nullable is true and the result becomes
        // String?. With nullable false, a nullable underlying type stays nullable.
        SimpleType combined = TypeUtils.makeNullableIfNeeded(combineAttributes(result, attributes), nullable);
        Intrinsics.checkNotNullExpressionValue(combined, "");
        // expandProjection passes false here for nested aliases and attaches its own abbreviation
        // afterwards.
        if (!withAbbreviation) {
            return combined;
        }
        // The abbreviation is a type on the alias's own constructor with the expansion's
        // arguments, so the result still records that it was written as the alias.
        return SpecialTypesKt.withAbbreviation(combined, createAliasType(expansion, attributes, nullable));
    }

    private static SimpleType createAliasType(AliasExpansion expansion, TypeAttributes attributes, boolean nullable) {
        TypeConstructor constructor = expansion.declaration.getTypeConstructor();
        Intrinsics.checkNotNullExpressionValue(constructor, "");
        return KotlinTypeFactory.simpleTypeWithNonTrivialMemberScope(attributes, constructor, expansion.arguments, nullable, MemberScope.Empty.INSTANCE);
    }

    /**
     * parameter is the enclosing constructor's type parameter at this argument's position. It is
     * null only for the top-level call from expand, and star projections require it to be
     * non-null.
     */
    private final TypeProjection expandArgument(TypeProjection argument, AliasExpansion expansion, TypeParameterDescriptor parameter, int depth) {
        RecursionGuard.checkDepth(depth, expansion.declaration);
        if (argument.isStarProjection()) {
            Intrinsics.checkNotNull(parameter);
            TypeProjection star = TypeUtils.makeStarProjection(parameter);
            Intrinsics.checkNotNullExpressionValue(star, "");
            return star;
        }
        KotlinType type = argument.getType();
        Intrinsics.checkNotNullExpressionValue(type, "");
        // The replacement is looked up by the type's constructor. With no replacement, the
        // argument goes to expandProjection to search it for nested aliases.
        TypeProjection replacement = expansion.getReplacement(type.getConstructor());
        if (replacement == null) {
            return expandProjection(argument, expansion, depth);
        }
        // A star bound to the alias parameter turns this whole use into a star projection for the
        // enclosing parameter.
        if (replacement.isStarProjection()) {
            Intrinsics.checkNotNull(parameter);
            TypeProjection star = TypeUtils.makeStarProjection(parameter);
            Intrinsics.checkNotNullExpressionValue(star, "");
            return star;
        }
        KotlinType replacementType = replacement.getType().unwrap();
        Variance replacementVariance = replacement.getProjectionKind();
        Intrinsics.checkNotNullExpressionValue(replacementVariance, "");
        Variance argumentVariance = argument.getProjectionKind();
        Intrinsics.checkNotNullExpressionValue(argumentVariance, "");
        // Use-site check. For use-site out T with an invariant replacement String, the result is
        // out String. For out T with in String, the conflict is reported and the replacement's in
        // is kept.
        if (argumentVariance != replacementVariance && argumentVariance != Variance.INVARIANT) {
            if (replacementVariance != Variance.INVARIANT) {
                reporter.conflictingProjection(expansion.declaration, parameter, replacementType);
            } else {
                replacementVariance = argumentVariance;
            }
        }
        Variance parameterVariance;
        // A missing parameter counts as invariant, so the declaration-site check below never fires
        // at the top level.
        if (parameter == null || (parameterVariance = parameter.getVariance()) == null) {
            parameterVariance = Variance.INVARIANT;
        }
        Intrinsics.checkNotNullExpressionValue(parameterVariance, "");
        // Declaration-site check. For a parameter declared out, an invariant replacement stays
        // invariant and an in replacement is reported; in both cases the replacement variance is
        // kept.
        if (parameterVariance != replacementVariance && parameterVariance != Variance.INVARIANT) {
            if (replacementVariance == Variance.INVARIANT) {
                replacementVariance = Variance.INVARIANT;
            } else {
                reporter.conflictingProjection(expansion.declaration, parameter, replacementType);
            }
        }
        // The use-site type's annotations are compared with the replacement's before the two sets
        // are combined below.
        checkRepeatedAnnotations(AnnotationsTypeAttributeKt.getAnnotations(type.getAttributes()), AnnotationsTypeAttributeKt.getAnnotations(replacementType.getAttributes()));
        UnwrappedType substituted;
        // Dynamic types only get the usage's attributes. Other types also take the usage's
        // nullable flag, so T? with T replaced by String is built with nullable set.
        if (replacementType instanceof DynamicType) {
            substituted = (UnwrappedType) mergeAttributes((DynamicType) replacementType, type.getAttributes());
        } else {
            SimpleType nullableType = TypeUtils.makeNullableIfNeeded(TypeSubstitutionKt.asSimpleType(replacementType), type.isMarkedNullable());
            Intrinsics.checkNotNullExpressionValue(nullableType, "");
            substituted = (UnwrappedType) combineAttributes(nullableType, type.getAttributes());
        }
        return new TypeProjectionImpl(replacementVariance, (KotlinType) substituted);
    }

    /**
     * An error type keeps only its own attributes. Any other type gets the given attributes with
     * its own added through TypeAttributes.add.
     */
    private static DynamicType mergeAttributes(DynamicType type, TypeAttributes attributes) {
        KotlinType node = (KotlinType) type;
        return type.replaceAttributes(KotlinTypeKt.isError(node) ? node.getAttributes() : attributes.add(node.getAttributes()));
    }

    /**
     * Rebuilds a non-error type with the same arguments, using attributes formed by adding its own
     * attributes to the given ones.
     */
    private static SimpleType combineAttributes(SimpleType type, TypeAttributes attributes) {
        KotlinType node = (KotlinType) type;
        if (KotlinTypeKt.isError(node)) {
            return type;
        }
        return TypeSubstitutionKt.replace(type, type.getArguments(), KotlinTypeKt.isError(node) ? node.getAttributes() : attributes.add(node.getAttributes()));
    }

    // Reports annotations of the added set whose names already occur in the existing set.
    private final void checkRepeatedAnnotations(Annotations existing, Annotations added) {
        // Names from the existing set go into a hash set for lookup. An annotation that appears
        // twice in added but not in existing is not reported.
        Collection<Object> names = new HashSet<>();
        for (AnnotationDescriptor annotation : existing) {
            names.add(annotation.getFqName());
        }
        for (AnnotationDescriptor annotation : added) {
            if (names.contains(annotation.getFqName())) {
                reporter.repeatedAnnotation(annotation);
            }
        }
    }

    /**
     * Expands aliases nested inside an argument that has no direct replacement. Dynamic types,
     * error types, type parameters and types holding no alias or type parameter are returned
     * unchanged.
     */
    private final TypeProjection expandProjection(TypeProjection argument, AliasExpansion expansion, int depth) {
        KotlinType type = (KotlinType) argument.getType().unwrap();
        Intrinsics.checkNotNullParameter(type, "");
        if (type.unwrap() instanceof DynamicType) {
            return argument;
        }
        SimpleType basicType = TypeSubstitutionKt.asSimpleType(type);
        KotlinType basicNode = (KotlinType) basicType;
        if (!KotlinTypeKt.isError(basicNode)) {
            Intrinsics.checkNotNullParameter(basicNode, "");
            // Only types containing an alias or a type parameter are rebuilt.
            if (TypeUtilsKt.requiresTypeAliasExpansion(basicNode)) {
                TypeConstructor constructor = basicType.getConstructor();
                ClassifierDescriptor classifier = constructor.getDeclarationDescriptor();
                constructor.getParameters().size();
                basicType.getArguments().size();
                // Type parameters fall through to the final return unchanged; substitution of
                // parameters happens only in expandArgument.
                if (!(classifier instanceof TypeParameterDescriptor)) {
                    if (classifier instanceof TypeAliasDescriptor) {
                        TypeAliasDescriptor alias = (TypeAliasDescriptor) classifier;
                        // A recursive alias is reported and replaced by a RECURSIVE_TYPE_ALIAS
                        // error type carrying its name, so expansion stops here instead of
                        // recursing.
                        boolean recursive = expansion.isRecursion(alias);
                        int index = 0;
                        if (recursive) {
                            reporter.recursiveTypeAlias(alias);
                            String aliasName = alias.getName().toString();
                            Intrinsics.checkNotNullExpressionValue(aliasName, "");
                            KotlinType errorType = (KotlinType) ErrorUtils.createErrorType(ErrorTypeKind.RECURSIVE_TYPE_ALIAS, new String[]{aliasName});
                            return new TypeProjectionImpl(Variance.INVARIANT, errorType);
                        }
                        Iterable<TypeProjection> arguments = basicType.getArguments();
                        Intrinsics.checkNotNullParameter(arguments, "");
                        List<TypeProjection> expandedArguments = new ArrayList<>(arguments instanceof Collection ? ((Collection) arguments).size() : 10);
                        for (TypeProjection item : arguments) {
                            // index starts at 0 and only increases, so this check trips only if
                            // the int count wraps around past Integer.MAX_VALUE.
                            if (index < 0) {
                                throw new ArithmeticException("Index overflow has happened.");
                            }
                            // Each argument of the nested alias is first expanded in the current
                            // expansion, one level deeper, paired with the alias constructor's
                            // parameter at the same position.
                            expandedArguments.add(expandArgument(item, expansion, (TypeParameterDescriptor) constructor.getParameters().get(index), depth + 1));
                            index++;
                        }
                        AliasExpansion.Companion factory = AliasExpansion.Companion;
                        // The nested alias is then expanded as a new AliasExpansion chained to the
                        // current one, keeping the use's attributes and nullability. The
                        // abbreviation is switched off here because it is attached below.
                        SimpleType expandedAlias = expand(AliasExpansion.Companion.create(expansion, alias, expandedArguments), basicType.getAttributes(), basicType.isMarkedNullable(), depth + 1, false);
                        // Example: alias Pair2<X> = Pair<X, X> used as Pair2<T>, with T bound to
                        // Int by the current expansion. expandedAlias is Pair<Int, Int>, and this
                        // abbreviation is Pair2<Int>.
                        SimpleType withArguments = expandArguments(basicType, expansion, depth);
                        KotlinType expandedNode = (KotlinType) expandedAlias;
                        Intrinsics.checkNotNullParameter(expandedNode, "");
                        // Dynamic types do not take an abbreviation.
                        SimpleType result = !(expandedNode.unwrap() instanceof DynamicType)
                                ? SpecialTypesKt.withAbbreviation(expandedAlias, withArguments) : expandedAlias;
                        return new TypeProjectionImpl(argument.getProjectionKind(), (KotlinType) result);
                    }
                    // A non-alias type that contains aliases or parameters keeps its constructor
                    // and has only its arguments expanded.
                    KotlinType expandedType = (KotlinType) expandArguments(basicType, expansion, depth);
                    checkArguments(basicNode, expandedType);
                    return new TypeProjectionImpl(argument.getProjectionKind(), expandedType);
                }
            }
        }
        return argument;
    }

    private final SimpleType expandArguments(SimpleType type, AliasExpansion expansion, int depth) {
        TypeConstructor constructor = type.getConstructor();
        Iterable<TypeProjection> arguments = type.getArguments();
        Intrinsics.checkNotNullParameter(arguments, "");
        List<TypeProjection> expandedArguments = new ArrayList<>(arguments instanceof Collection ? ((Collection) arguments).size() : 10);
        int index = 0;
        for (TypeProjection original : arguments) {
            if (index < 0) {
                throw new ArithmeticException("Index overflow has happened.");
            }
            // Arguments are paired by position with the constructor's parameters, so the argument
            // count must not exceed the parameter count.
            TypeProjection expanded = expandArgument(original, expansion, (TypeParameterDescriptor) constructor.getParameters().get(index), depth + 1);
            // A non-star result is made nullable when the original argument was marked nullable. A
            // result that is already nullable stays nullable.
            if (!expanded.isStarProjection()) {
                expanded = new TypeProjectionImpl(expanded.getProjectionKind(), TypeUtils.makeNullableIfNeeded(expanded.getType(), original.getType().isMarkedNullable()));
            }
            expandedArguments.add(expanded);
            index++;
        }
        return TypeSubstitutionKt.replace(type, expandedArguments, type.getAttributes());
    }

    /**
     * Walks the substituted arguments by position. For each non-star argument whose type contains
     * no alias parameters, it reads the unsubstituted type's argument and constructor parameter at
     * the same index, so both must have at least that many entries.
     */
    private final void checkArguments(KotlinType unsubstituted, KotlinType substituted) {
        Intrinsics.checkNotNullExpressionValue(TypeSubstitutor.create(substituted), "");
        int i = 0;
        for (Object next : substituted.getArguments()) {
            if (i < 0) {
                throw new ArithmeticException("Index overflow has happened.");
            }
            TypeProjection argument = (TypeProjection) next;
            if (!argument.isStarProjection()) {
                KotlinType argumentType = argument.getType();
                Intrinsics.checkNotNullExpressionValue(argumentType, "");
                Intrinsics.checkNotNullParameter(argumentType, "");
                if (!TypeUtilsKt.containsTypeAliasParameters(argumentType)) {
                    unsubstituted.getArguments().get(i);
                    unsubstituted.getConstructor().getParameters().get(i);
                }
            }
            i++;
        }
    }
}
