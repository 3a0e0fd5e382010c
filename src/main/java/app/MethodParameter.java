package app;

import java.lang.annotation.Annotation;
import java.util.Collection;

/**
 * Parameter built from reflected type and annotations; the name is optional and nullability is
 * always reported as false.
 */
public final class MethodParameter extends AnnotatedElementBase implements ValueParameter {
    private final ParameterType parameterType;
    private final Annotation[] annotations;
    private final String name;
    private final boolean vararg;

    @Override
    public Collection getAnnotationList() {
        return (Collection) AnnotationLookup.all(this.annotations);
    }

    @Override
    public AnnotationElement getAnnotation(QualifiedName qualifiedName) {
        // Lookup is by qualified name within this parameter's own annotations only.
        Checks.checkNotNull(qualifiedName, "");
        return (AnnotationElement) AnnotationLookup.find(this.annotations, qualifiedName);
    }

    @Override
    public ExecutorAdapter getType() {
        // The stored ParameterType is returned through a cast to ExecutorAdapter and fails at
        // runtime if it is not one.
        return (ExecutorAdapter) this.parameterType;
    }

    @Override
    public boolean isNullable() {
        return false;
    }

    public MethodParameter(ParameterType parameterType, Annotation[] annotations, String name, boolean vararg) {
        // Type and annotations must be non-null; name may be null for parameters that have no
        // recorded name.
        Checks.checkNotNull(parameterType, "");
        Checks.checkNotNull(annotations, "");
        super();
        this.parameterType = parameterType;
        this.annotations = annotations;
        this.name = name;
        this.vararg = vararg;
    }

    @Override
    public boolean isVararg() {
        return this.vararg;
    }

    @Override
    public ElementName getName() {
        String str = this.name;
        if (str != null) {
            return ElementName.of(str);
        }
        // A missing name gives null, not an empty ElementName.
        return null;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(getClass().getName());
        sb.append(": ");
        sb.append(this.vararg ? "vararg " : "");
        String str = this.name;
        // A null name is printed as "null".
        sb.append(str != null ? ElementName.of(str) : null);
        sb.append(": ");
        sb.append(this.parameterType);
        return sb.toString();
    }
}
