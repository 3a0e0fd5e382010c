/*
 * Type wrapper for a primitive Class, including void. It reports that class as its reflected type,
 * an empty annotation list, and a kotlin-reflect PrimitiveType looked up by the class's JVM name.
 */
package o;

import java.lang.reflect.Type;
import java.util.Collection;
import java.util.List;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.jvm.internal.impl.builtins.PrimitiveType;
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectJavaType;
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaAnnotation;
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaPrimitiveType;
import kotlin.reflect.jvm.internal.impl.resolve.jvm.JvmPrimitiveType;

public final class PrimitiveTypeInfo extends ReflectJavaType implements JavaPrimitiveType {
    private final Collection<JavaAnnotation> elements;
    private final Class<?> primitiveClass;
    private boolean valid;

    /**
     * TypeInfo.Factory.of constructs this only after checking isPrimitive, so the class is int,
     * boolean, void or another primitive.
     */
    public PrimitiveTypeInfo(final Class<?> primitiveClass) {
        super();
        Intrinsics.checkNotNullParameter((Object) primitiveClass, "");
        this.primitiveClass = primitiveClass;
        // Primitive types carry no annotations here, so the shared empty list is stored once and
        // returned on every call.
        this.elements = (Collection) (List) EmptyList.INSTANCE;
    }

    @Override
    protected final Type getReflectType() {
        return (Type)this.primitiveClass;
    }

    @Override
    public final PrimitiveType getType() {
        PrimitiveType primitiveType;
        // void has no PrimitiveType and maps to null. Any other primitive is looked up by its
        // Class name; for int.class that name is "int", which is passed to JvmPrimitiveType.get.
        if (Intrinsics.areEqual((Object)this.primitiveClass, (Object)Void.TYPE)) {
            primitiveType = null;
        }
        else {
            primitiveType = JvmPrimitiveType.get(this.primitiveClass.getName()).getPrimitiveType();
        }
        return primitiveType;
    }

    @Override
    public final Collection<JavaAnnotation> getAnnotations() {
        return this.elements;
    }

    @Override
    public final boolean isDeprecatedInJavaDoc() {
        return this.valid;
    }
}
