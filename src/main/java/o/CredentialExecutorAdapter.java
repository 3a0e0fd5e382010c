/*
 * Wraps a simple node as a delegating node that reports itself as a wrapper and as not flagged.
 * Copies with extras re-wrap the delegate's extended copy. Asking for the flag set returns the
 * delegate's flagged copy without the wrapper, while asking for it cleared keeps this wrapper.
 * transform rebuilds a view's node when the checks say it needs wrapping: a simple node is
 * unwrapped and re-wrapped, and each bound of a range node is handled this way before the bounds
 * are combined.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

public final class CredentialExecutorAdapter extends DelegatingBase
        implements Transformable {
    /**
     * The wrapped node; extras and flagged copies are built from it rather than from this wrapper.
     */
    private final SimpleNode delegate;

    @Override
    public final boolean isWrapper() {
        return true;
    }

    public CredentialExecutorAdapter(SimpleNode delegate) {
        super();
        Intrinsics.checkNotNull(delegate, "");
        this.delegate = delegate;
    }

    @Override
    public final boolean isFlagged() {
        return false;
    }

    @Override
    public final SimpleNode getDelegate() {
        return delegate;
    }

    @Override
    public final Node copyWithFlag(boolean defaultPrevented) {
        // true gives the delegate's flagged copy and drops this wrapper; false returns this
        // unchanged, since isFlagged already reports false.
        return defaultPrevented ? (Node) delegate.withFlag(true) : this;
    }

    @Override
    public DelegatingBase replaceDelegate(SimpleNode delegate) {
        Intrinsics.checkNotNull(delegate, "");
        // Builds a fresh wrapper around the given node instead of changing this one, because the
        // delegate field is final.
        return (DelegatingBase) new CredentialExecutorAdapter(delegate);
    }
    @Override
    public final SimpleNode withExtras(Extras receiver) {
        Intrinsics.checkNotNull(receiver, "");
        return (SimpleNode) new CredentialExecutorAdapter(delegate.withExtras(receiver));
    }

    @Override
    public final Node copyWithExtras(Extras receiver) {
        Intrinsics.checkNotNull(receiver, "");
        return (Node) new CredentialExecutorAdapter(delegate.withExtras(receiver));
    }

    // Returns the view's node as is unless it needs wrapping; otherwise rebuilds it from its unwrapped simple parts
    @Override
    public final NodeView transform(NodeView simpleType) {
        Intrinsics.checkNotNull(simpleType, "");
        Node inner = simpleType.getNode();
        NodeView view = (NodeView) inner;
        Intrinsics.checkNotNull(view, "");
        // Either check triggers a rebuild; if neither holds, the view is returned as it came in.
        if (NodeChecks.needsWrapping(view) || NodeChecks.mayNeedWrapping(view)) {
            NodeView result;
            if (inner instanceof SimpleNode) {
                result = (NodeView) unwrapConfig((SimpleNode) inner);
            } else {
                // Only simple and range nodes can be rebuilt; any other node kind fails with an
                // IllegalStateException that names the node.
                if (!(inner instanceof RangeNode)) {
                    throw new IllegalStateException(("Incorrect type: " + inner).toString());
                }
                RangeNode range = (RangeNode) inner;
                // Each bound goes through unwrapConfig on its own, so a bound is re-wrapped only
                // if it needs wrapping itself.
                Node combined = NodeFactory.combine(unwrapConfig(range.first), unwrapConfig(range.second));
                Intrinsics.checkNotNull(view, "");
                // If the original view is Decorated, its decoration carries over to the combined
                // node; otherwise null is passed.
                result = (NodeView) NodeUtils.decorate(combined, view instanceof Decorated ? ((Decorated) view).getDecoration() : null);
            }
            return result;
        }
        return view;
    }

    // Copies the node without its flag and wraps the copy again when the original needs wrapping
    private static SimpleNode unwrapConfig(SimpleNode node) {
        // Clears the flag on the copy, but the wrapping check below still looks at the original
        // node.
        SimpleNode unflagged = node.withFlag(false);
        return NodeChecks.needsWrapping((NodeView) node) ? (SimpleNode) new CredentialExecutorAdapter(unflagged) : unflagged;
    }

    @Override
    public final SimpleNode withFlag(boolean defaultPrevented) {
        // Same choice as copyWithFlag, but typed as a SimpleNode.
        return defaultPrevented ? delegate.withFlag(true) : this;
    }

}
