/*
 * Base reflection wrapper around a java.lang.reflect Member supplied by subclasses through
 * getMember. Modifiers, name, declaring class, equality and hashing are all derived from that one
 * Member. Annotation and visibility queries are delegated to the Defaults helpers of the
 * implemented interfaces, and getValueParameters turns reflected parameter types and annotations
 * into ParameterInfo objects named from ParameterNamesLoader.
 */
package o;

import java.lang.annotation.Annotation;
import java.lang.reflect.AnnotatedElement;
import java.lang.reflect.Member;
import java.lang.reflect.Modifier;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public abstract class MemberInfo extends ReflectElement implements AnnotationOwner,
        ModifierListOwner,
        MemberElement {
    @Override
    public final Collection getAnnotations() {
        return (Collection) AnnotationOwner.Defaults.getAnnotations(this);
    }

    @Override
    public final MemberVisibility getVisibility() {
        return ModifierListOwner.Defaults.getVisibility(this);
    }

    @Override
    public final AnnotationElement findAnnotation(
            QualifiedName name) {
        return (AnnotationElement) AnnotationOwner.Defaults.findAnnotation(this,
                name);
    }

    @Override
    public final JavaClassElement getContainingClass() {
        // Wraps the declaring class in a new ClassInfo on every call.
        Class clazz = getMember().getDeclaringClass();
        Intrinsics.checkNotNullExpressionValue(clazz, "");
        return (JavaClassElement) new ClassInfo(clazz);
    }

    @Override
    public final AnnotatedElement getElement() {
        final Member member = getMember();
        // The cast relies on the Member also being an AnnotatedElement, which holds for Field,
        // Method and Constructor.
        Intrinsics.checkNotNull((Object) member);
        return (AnnotatedElement) member;
    }

    @Override
    public final int getModifiers() {
        return getMember().getModifiers();
    }

    @Override
    public final SimpleName getName() {
        final SimpleName identifier;
        final String name = this.getMember().getName();
        SimpleName result;
        // A null name, or a null from SimpleName.of, falls back to DefaultNames.NO_NAME.
        if (name != null) {
            identifier = SimpleName.of(name);
        } else {
            identifier = null;
        }
        if (identifier != null) {
            result = identifier;
        } else {
            result = DefaultNames.NO_NAME;
        }
        return result;
    }

    /**
     * Builds one ParameterInfo per reflected parameter type, in order; parameterAnnotations must
     * have at least as many rows as parameterTypes, since it is indexed by the same i.
     */
    protected final List<ParameterElement> getValueParameters(final Type[] parameterTypes, final Annotation[][] parameterAnnotations, final boolean isValueParameter) {
        Intrinsics.checkNotNullParameter((Object) parameterTypes, "");
        Intrinsics.checkNotNullParameter(parameterAnnotations, "");
        final Collection collection = (Collection) new ArrayList(parameterTypes.length);
        final List<String> names = ParameterNamesLoader.INSTANCE.loadNames(getMember());
        int offset;
        // Loaded names can hold more entries than there are reflected types; the extra leading
        // ones are skipped by the offset. For 3 names and 2 types the offset is 1, so type 0 takes
        // name 1 and type 1 takes name 2. Without loaded names the offset is 0 and every parameter
        // name is null.
        if (names != null) {
            offset = names.size() - parameterTypes.length;
        } else {
            offset = 0;
        }
        for (int length2 = parameterTypes.length, i = 0; i < length2; ++i) {
            final TypeInfo parameterType = TypeInfo.FACTORY.of(parameterTypes[i]);
            String parameterName;
            if (names != null) {
                parameterName = ListUtils.getOrNull(names, i + offset);
                // When names were loaded, a missing entry is an error rather than a null parameter
                // name.
                if (parameterName == null) {
                    throw new IllegalStateException(("No parameter with index " + i + '+' + offset + " (name=" + this.getName() + " type=" + parameterType + ") in " + this).toString());
                }
            } else {
                parameterName = null;
            }
            boolean isValueParameter2 = false;
            // Only the last parameter is flagged, and only when the caller passes true; with 3
            // types, only index 2 gets true.
            if (isValueParameter) {
                Intrinsics.checkNotNullParameter((Object) parameterTypes, "");
                if (i == parameterTypes.length - 1) {
                    isValueParameter2 = true;
                }
            }
            collection.add(new ParameterInfo(parameterType, parameterAnnotations[i], parameterName, isValueParameter2));
        }
        return (List<ParameterElement>) collection;
    }

    @Override
    public final boolean isAbstract() {
        return Modifier.isAbstract(this.getModifiers());
    }

    @Override
    public final boolean isFinal() {
        return Modifier.isFinal(this.getModifiers());
    }

    @Override
    public final boolean isStatic() {
        return Modifier.isStatic(this.getModifiers());
    }

    @Override
    public final boolean isValid() {
        return false;
    }

    /**
     * Compares only the wrapped Members, so wrappers of different MemberInfo subclasses around the
     * same Member are equal and hash alike.
     */
    public boolean equals(Object o) {
        return o instanceof MemberInfo && Intrinsics.areEqual((Object) getMember(), (Object) ((MemberInfo) o).getMember());
    }

    public int hashCode() {
        return getMember().hashCode();
    }

    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(((Object) getClass().getName()) + ": ");
        stringBuilder.append(this.getMember());
        return stringBuilder.toString();
    }

    public abstract Member getMember();
}
