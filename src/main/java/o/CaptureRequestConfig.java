/*
 * Immutable configuration combining a CaptureStatus, a CaptureRegion, an optional RepeatingConfig,
 * a SessionCallback and a boolean flag. Every with-method and refine method returns a new instance
 * instead of changing this one: withCallback swaps the callback, withFlag swaps the flag, and
 * refining runs the region and the repeating part through a ConfigRefiner. The int-taking
 * constructor fills defaults from bits and then delegates to the full constructor, which holds the
 * null checks.
 */
package o;

import java.util.List;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.jvm.internal.impl.types.error.ErrorScopeKind;
import kotlin.reflect.jvm.internal.impl.types.model.CaptureStatus;

public final class CaptureRequestConfig extends BaseConfig implements CaptureMarker {
    final boolean enabled;
    /**
     * May be null: no constructor checks it, and mapRegion skips refining when it is absent.
     */
    public final RepeatingConfig repeating;
    public final CaptureRegion region;
    public final CaptureStatus status;
    private final SessionCallback callback;
    private final boolean flag;
    
    @Override
    public final RepeatingConfig repeatingWithFlag(final boolean b) {
        // Passing 32 leaves bits 0x8 and 0x10 clear, so the given callback and flag b are kept,
        // while the enabled field of the copy becomes false.
        return (RepeatingConfig)new CaptureRequestConfig(this.status, this.region, this.repeating, this.callback, b, 32);
    }
    
    @Override
    public final ConfigType refineType(final ConfigRefiner refiner) {
        // Both refine overrides share mapRegion and differ only in the interface type they cast
        // the result to.
        return (ConfigType)mapRegion(refiner);
    }
    
    @Override
    public final RepeatingConfig refineRepeating(final ConfigRefiner refiner) {
        return (RepeatingConfig)mapRegion(refiner);
    }
    
    @Override
    public final RepeatingConfig repeatingWithCallback(final SessionCallback sessionCallback) {
        return (RepeatingConfig)withCallback(sessionCallback);
    }
    
    @Override
    public final BaseConfig withCallback(final SessionCallback sessionCallback) {
        Intrinsics.checkNotNullParameter((Object)sessionCallback, "");
        // Unlike the int-constructor path, this copy keeps the current enabled value.
        return new CaptureRequestConfig(this.status, this.region, this.repeating, sessionCallback, this.flag, this.enabled);
    }
    
    public CaptureRequestConfig(final CaptureStatus status, final RepeatingConfig repeating, final MutableConfig mutableConfig, final ConfigParameter parameter) {
        // 56 has bits 0x8 and 0x10 set (56 = 32 + 16 + 8), so the null callback is replaced by the
        // default and the flag starts false; without bit 0x8 the full constructor would reject the
        // null.
        this(status, new CaptureRegion(mutableConfig, null, null, parameter, 6), repeating, (SessionCallback)null, false, 56);
    }
    
    @Override
    public final SessionCallback getCallback() {
        return this.callback;
    }
    
    @Override
    public final OptionSet getOptions() {
        return (OptionSet)this.region;
    }
    
    @Override
    public final ConfigScope getScope() {
        return (ConfigScope)ErrorScopes.createScope(ErrorScopeKind.CAPTURED_TYPE_SCOPE, true);
    }
    
    public CaptureRequestConfig(final CaptureStatus status, final CaptureRegion region, final RepeatingConfig repeating, final SessionCallback sessionCallback, final boolean flag, final boolean enabled) {
        Intrinsics.checkNotNullParameter((Object)status, "");
        Intrinsics.checkNotNullParameter((Object)region, "");
        Intrinsics.checkNotNullParameter((Object)sessionCallback, "");
        this.status = status;
        this.region = region;
        this.repeating = repeating;
        this.callback = sessionCallback;
        this.flag = flag;
        this.enabled = enabled;
    }
    
    @Override
    public final boolean hasFlag() {
        return this.flag;
    }
    
    @Override
    public final BaseConfig withFlag(final boolean b) {
        return new CaptureRequestConfig(this.status, this.region, this.repeating, this.callback, b, 32);
    }
    
    @Override
    public final List<MutableConfig> getConfigs() {
        return (List)EmptyList.INSTANCE;
    }
    
    // Bit 0x8 substitutes the default session callback, bit 0x10 clears the flag.
    public CaptureRequestConfig(final CaptureStatus captureStatus, final CaptureRegion captureRegion, final RepeatingConfig repeatingConfig, final SessionCallback sessionCallback, final boolean b, final int n) {
        this(captureStatus, captureRegion, repeatingConfig, (n & 0x8) != 0 ? SessionCallback.Defaults.create() : sessionCallback, (n & 0x10) != 0 ? false : b, false);
    }
    
    private CaptureRequestConfig mapRegion(final ConfigRefiner refiner) {
        Intrinsics.checkNotNullParameter((Object)refiner, "");
        final CaptureStatus status = this.status;
        final CaptureRegion refinedRegion = this.region.refine(refiner);
        final RepeatingConfig repeating = this.repeating;
        final RepeatingConfig refinedRepeating = repeating != null
                ? refiner.refine((RefinableConfig)repeating).toRepeating()
                : null;
        // Status, callback and flag carry over unchanged; 32 again keeps them as given and sets
        // enabled to false.
        return new CaptureRequestConfig(status, refinedRegion, refinedRepeating, this.callback, this.flag, 32);
    }
}
