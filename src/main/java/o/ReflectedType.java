package o;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.EmptyList;

/**
 * Wraps a reflection Type and picks its classifier once, at construction.
 */
public final class ReflectedType extends TypeBase implements TypeDescriptor {
    private final TypeClassifier classifier;
    final Type type;

    public ReflectedType(Type type) {
        super();
        Checks.requireNotNull(type, "");
        this.type = type;
        // Only classes, type variables and parameterized types are accepted. Any other Type, such
        // as a wildcard, throws IllegalStateException.
        if (type instanceof Class) {
            this.classifier = new ClassClassifier((Class) type);
        } else if (type instanceof TypeVariable) {
            this.classifier = new VariableClassifier((TypeVariable) type);
        } else if (type instanceof ParameterizedType) {
            // A parameterized type is classified by its raw class. For example, List<String> is
            // classified as List.
            Type rawType = ((ParameterizedType) type).getRawType();
            Checks.requireNotNullType(rawType);
            Class res = (Class) rawType;
            this.classifier = new ClassClassifier(res);
        } else {
            StringBuilder sb = new StringBuilder("Not a classifier type (");
            sb.append(type.getClass());
            sb.append("): ");
            sb.append(type);
            throw new IllegalStateException(sb.toString());
        }
    }

    @Override
    public final Type getType() {
        return this.type;
    }

    @Override
    public final TypeClassifier getClassifier() {
        return this.classifier;
    }

    /**
     * This method never returns; it always throws UnsupportedOperationException that names the
     * type.
     */
    @Override
    public final String notFound() {
        StringBuilder sb = new StringBuilder("Type not found: ");
        sb.append(this.type);
        throw new UnsupportedOperationException(sb.toString());
    }

    @Override
    public final String describe() {
        return this.type.toString();
    }

    /**
     * True only for a plain Class that declares type parameters, such as List.class with one.
     * Parameterized types and type variables give false.
     */
    @Override
    public final boolean isGeneric() {
        boolean z = false;
        if (this.type instanceof Class) {
            Class cls = (Class) this.type;
            TypeVariable[] bounds = cls.getTypeParameters();
            Checks.requireNotNullResult(bounds, "");
            if (!(!(bounds.length == 0))) {
                z = false;
            } else {
                z = true;
            }
        }
        return z;
    }

    /**
     * Each element from ClassSupport.argumentsOf is wrapped by the shared factory, keeping its
     * order.
     */
    @Override
    public final List<ExecutorAdapter> typeArguments() {
        Iterable arguments = ClassSupport.argumentsOf(this.type);
        Checks.requireNotNull(arguments, "");
        Collection arrayList = new ArrayList(arguments instanceof Collection ? ((Collection) arguments).size() : 10);
        Iterator it = arguments.iterator();
        while (it.hasNext()) {
            arrayList.add(TypeBase.factory.create((Type) it.next()));
        }
        return (List) arrayList;
    }

    /**
     * No exceptions are reported, isValid is always false and validate always returns null.
     */
    @Override
    public final Collection<ClassifierException> exceptions() {
        return (Collection) EmptyList.INSTANCE;
    }

    @Override
    public final boolean isValid() {
        return false;
    }

    @Override
    public final ClassifierException validate(SaveTask saveTask) {
        Checks.requireNotNull(saveTask, "");
        return null;
    }
}
