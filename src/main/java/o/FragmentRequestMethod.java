/*
 * Holds an integer value, and on resolve returns the config provider of the container's owner,
 * cast to RequestMethod.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

public final class FragmentRequestMethod extends ValueProperty<Integer> {
    public FragmentRequestMethod(int i) {
        super(Integer.valueOf(i));
    }

    @Override
    public final RequestMethod resolve(Container container) {
        Intrinsics.checkNotNullParameter((Object) container, "");
        ConfigProvider configProvider = container.getOwner().getConfig();
        Intrinsics.checkNotNullExpressionValue((Object) configProvider, "");
        // The cast throws ClassCastException if the provider is not a RequestMethod.
        return (RequestMethod) configProvider;
    }
}
