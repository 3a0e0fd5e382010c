/*
 * Abstract config type that carries only a key and a read-only flag. Its arguments are always an
 * empty list and its attributes always the empty set. Replacing attributes, refining and resolving
 * all hand back the same instance. The only way to get a different object is to change the
 * read-only flag: a matching flag returns this unchanged, and any other value delegates to the
 * subclass's copyWith. The scope is built once in the constructor as a stub error scope labelled
 * with the key's string form, and getScope returns that same object on every call.
 */
package common;

import java.util.List;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.jvm.internal.impl.types.error.ErrorScopeKind;

public abstract class AbstractConfig
        extends ConfigBase {
    public final ConfigKey key;

    private final boolean readOnly;

    private final ConfigScope cache;

    public AbstractConfig(ConfigKey key, boolean readOnly) {
        super();
        Intrinsics.checkNotNullParameter(key, "");
        this.key = key;
        this.readOnly = readOnly;
        this.cache = (ConfigScope) ErrorScopeFactory.createErrorScope(ErrorScopeKind.STUB_TYPE_SCOPE, key.toString());
    }

    @Override
    public ConfigScope getScope() {
        return cache;
    }

    @Override
    public final List<ConfigArgument> getArguments() {
        return (List) EmptyList.INSTANCE;
    }

    @Override
    public final ConfigType replaceAttributes(ConfigAttributes typeAttrs) {
        Intrinsics.checkNotNullParameter(typeAttrs, "");
        return (ConfigType) ((ConfigBase) this);
    }

    @Override
    public final ConfigType refine(ConfigRefiner superType) {
        Intrinsics.checkNotNullParameter(superType, "");
        return (ConfigType) this;
    }

    @Override
    public final ConfigType asReadOnlyType(boolean value) {
        if (value == readOnly) {
            return ((ConfigType) ((ConfigBase) this));
        }

        return (ConfigType) copyWith(value);
    }

    /**
     * Must return a copy carrying the given read-only flag. Both asReadOnlyType and withReadOnly
     * call it only when the flag differs from this instance's, so it never has to handle an
     * unchanged flag.
     */
    public abstract AbstractConfig copyWith(boolean value);

    @Override
    public final boolean isReadOnly() {
        return this.readOnly;
    }

    @Override
    public final ConfigBase withAttributes(ConfigAttributes options) {
        Intrinsics.checkNotNullParameter(options, "");
        return ((ConfigBase) this);
    }

    @Override
    public final ResolvedConfig resolve(ConfigRefiner typeAttrs) {
        Intrinsics.checkNotNullParameter(typeAttrs, "");
        return (ResolvedConfig) this;
    }

    @Override
    public final ConfigBase withReadOnly(boolean value) {
        if (value == readOnly) {
            return ((ConfigBase) this);
        }

        return copyWith(value);
    }

    @Override
    public final ConfigAttributes getAttributes() {
        ConfigAttributes.Factory factory = ConfigAttributes.FACTORY;
        return ConfigAttributes.Factory.empty();
    }
}
