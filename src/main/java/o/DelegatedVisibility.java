package o;

/**
 * Name and normalization come from the wrapped kind; the constructor rejects a null delegate.
 */
public abstract class DelegatedVisibility extends Visibility {
    private final VisibilityKind source;

    public DelegatedVisibility(VisibilityKind delegate) {
        super();
        NullChecks.checkParameter(delegate, "");
        this.source = delegate;
    }

    @Override
    public final VisibilityKind getDelegate() {
        return this.source;
    }

    @Override
    public final String getName() {
        return this.source.getName();
    }

    @Override
    public final Visibility normalize() {
        // The normalized kind is converted back into a Visibility, and a null result fails the
        // check.
        Visibility normalized = VisibilityKinds.toVisibility(this.source.normalize());
        NullChecks.checkValue(normalized, "");
        return normalized;
    }
}
