/*
 * Records one step in expanding a Kotlin type alias: the alias declaration, the type arguments
 * supplied to it, and a map from each of the alias's type parameters to the argument at the same
 * position. It also links to the expansion that contains this one. Companion.create builds the map
 * by zipping the parameters' original descriptors with the argument list. getReplacement looks up
 * what a type parameter stands for, and isRecursion walks the parent chain to find an alias that
 * expands into itself.
 */
package o;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.TypeAliasDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor;
import kotlin.reflect.jvm.internal.impl.types.TypeConstructor;
import kotlin.reflect.jvm.internal.impl.types.TypeProjection;

public final class AliasExpansion {
    final TypeAliasDescriptor declaration;
    final List<TypeProjection> arguments;
    /**
     * Keys are the original descriptors of the alias's type parameters, as collected in
     * Companion.create.
     */
    private final Map<TypeParameterDescriptor, TypeProjection> mapping;
    /**
     * Null for the outermost expansion, which is where isRecursion stops climbing.
     */
    private final AliasExpansion parent;

    private AliasExpansion(AliasExpansion parent, TypeAliasDescriptor declaration, List<? extends TypeProjection> list, Map<TypeParameterDescriptor, ? extends TypeProjection> map) {
        this.parent = parent;
        this.declaration = declaration;
        this.arguments = (List<TypeProjection>) list;
        this.mapping = (Map<TypeParameterDescriptor, TypeProjection>) map;
    }

    /**
     * The trailing byte is ignored; this constructor only forwards to the private one so that the
     * companion can call it.
     */
    public /* synthetic */ AliasExpansion(AliasExpansion parent, TypeAliasDescriptor declaration, List list, Map map, byte b) {
        this(parent, declaration, list, map);
    }

    /**
     * Returns null when the constructor's classifier is not a type parameter, such as a class. It
     * also returns null when the parameter has no entry, for example the third parameter of an
     * alias given only two arguments.
     */
    public final TypeProjection getReplacement(TypeConstructor typeConstructor) {
        Intrinsics.checkNotNullParameter(typeConstructor, "");
        ClassifierDescriptor classifier = typeConstructor.getDeclarationDescriptor();
        if (!(classifier instanceof TypeParameterDescriptor)) {
            return null;
        }
        return this.mapping.get(classifier);
    }

    /**
     * Checks this expansion and then each ancestor in turn. For a chain A then B then C, asking C
     * about A returns true after two parent hops; an alias not on the chain gives false once
     * parent is null.
     */
    public final boolean isRecursion(TypeAliasDescriptor declaration) {
        Intrinsics.checkNotNullParameter(declaration, "");
        if (Intrinsics.areEqual(this.declaration, declaration)) {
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
        public static AliasExpansion create(AliasExpansion parent, TypeAliasDescriptor declaration, List<? extends TypeProjection> list) {
            Intrinsics.checkNotNullParameter(declaration, "");
            Intrinsics.checkNotNullParameter(list, "");
            List<TypeParameterDescriptor> parameters = declaration.getTypeConstructor().getParameters();
            Intrinsics.checkNotNullExpressionValue(parameters, "");
            List<TypeParameterDescriptor> parameterList = parameters;
            Intrinsics.checkNotNullParameter(parameterList, "");
            // Pre-sizes the list to the parameter count; the fallback of 10 is never used here
            // because a List is always a Collection.
            Collection arrayList = new ArrayList(parameterList instanceof Collection ? ((Collection) parameterList).size() : 10);
            for (TypeParameterDescriptor parameter : parameterList) {
                arrayList.add(parameter.getOriginal());
            }
            // zip pairs items by position and drops the surplus of the longer list, so with 2
            // parameters and 3 arguments the third argument gets no key. toMap keeps the last
            // value for a repeated key.
            return new AliasExpansion(parent, declaration, list, MapsKt.toMap((Iterable) CollectionsKt.zip((Iterable) (List) arrayList, (Iterable) list)), (byte) 0);
        }
    }

    public static final Companion Companion = new Companion((byte) 0);
}
