package o;

import java.util.List;

import kotlin.reflect.jvm.internal.impl.types.Variance;

/**
 * Wraps a type parameter under a different owner, shifting its depth by offset; everything else is
 * forwarded to the delegate.
 */
final class InnerCopy implements TypeParameter {
    private final TypeParameter delegate;
    private final Declaration owner;
    private final int offset;

    public InnerCopy(TypeParameter delegate, Declaration owner, int offset) {
        NullChecks.checkParameter(delegate, "");
        NullChecks.checkParameter(owner, "");
        this.delegate = delegate;
        this.owner = owner;
        this.offset = offset;
    }

    /**
     * Both accessors return the delegate's original, not this wrapper, cast to the requested type.
     */
    @Override
    public final Classifier getAsAuthenticationCallback() {
        TypeParameter original = this.delegate.getOriginal();
        NullChecks.checkValue(original, "");
        return (Classifier) original;
    }

    @Override
    public final Declaration getAsDevice() {
        TypeParameter original = this.delegate.getOriginal();
        NullChecks.checkValue(original, "");
        return (Declaration) original;
    }

    @Override
    public final TypeParameter getOriginal() {
        TypeParameter original = this.delegate.getOriginal();
        NullChecks.checkValue(original, "");
        return original;
    }

    @Override
    public final Declaration getOwner() {
        return this.owner;
    }

    /**
     * Depth is the delegate's depth plus offset; offset 2 and delegate depth 1 give 3.
     */
    @Override
    public final int getDepth() {
        return this.offset + this.delegate.getDepth();
    }

    @Override
    public final String toString() {
        return this.delegate + "[inner-copy]";
    }

    /**
     * Visitors see the delegate, not this copy, so the replaced owner and depth are invisible to
     * them.
     */
    @Override
    public final <R, D> R accept(DeclarationVisitor<R, D> visitor, D data) {
        return this.delegate.accept(visitor, data);
    }

    @Override
    public final Resolver getResolver() {
        return this.delegate.getResolver();
    }

    @Override
    public final TypeKey getTypeKey() {
        return this.delegate.getTypeKey();
    }

    @Override
    public final Identifier getName() {
        return this.delegate.getName();
    }

    @Override
    public final Variance getVariance() {
        return this.delegate.getVariance();
    }

    @Override
    public final List<TypeBound> getBounds() {
        return this.delegate.getBounds();
    }

    @Override
    public final DefaultType getDefaultType() {
        return this.delegate.getDefaultType();
    }

    @Override
    public final DeclarationSource getSource() {
        return this.delegate.getSource();
    }

    @Override
    public final boolean isReified() {
        return this.delegate.isReified();
    }

    /**
     * Always true for a copy, whatever the delegate reports.
     */
    @Override
    public final boolean isCaptured() {
        return true;
    }

    @Override
    public final AnnotationGroup getAnnotations() {
        return this.delegate.getAnnotations();
    }
}
