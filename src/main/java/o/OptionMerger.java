package o;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;

import kotlin.reflect.jvm.internal.impl.types.TypeSubstitutor;
import kotlin.reflect.jvm.internal.impl.types.Variance;
import kotlin.reflect.jvm.internal.impl.types.error.ErrorTypeKind;

/**
 * Expands a type alias into its underlying type. Alias arguments are substituted, use-site
 * attributes and nullability are merged in, and conflicts are reported through the reporter.
 */
public final class OptionMerger {
    private static RecursionGuard recursionGuard = new RecursionGuard((byte) 0);
    private final ExpansionReporter reporter;
    private final boolean strictMode = false;

    static {
        new OptionMerger(ExpansionReporter.NoOp.INSTANCE);
    }

    public OptionMerger(ExpansionReporter reporter) {
        Checks.checkParameter(reporter, "");
        this.reporter = reporter;
    }

    public static final class RecursionGuard {
        private RecursionGuard() {
        }

        public RecursionGuard(byte b) {
            this();
        }

        // Stops expansion of aliases that refer to themselves too deeply.
        static void checkDepth(int depth, AliasDeclaration alias) {
            // A depth of exactly 100 is still allowed. Each nested alias or argument adds one, so
            // level 101 throws.
            if (depth > 100) {
                throw new AssertionError("Too deep recursion while expanding type alias " + alias.getName());
            }
        }
    }

    /**
     * Error results come back unchanged, with no annotation check, attribute merge or
     * abbreviation. With withAbbreviation set, the result carries the alias type itself as its
     * abbreviation.
     */
    final BasicType expand(AliasExpansion expansion, TypeAttributeSet attributes, boolean nullable, int depth, boolean withAbbreviation) {
        Variance variance = Variance.INVARIANT;
        TypeNode underlyingType = (TypeNode) expansion.alias.getUnderlyingType();
        // The underlying type is wrapped as a non-star invariant argument, so no type parameter is
        // passed.
        TypeArgument expanded = expandArgument((TypeArgument) new TypeArgumentImpl(variance, underlyingType), expansion, null, depth);
        TypeNode expandedType = expanded.getType();
        Checks.checkValue(expandedType, "");
        BasicType result = TypeConversions.asBasic(expandedType);
        if (TypeChecks.isError((TypeNode) result)) {
            return result;
        }
        expanded.getVariance();
        Variance variance2 = Variance.INVARIANT;
        // Reports annotations that occur both on the expanded type and at the use site.
        checkRepeatedAnnotations(AttributeAnnotations.of(result.getAttributes()), AttributeAnnotations.of(attributes));
        // Use-site attributes are merged onto the expanded type, and the use-site nullable flag is
        // applied.
        BasicType combined = TypeUtil.withNullability(combineAttributes(result, attributes), nullable);
        Checks.checkValue(combined, "");
        // Nested expansions pass false and attach their abbreviation in expandProjection instead.
        if (!withAbbreviation) {
            return combined;
        }
        return AbbreviatedTypes.withAbbreviation(combined, createAliasType(expansion, attributes, nullable));
    }

    /**
     * The alias's own type with the expansion's arguments and an empty member scope. It is used
     * only as an abbreviation.
     */
    private static BasicType createAliasType(AliasExpansion expansion, TypeAttributeSet attributes, boolean nullable) {
        TypeConstructorInfo constructor = expansion.alias.getTypeConstructor();
        Checks.checkValue(constructor, "");
        return BasicTypeFactory.create(attributes, constructor, expansion.arguments, nullable, MemberScopeInfo.Empty.INSTANCE);
    }

    /**
     * Substitutes an alias parameter that has a replacement; any other type is expanded
     * recursively. A star projection needs a non-null parameter.
     */
    private final TypeArgument expandArgument(TypeArgument argument, AliasExpansion expansion, TypeParameterInfo parameter, int depth) {
        RecursionGuard.checkDepth(depth, expansion.alias);
        if (argument.isStar()) {
            Checks.checkNotNull(parameter);
            TypeArgument star = TypeUtil.starArgument(parameter);
            Checks.checkValue(star, "");
            return star;
        }
        TypeNode type = argument.getType();
        Checks.checkValue(type, "");
        TypeArgument replacement = expansion.findReplacement(type.getConstructor());
        if (replacement == null) {
            return expandProjection(argument, expansion, depth);
        }
        if (replacement.isStar()) {
            Checks.checkNotNull(parameter);
            TypeArgument star = TypeUtil.starArgument(parameter);
            Checks.checkValue(star, "");
            return star;
        }
        TypeNode replacementType = replacement.getType().unwrap();
        Variance replacementVariance = replacement.getVariance();
        Checks.checkValue(replacementVariance, "");
        Variance argumentVariance = argument.getVariance();
        Checks.checkValue(argumentVariance, "");
        // An explicit use-site variance that differs from the replacement's is handled here. An
        // invariant replacement takes it: out T with T replaced by String gives out String. An
        // explicit replacement keeps its own variance and a conflict is reported.
        if (argumentVariance != replacementVariance && argumentVariance != Variance.INVARIANT) {
            if (replacementVariance != Variance.INVARIANT) {
                reporter.reportConflictingProjection(expansion.alias, replacementType);
            } else {
                replacementVariance = argumentVariance;
            }
        }
        Variance parameterVariance;
        // A missing parameter, or one without a variance, counts as invariant.
        if (parameter == null || (parameterVariance = parameter.getVariance()) == null) {
            parameterVariance = Variance.INVARIANT;
        }
        Checks.checkValue(parameterVariance, "");
        // If the declared parameter variance differs, an invariant replacement stays invariant. An
        // explicit one is reported as a conflict.
        if (parameterVariance != replacementVariance && parameterVariance != Variance.INVARIANT) {
            if (replacementVariance == Variance.INVARIANT) {
                replacementVariance = Variance.INVARIANT;
            } else {
                reporter.reportConflictingProjection(expansion.alias, replacementType);
            }
        }
        // Reports annotations present on both the usage and the replacement type.
        checkRepeatedAnnotations(AttributeAnnotations.of(type.getAttributes()), AttributeAnnotations.of(replacementType.getAttributes()));
        ConcreteType substituted;
        // Special types only get the usage's attributes. Other types also take the usage's
        // nullable flag, so T? with T replaced by String is built with nullable set.
        if (replacementType instanceof SpecialType) {
            substituted = (ConcreteType) mergeAttributes((SpecialType) replacementType, type.getAttributes());
        } else {
            BasicType nullableType = TypeUtil.withNullability(TypeConversions.asBasic(replacementType), type.isNullable());
            Checks.checkValue(nullableType, "");
            substituted = (ConcreteType) combineAttributes(nullableType, type.getAttributes());
        }
        return new TypeArgumentImpl(replacementVariance, (TypeNode) substituted);
    }

    /**
     * Error types keep only their own attributes. Other types get the given attributes merged with
     * their own.
     */
    private static SpecialType mergeAttributes(SpecialType type, TypeAttributeSet attributes) {
        TypeNode node = (TypeNode) type;
        return type.withAttributes(TypeChecks.isError(node) ? node.getAttributes() : attributes.merge(node.getAttributes()));
    }

    /**
     * Error types are returned unchanged. Other types keep their arguments and get the merged
     * attributes.
     */
    private static BasicType combineAttributes(BasicType type, TypeAttributeSet attributes) {
        TypeNode node = (TypeNode) type;
        if (TypeChecks.isError(node)) {
            return type;
        }
        return TypeConversions.replace(type, type.getArguments(), TypeChecks.isError(node) ? node.getAttributes() : attributes.merge(node.getAttributes()));
    }

    // Reports annotations of the added set whose names already occur in the existing set.
    private final void checkRepeatedAnnotations(ConfirmDeviceCredentialSet existing, ConfirmDeviceCredentialSet added) {
        // Only names already in existing are reported; names repeated within added alone are not.
        Collection<Object> names = new HashSet<>();
        for (AnnotationInfo annotation : existing) {
            names.add(annotation.getQualifiedName());
        }
        for (AnnotationInfo annotation : added) {
            if (names.contains(annotation.getQualifiedName())) {
                reporter.reportRepeatedAnnotation(annotation);
            }
        }
    }

    /**
     * Expands aliases nested inside an argument that has no direct replacement. Special types,
     * error types, type parameters and types the predicate finds nothing in are returned
     * unchanged.
     */
    private final TypeArgument expandProjection(TypeArgument argument, AliasExpansion expansion, int depth) {
        TypeNode type = (TypeNode) argument.getType().unwrap();
        Checks.checkParameter(type, "");
        if (type.unwrap() instanceof SpecialType) {
            return argument;
        }
        BasicType basicType = TypeConversions.asBasic(type);
        TypeNode basicNode = (TypeNode) basicType;
        if (!TypeChecks.isError(basicNode)) {
            Checks.checkParameter(basicNode, "");
            Func1<ConcreteType, Boolean> predicate = ExpansionPredicate.INSTANCE;
            Checks.checkParameter(basicNode, "");
            Checks.checkParameter(predicate, "");
            // Only types containing a match for the predicate are rebuilt.
            if (TypeUtil.contains(basicNode, predicate)) {
                TypeConstructorInfo constructor = basicType.getConstructor();
                ClassifierInfo classifier = constructor.getClassifier();
                constructor.getParameters().size();
                basicType.getArguments().size();
                if (!(classifier instanceof TypeParameterInfo)) {
                    if (classifier instanceof AliasDeclaration) {
                        AliasDeclaration alias = (AliasDeclaration) classifier;
                        boolean recursive = expansion.isRecursive(alias);
                        int index = 0;
                        // A recursive alias becomes an invariant error type naming it, which ends
                        // the expansion.
                        if (recursive) {
                            reporter.reportRecursiveAlias(alias);
                            String aliasName = alias.getName().toString();
                            Checks.checkValue(aliasName, "");
                            TypeNode errorType = (TypeNode) ErrorTypes.create(ErrorTypeKind.RECURSIVE_TYPE_ALIAS, new String[]{aliasName});
                            return new TypeArgumentImpl(Variance.INVARIANT, errorType);
                        }
                        Iterable<TypeArgument> arguments = basicType.getArguments();
                        Checks.checkParameter(arguments, "");
                        // Capacity is the collection size when known, otherwise 10.
                        List<TypeArgument> expandedArguments = new ArrayList<>(arguments instanceof Collection ? ((Collection) arguments).size() : 10);
                        for (TypeArgument item : arguments) {
                            // Stops if the index wraps past Integer.MAX_VALUE.
                            if (index < 0) {
                                throw new ArithmeticException("Index overflow has happened.");
                            }
                            // Arguments are paired with constructor parameters by position. get
                            // throws if there are fewer parameters than arguments.
                            expandedArguments.add(expandArgument(item, expansion, (TypeParameterInfo) constructor.getParameters().get(index), depth + 1));
                            index++;
                        }
                        AliasExpansion.Factory factory = AliasExpansion.FACTORY;
                        // No abbreviation here; it is attached below from the usage with its
                        // arguments expanded.
                        BasicType expandedAlias = expand(AliasExpansion.Factory.create(expansion, alias, expandedArguments), basicType.getAttributes(), basicType.isNullable(), depth + 1, false);
                        BasicType withArguments = expandArguments(basicType, expansion, depth);
                        TypeNode expandedNode = (TypeNode) expandedAlias;
                        Checks.checkParameter(expandedNode, "");
                        // Special types do not take an abbreviation.
                        BasicType result = !(expandedNode.unwrap() instanceof SpecialType)
                                ? AbbreviatedTypes.withAbbreviation(expandedAlias, withArguments) : expandedAlias;
                        return new TypeArgumentImpl(argument.getVariance(), (TypeNode) result);
                    }
                    // For a non-alias class, only its arguments are expanded and the class itself
                    // is kept.
                    TypeNode expandedType = (TypeNode) expandArguments(basicType, expansion, depth);
                    checkArguments(basicNode, expandedType);
                    return new TypeArgumentImpl(argument.getVariance(), expandedType);
                }
            }
        }
        return argument;
    }

    /**
     * Each argument is expanded one level deeper against its positional parameter. Non-star
     * results also combine in the original argument's nullability, and the type's attributes are
     * kept.
     */
    private final BasicType expandArguments(BasicType type, AliasExpansion expansion, int depth) {
        TypeConstructorInfo constructor = type.getConstructor();
        Iterable<TypeArgument> arguments = type.getArguments();
        Checks.checkParameter(arguments, "");
        List<TypeArgument> expandedArguments = new ArrayList<>(arguments instanceof Collection ? ((Collection) arguments).size() : 10);
        int index = 0;
        for (TypeArgument original : arguments) {
            if (index < 0) {
                throw new ArithmeticException("Index overflow has happened.");
            }
            TypeArgument expanded = expandArgument(original, expansion, (TypeParameterInfo) constructor.getParameters().get(index), depth + 1);
            if (!expanded.isStar()) {
                expanded = new TypeArgumentImpl(expanded.getVariance(), TypeUtil.combineNullability(expanded.getType(), original.getType().isNullable()));
            }
            expandedArguments.add(expanded);
            index++;
        }
        return TypeConversions.replace(type, expandedArguments, type.getAttributes());
    }

    private final void checkArguments(TypeNode unsubstituted, TypeNode substituted) {
        Checks.checkValue(TypeSubstitutor.extraCallbackWithResult(substituted), "");
        int i = 0;
        // Substituted arguments are matched to the unsubstituted ones by position.
        for (Object next : substituted.getArguments()) {
            if (i < 0) {
                throw new ArithmeticException("Index overflow has happened.");
            }
            TypeArgument argument = (TypeArgument) next;
            if (!argument.isStar()) {
                TypeNode argumentType = argument.getType();
                Checks.checkValue(argumentType, "");
                Checks.checkParameter(argumentType, "");
                Func1<ConcreteType, Boolean> predicate = ArgumentPredicate.INSTANCE;
                Checks.checkParameter(argumentType, "");
                Checks.checkParameter(predicate, "");
                if (!TypeUtil.contains(argumentType, predicate)) {
                    unsubstituted.getArguments().get(i);
                    unsubstituted.getConstructor().getParameters().get(i);
                }
            }
            i++;
        }
    }
}
