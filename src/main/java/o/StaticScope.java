/*
 * Base scope for static Java members in Kotlin reflection's lazy Java loading. Method signatures
 * pass through unchanged, with no receiver type, a false stable-parameter-names flag and an empty
 * error list. The scope adds no properties beyond the declared ones.
 */
package o;

import java.util.Collection;
import java.util.List;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.jvm.internal.impl.descriptors.PropertyDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.ReceiverParameterDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.ValueParameterDescriptor;
import kotlin.reflect.jvm.internal.impl.load.java.lazy.LazyJavaResolverContext;
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaScope;
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaMethod;
import kotlin.reflect.jvm.internal.impl.name.Name;
import kotlin.reflect.jvm.internal.impl.types.KotlinType;

public abstract class StaticScope extends LazyJavaScope {
    /**
     * Static members take no instance, so no dispatch receiver is offered.
     */
    @Override
    protected final ReceiverParameterDescriptor getDispatchReceiverParameter() {
        return null;
    }

    @Override
    protected final LazyJavaScope.MethodSignatureData resolveMethodSignature(JavaMethod sourceMethod, List<? extends TypeParameterDescriptor> typeParameters, KotlinType returnType, List<? extends ValueParameterDescriptor> valueParameters) {
        Intrinsics.checkNotNullParameter(sourceMethod, "");
        Intrinsics.checkNotNullParameter(typeParameters, "");
        Intrinsics.checkNotNullParameter(returnType, "");
        Intrinsics.checkNotNullParameter(valueParameters, "");
        return new LazyJavaScope.MethodSignatureData(returnType, null, valueParameters, typeParameters, false, (List) EmptyList.INSTANCE);
    }

    /**
     * Leaves the result untouched, so no extra properties are contributed for any name.
     */
    @Override
    protected void computeNonDeclaredProperties(Name name, Collection<PropertyDescriptor> result) {
        Intrinsics.checkNotNullParameter(name, "");
        Intrinsics.checkNotNullParameter(result, "");
    }

    /**
     * The main scope handed to the superclass is null.
     */
    public StaticScope(LazyJavaResolverContext context) {
        super(context, null);
        Intrinsics.checkNotNullParameter(context, "");
    }
}
