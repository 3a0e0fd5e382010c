/*
 * Wraps a type parameter so that it appears to belong to another declaration. The containing
 * declaration is replaced, the index is shifted by a fixed offset, and the parameter always
 * reports being captured from an outer declaration. Every other property, including name, bounds,
 * variance and type constructor, comes straight from the wrapped parameter, so types built from it
 * still use the wrapped parameter's constructor.
 */
package o;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptorVisitor;
import kotlin.reflect.jvm.internal.impl.descriptors.SourceElement;
import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations;
import kotlin.reflect.jvm.internal.impl.name.Name;
import kotlin.reflect.jvm.internal.impl.storage.StorageManager;
import kotlin.reflect.jvm.internal.impl.types.KotlinType;
import kotlin.reflect.jvm.internal.impl.types.SimpleType;
import kotlin.reflect.jvm.internal.impl.types.TypeConstructor;
import kotlin.reflect.jvm.internal.impl.types.Variance;

final class InnerCopy implements TypeParameterDescriptor {
    private final TypeParameterDescriptor delegate;
    /**
     * Declaration reported as the container in place of the delegate's own.
     */
    private final DeclarationDescriptor owner;
    /**
     * Added to the delegate's index; e.g. offset 2 and delegate index 0 give index 2.
     */
    private final int offset;

    public InnerCopy(TypeParameterDescriptor delegate, DeclarationDescriptor owner, int offset) {
        Intrinsics.checkNotNullParameter(delegate, "");
        Intrinsics.checkNotNullParameter(owner, "");
        this.delegate = delegate;
        this.owner = owner;
        this.offset = offset;
    }

    /**
     * Returns the delegate's original, not this wrapper.
     */
    @Override
    public final TypeParameterDescriptor getOriginal() {
        TypeParameterDescriptor original = this.delegate.getOriginal();
        Intrinsics.checkNotNullExpressionValue(original, "");
        return original;
    }

    @Override
    public final DeclarationDescriptor getContainingDeclaration() {
        return this.owner;
    }

    @Override
    public final int getIndex() {
        return this.offset + this.delegate.getIndex();
    }

    @Override
    public final String toString() {
        // Marks wrapped parameters in debug output by appending a suffix to the delegate's text.
        return this.delegate + "[inner-copy]";
    }

    @Override
    public final <R, D> R accept(DeclarationDescriptorVisitor<R, D> visitor, D data) {
        // Visiting is forwarded to the delegate's accept, so the delegate, not this wrapper,
        // decides which descriptor the visitor receives.
        return this.delegate.accept(visitor, data);
    }

    @Override
    public final StorageManager getStorageManager() {
        return this.delegate.getStorageManager();
    }

    @Override
    public final TypeConstructor getTypeConstructor() {
        return this.delegate.getTypeConstructor();
    }

    @Override
    public final Name getName() {
        return this.delegate.getName();
    }

    @Override
    public final Variance getVariance() {
        return this.delegate.getVariance();
    }

    @Override
    public final List<KotlinType> getUpperBounds() {
        return this.delegate.getUpperBounds();
    }

    @Override
    public final SimpleType getDefaultType() {
        return this.delegate.getDefaultType();
    }

    @Override
    public final SourceElement getSource() {
        return this.delegate.getSource();
    }

    @Override
    public final boolean isReified() {
        return this.delegate.isReified();
    }

    @Override
    public final boolean isCapturedFromOuterDeclaration() {
        // Fixed to true, regardless of the delegate's own flag.
        return true;
    }

    @Override
    public final Annotations getAnnotations() {
        return this.delegate.getAnnotations();
    }
}
