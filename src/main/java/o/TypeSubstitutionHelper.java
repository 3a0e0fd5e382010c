package o;

import java.util.Map;

import kotlin.Pair;

/**
 * Maps a few built-in names to their built-in types and builds the matching substitute annotation
 * for a resolved type.
 */
public final class TypeSubstitutionHelper {
    public static final TypeSubstitutionHelper INSTANCE = new TypeSubstitutionHelper();
    private static final Name MESSAGE_NAME;
    private static final Name ALLOWED_TARGETS_NAME;
    private static final Name VALUE_NAME;
    private static final Map<QualifiedName, QualifiedName> SUBSTITUTIONS;

    static {
        // The three names are created and null-checked once, when the class loads.
        Name task = Name.of("message");
        Intrinsics.checkNotNullExpressionValue(task, "");
        MESSAGE_NAME = task;
        Name task1 = Name.of("allowedTargets");
        Intrinsics.checkNotNullExpressionValue(task1, "");
        ALLOWED_TARGETS_NAME = task1;
        Name task2 = Name.of("value");
        Intrinsics.checkNotNullExpressionValue(task2, "");
        VALUE_NAME = task2;
        // Each built-in name is paired with the type name it is looked up by
        Pair[] pairs = new Pair[3];
        QualifiedName booleanName = BuiltIns.BuiltInNames.BOOLEAN;
        QualifiedName booleanType = BuiltInTypes.BOOLEAN_TYPE;
        pairs[0] = new Pair<>(booleanName, booleanType);
        QualifiedName intName = BuiltIns.BuiltInNames.INT;
        QualifiedName intType = BuiltInTypes.INT_TYPE;
        pairs[1] = new Pair<>(intName, intType);
        QualifiedName stringName = BuiltIns.BuiltInNames.STRING;
        QualifiedName stringType = BuiltInTypes.STRING_TYPE;
        pairs[2] = new Pair<>(stringName, stringType);
        // Only boolean, int and string are in this map; a name outside it makes substituteType
        // return null.
        SUBSTITUTIONS = MapUtils.toMap(pairs);
    }

    private TypeSubstitutionHelper() {
    }

    public static Name messageName() {
        return MESSAGE_NAME;
    }

    public static Name allowedTargetsName() {
        return ALLOWED_TARGETS_NAME;
    }

    public static Name valueName() {
        return VALUE_NAME;
    }

    /**
     * Picks the substitute from the type's constructor, testing boolean, int, string, then any;
     * any yields null. The flag only reaches ContravariantSubstitution, used for every other
     * constructor.
     */
    public static AnnotationInfo createSubstitute(ResolvedType e, TypeParameter color, boolean z) {
        Intrinsics.checkNotNullParameter(e, "");
        Intrinsics.checkNotNullParameter(color, "");
        ResolvedTypeConstructor constructor = e.getConstructor();
        return Intrinsics.areEqual(constructor, ResolvedTypeConstructor.typeFor(BuiltInTypes.BOOLEAN_TYPE))
                ? (AnnotationInfo) new InvariantSubstitution(e, color)
                : Intrinsics.areEqual(constructor, ResolvedTypeConstructor.typeFor(BuiltInTypes.INT_TYPE))
                ? (AnnotationInfo) new OutSubstitution(e, color)
                : Intrinsics.areEqual(constructor, ResolvedTypeConstructor.typeFor(BuiltInTypes.STRING_TYPE))
                ? (AnnotationInfo) new StarSubstitution(color, e, BuiltIns.BuiltInNames.STRING)
                : Intrinsics.areEqual(constructor, ResolvedTypeConstructor.typeFor(BuiltInTypes.ANY_TYPE)) ? null
                : (AnnotationInfo) new ContravariantSubstitution(color, e, z);
    }

    /**
     * Any is tested first because it is not in SUBSTITUTIONS. If that test does not return, the
     * map lookup for any misses and the result is null.
     */
    public static AnnotationInfo substituteType(QualifiedName task, TypeResolver fragment, TypeParameter color) {
        Intrinsics.checkNotNullParameter(task, "");
        Intrinsics.checkNotNullParameter(fragment, "");
        Intrinsics.checkNotNullParameter(color, "");
        if (Intrinsics.areEqual(task, BuiltIns.BuiltInNames.ANY)) {
            QualifiedName anyType = BuiltInTypes.ANY_TYPE;
            Intrinsics.checkNotNullExpressionValue(anyType, "");
            ResolvedType e = fragment.resolve(anyType);
            if (e != null || fragment.isValid()) return (AnnotationInfo) new ErrorAnnotation(e, color);
        }
        QualifiedName task1 = SUBSTITUTIONS.get(task);
        AnnotationInfo result = null;
        if (task1 != null) {
            ResolvedType e = fragment.resolve(task1);
            // This path always passes false as the flag.
            if (e != null) result = createSubstitute(e, color, false);
        }
        return result;
    }
}
