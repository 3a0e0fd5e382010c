/*
 * ClientCallback that also serves as a ValueProvider for a fixed non-null object, which is
 * supplied at construction and returned by getValue.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

public final class ObjectClientCallback
        extends ClientCallback implements ValueProvider {
    private final Object value;

    public ObjectClientCallback(ClientCallbackOwner owner, Object obj) {
        super(owner, (byte) 0);
        Intrinsics.checkNotNullParameter(obj, "");
        this.value = obj;
    }

    @Override
    public final Object getValue() {
        return this.value;
    }
}
