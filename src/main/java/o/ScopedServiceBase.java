/*
 * Node backed by a SimpleNode config whose copy methods return this when nothing would change.
 * Marking with a different value rebuilds from the config and reapplies the current session
 * capture config. A different capture config wraps this node in a ConfiguredNode.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

public abstract class ScopedServiceBase extends DelegatingNode {
    private final SimpleNode config;

    public ScopedServiceBase(SimpleNode config) {
        super();
        // Rejects a null config so the rebuilds in asMarked and withMarked always have a source.
        Intrinsics.checkNotNull((Object) config, "");
        this.config = config;
    }

    @Override
    public final Node asMarked(boolean z) {
        // E.g. isMarked() true and z true returns this; otherwise the rebuilt node keeps this
        // node's current capture config.
        return (Node) (z == isMarked() ? (SimpleNode) this : this.config.withMarked(z).withCaptureConfig(getSessionCaptureConfig()));
    }

    @Override
    public final Node asConfigured(SessionCaptureConfig sessionCaptureConfig) {
        return (Node) withCaptureConfig(sessionCaptureConfig);
    }

    @Override
    public final SimpleNode withCaptureConfig(SessionCaptureConfig sessionCaptureConfig) {
        Intrinsics.checkNotNull((Object) sessionCaptureConfig, "");
        // Compared by reference, so an equal but distinct config object still produces a new
        // ConfiguredNode.
        return sessionCaptureConfig != getSessionCaptureConfig() ? (SimpleNode) new ConfiguredNode((SimpleNode) this, sessionCaptureConfig) : (SimpleNode) this;
    }

    @Override
    public final SimpleNode withMarked(boolean z) {
        return z == isMarked() ? (SimpleNode) this : this.config.withMarked(z).withCaptureConfig(getSessionCaptureConfig());
    }

    @Override
    protected final SimpleNode getConfig() {
        return this.config;
    }
}
