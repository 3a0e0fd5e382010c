/*
 * Type substitution keyed by type constructor. A KotlinType lookup is reduced to its constructor
 * and answered by the subclass's constructor-based get. The create methods build substitutions in
 * one of two ways. One is from an explicit constructor map via MapTypeSubstitutor. The other is
 * from a type constructor paired with argument projections. In that second case, map-backed versus
 * index-based depends only on whether the constructor's first type parameter is captured from an
 * outer declaration.
 */
package o;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor;
import kotlin.reflect.jvm.internal.impl.types.IndexedParametersSubstitution;
import kotlin.reflect.jvm.internal.impl.types.KotlinType;
import kotlin.reflect.jvm.internal.impl.types.TypeConstructor;
import kotlin.reflect.jvm.internal.impl.types.TypeProjection;
import kotlin.reflect.jvm.internal.impl.types.TypeSubstitution;

public abstract class TypeSubstitutor extends TypeSubstitution {
    /**
     * Holds the factory methods; its byte-argument constructor just calls the private one and
     * ignores the value.
     */
    public static final Companion Companion = new Companion((byte) 0);

    public abstract TypeProjection get(TypeConstructor key);

    @Override
    public final TypeProjection get(KotlinType key) {
        Intrinsics.checkNotNullParameter(key, "");
        // This is final, so subclasses decide by constructor alone: two types sharing a
        // constructor but differing in arguments receive the same projection.
        return get(key.getConstructor());
    }

    public static final TypeSubstitutor create(Map<TypeConstructor, ? extends TypeProjection> map) {
        Intrinsics.checkNotNullParameter(map, "");
        Intrinsics.checkNotNullParameter(map, "");
        return (TypeSubstitutor) new MapTypeSubstitutor(map, false);
    }

    public static final TypeSubstitution create(TypeConstructor typeConstructor, List<? extends TypeProjection> arguments) {
        return Companion.create(typeConstructor, arguments);
    }

    public static final class Companion {
        private Companion() {
        }

        public final TypeSubstitution create(KotlinType key) {
            Intrinsics.checkNotNullParameter(key, "");
            // Pairs the constructor's parameters, in order, with this type's own arguments.
            return create(key.getConstructor(), key.getArguments());
        }

        /**
         * An empty parameter list gives a null first element and takes the
         * IndexedParametersSubstitution path.
         */
        public final TypeSubstitution create(TypeConstructor typeConstructor, List<? extends TypeProjection> arguments) {
            Intrinsics.checkNotNullParameter(typeConstructor, "");
            Intrinsics.checkNotNullParameter(arguments, "");
            List<TypeParameterDescriptor> parameters = typeConstructor.getParameters();
            Intrinsics.checkNotNullExpressionValue(parameters, "");
            TypeParameterDescriptor button = CollectionsKt.firstOrNull(parameters);
            // When the first parameter is captured, the result is map-backed and keyed from the
            // parameters' type constructors. Otherwise parameters and arguments go to
            // IndexedParametersSubstitution.
            if ((button == null || !button.isCapturedFromOuterDeclaration() ? 0 : 1) != 0) {
                List<TypeParameterDescriptor> parameters2 = typeConstructor.getParameters();
                Intrinsics.checkNotNullExpressionValue(parameters2, "");
                Iterable<TypeParameterDescriptor> iterable = (Iterable) parameters2;
                Intrinsics.checkNotNullParameter(iterable, "");
                // Presizes from the parameter count; 10 is only the fallback for a non-collection
                // iterable.
                int i = iterable instanceof Collection ? ((Collection) iterable).size() : 10;
                Collection collection = (Collection) new ArrayList<>(i);
                for (TypeParameterDescriptor button1 : iterable) {
                    collection.add(button1.getTypeConstructor());
                }
                // zip stops at the shorter list, so surplus parameters or arguments are dropped;
                // for example, two parameters and three arguments give a two-entry map. toMap
                // keeps the last value for a repeated key.
                Map map = MapsKt.toMap((Iterable) CollectionsKt.zip((Iterable) (List) collection, (Iterable) arguments));
                Intrinsics.checkNotNullParameter(map, "");
                return (TypeSubstitution) (TypeSubstitutor) new MapTypeSubstitutor(map, false);
            }
            // Positional substitution over the parameter and argument lists exactly as given.
            return (TypeSubstitution) new IndexedParametersSubstitution(parameters, arguments);
        }

        public Companion(byte b) {
            this();
        }
    }
}
