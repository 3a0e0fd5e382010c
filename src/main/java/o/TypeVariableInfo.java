/*
 * Wrapper around a reflected TypeVariable that exposes its name, its annotations and its upper
 * bounds. Equality, hashing and toString delegate to the variable itself. Annotation lookups go
 * through the AnnotationOwner defaults, and each bound is wrapped as a ClassifierTypeInfo.
 */
package o;

import java.lang.reflect.AnnotatedElement;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

public final class TypeVariableInfo extends ReflectElement implements AnnotationOwner, TypeParameterElement {
    private final TypeVariable<?> typeVariable;

    @Override
    public final AnnotatedElement getElement() {
        final TypeVariable<?> typeVariable = this.typeVariable;
        AnnotatedElement annotatedElement;
        // On runtimes where TypeVariable is an AnnotatedElement this returns the variable itself;
        // otherwise there is no element and the result is null.
        if (typeVariable instanceof AnnotatedElement) {
            annotatedElement = (AnnotatedElement) typeVariable;
        } else {
            annotatedElement = null;
        }
        return annotatedElement;
    }

    @Override
    public final Collection getAnnotations() {
        return (Collection) AnnotationOwner.Defaults.getAnnotations(this);
    }

    @Override
    public final SimpleName getName() {
        // Unlike MemberInfo.getName, which falls back to a default name, this throws if
        // SimpleName.of returns null.
        final SimpleName name = SimpleName.of(this.typeVariable.getName());
        Intrinsics.checkNotNullExpressionValue(name, "");
        return name;
    }

    @Override
    public final Collection getUpperBounds() {
        // Each bound is wrapped directly in a ClassifierTypeInfo instead of going through
        // TypeInfo.Factory, so the wrapper kind is the same for every bound.
        final Type[] bounds = this.typeVariable.getBounds();
        Intrinsics.checkNotNullExpressionValue(bounds, "");
        final Object[] array = bounds;
        int i = 0;
        int length = array.length;
        final Collection collection = new ArrayList(length);
        length = array.length;
        while (i < length) {
            collection.add(new ClassifierTypeInfo((Type) array[i]));
            ++i;
        }
        final List list = (List) collection;
        Intrinsics.checkNotNullParameter((Object) list, "");
        Object value;
        // A single bound of exactly Object, as for an undeclared <T>, is reported as no bounds at
        // all. For <T extends Number> the list holds one Number wrapper, and for <T extends Object
        // & Comparable> both bounds are kept because there are two of them.
        if (list.size() == 1) {
            value = list.get(0);
        } else{
            value = null;
        }
        if (Intrinsics.areEqual(value != null ? ((ClassifierTypeInfo) value).reflectType : null, (Object) Object.class)) {
            return (Collection) EmptyList.INSTANCE;
        }
        return list;
    }

    @Override
    public final AnnotationElement findAnnotation(
            final QualifiedName name) {
        return (AnnotationElement) AnnotationOwner.Defaults.findAnnotation(this,
                name);
    }

    public TypeVariableInfo(final TypeVariable<?> typeVariable) {
        super();
        Intrinsics.checkNotNullParameter((Object) typeVariable, "");
        this.typeVariable = typeVariable;
    }

    @Override
    public final boolean isValid() {
        return false;
    }

    /**
     * Two wrappers of the same TypeVariable are equal and hash alike, so they can stand in for
     * each other as map keys.
     */
    public boolean equals(final Object o) {
        return o instanceof TypeVariableInfo && Intrinsics.areEqual(this.typeVariable, ((TypeVariableInfo) o).typeVariable);
    }

    public int hashCode() {
        return this.typeVariable.hashCode();
    }

    public String toString() {
        return ((Object) this.getClass().getName()) + ": " + this.typeVariable;
    }
}
