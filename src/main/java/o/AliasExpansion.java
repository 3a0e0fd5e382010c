package o;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

/**
 * One step of a type-alias expansion, mapping the alias's type parameters to the arguments used
 * here and linking to the expansion it sits inside.
 */
public final class AliasExpansion {
    final AliasDeclaration declaration;
    final List<TypeArgument> arguments;
    private final Map<TypeParameter, TypeArgument> mapping;
    private final AliasExpansion parent;

    private AliasExpansion(AliasExpansion parent, AliasDeclaration declaration, List<? extends TypeArgument> list, Map<TypeParameter, ? extends TypeArgument> map) {
        this.parent = parent;
        this.declaration = declaration;
        this.arguments = (List<TypeArgument>) list;
        this.mapping = (Map<TypeParameter, TypeArgument>) map;
    }

    public /* synthetic */ AliasExpansion(AliasExpansion parent, AliasDeclaration declaration, List list, Map map, byte b) {
        this(parent, declaration, list, map);
    }

    /**
     * Only type-parameter constructors have a replacement; any other classifier, or a parameter
     * absent from the mapping, yields null.
     */
    public final TypeArgument getReplacement(TypeConstructor typeConstructor) {
        Checks.checkParameter(typeConstructor, "");
        ClassifierDeclaration classifier = typeConstructor.getDeclaration();
        if (!(classifier instanceof TypeParameter)) {
            return null;
        }
        return this.mapping.get(classifier);
    }

    /**
     * Walks this expansion and every enclosing one, so an alias that reaches itself through nested
     * expansions is caught.
     */
    public final boolean isRecursion(AliasDeclaration declaration) {
        Checks.checkParameter(declaration, "");
        if (Checks.equal(this.declaration, declaration)) {
            return true;
        }
        AliasExpansion parentExpansion = this.parent;
        if (parentExpansion == null) {
            return false;
        }
        return parentExpansion.isRecursion(declaration);
    }

    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(byte b) {
            this();
        }

        // Pairs each type parameter of the declaration with the argument at the same position.
        public static AliasExpansion create(AliasExpansion parent, AliasDeclaration declaration, List<? extends TypeArgument> list) {
            Checks.checkParameter(declaration, "");
            Checks.checkParameter(list, "");
            List<TypeParameter> parameters = declaration.getTypeConstructor().getParameters();
            Checks.checkValue(parameters, "");
            List<TypeParameter> parameterList = parameters;
            Checks.checkParameter(parameterList, "");
            // Original parameters are used as keys so lookups through getReplacement match
            // regardless of substituted copies.
            Collection arrayList = new ArrayList(parameterList instanceof Collection ? ((Collection) parameterList).size() : 10);
            for (TypeParameter parameter : parameterList) {
                arrayList.add(parameter.getOriginal());
            }
            // Zip stops at the shorter list, so surplus parameters or arguments get no mapping
            // entry.
            return new AliasExpansion(parent, declaration, list, MapUtils.toMap((Iterable) CollectionUtils.zip((Iterable) (List) arrayList, (Iterable) list)), (byte) 0);
        }
    }

    public static final Companion Companion = new Companion((byte) 0);
}
