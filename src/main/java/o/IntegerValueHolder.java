/*
 * Acts as a Kotlin reflection type constructor for an integer value type. It has no type
 * parameters and no classifier, and it is not denotable. It takes its built-ins from the module it
 * is given, and it reports as supertypes whatever callers add to items.
 */
package o;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor;
import kotlin.reflect.jvm.internal.impl.types.KotlinType;
import kotlin.reflect.jvm.internal.impl.types.TypeConstructor;
import kotlin.reflect.jvm.internal.impl.types.checker.KotlinTypeRefiner;

public final class IntegerValueHolder implements TypeConstructor
{
    private ModuleDescriptor fragment;
    private long value;
    /**
     * Mutable and public; getSupertypes returns this same list, so later additions show through.
     */
    public ArrayList<KotlinType> items = new ArrayList<>();
    
    public IntegerValueHolder(final long value, final ModuleDescriptor fragment) {
        this.value = value;
        this.fragment = fragment;
    }
    
    @Override
    public final List<TypeParameterDescriptor> getParameters() {
        return (List)EmptyList.INSTANCE;
    }
    
    @Override
    public final Collection<KotlinType> getSupertypes() {
        return (Collection<KotlinType>)this.items;
    }
    
    @Override
    public final KotlinBuiltIns getBuiltIns() {
        // Delegates to the module passed at construction; a null module fails here rather than in
        // the constructor.
        return this.fragment.getBuiltIns();
    }
    
    @Override
    public final TypeConstructor refine(final KotlinTypeRefiner requestOption) {
        Intrinsics.checkNotNullParameter(requestOption, "");
        // Refinement changes nothing here, so the same instance is returned.
        return (TypeConstructor)this;
    }
    
    @Override
    public final boolean isDenotable() {
        return false;
    }
    
    @Override
    public final ClassifierDescriptor getDeclarationDescriptor() {
        return null;
    }
    
    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("IntegerValueType(");
        // The value appears in the text, so 42 gives "IntegerValueType(42)".
        sb.append(this.value);
        sb.append(')');
        return sb.toString();
    }
}
