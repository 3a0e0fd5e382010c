/*
 * Forwards the attribute, argument, optionality, origin and scope queries to whatever delegate()
 * returns. resolve() walks the delegate chain until it reaches a type that does not delegate
 * itself, then returns that type as resolved. toString checks isComputed first, so a subclass that
 * overrides it to return false prints a placeholder without calling delegate().
 */
package o;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public abstract class DelegatingTypeModel extends TypeModel {
    public DelegatingTypeModel() {
        super((byte) 0);
    }

    @Override
    public final TypeAttributes attributes() {
        return delegate().attributes();
    }

    @Override
    public final List<TypeArgument> getMutableConfigs() {
        return delegate().getMutableConfigs();
    }

    @Override
    public final boolean isOptional() {
        return delegate().isOptional();
    }

    @Override
    public final TypeOrigin origin() {
        return delegate().origin();
    }

    @Override
    public final TypeScope getSessionCaptureConfig() {
        return delegate().getSessionCaptureConfig();
    }

    // Follows the delegate chain down to the first type that does not delegate.
    @Override
    public final ResolvedTypeModel resolve() {
        // The loop's only exit is finding a non-delegating type, so every chain must end in one.
        // That final type must also be a ResolvedTypeModel, or the cast throws.
        for (TypeModel type = delegate();; type = ((DelegatingTypeModel) type).delegate()) {
            if (!(type instanceof DelegatingTypeModel)) {
                Intrinsics.checkNotNull(type);
                return (ResolvedTypeModel) type;
            }
        }
    }

    protected abstract TypeModel delegate();

    public boolean isComputed() {
        return true;
    }

    @Override
    public String toString() {
        return isComputed() ? delegate().toString() : "<Not computed yet>";
    }
}
