package o;

import java.util.List;

/**
 * Wraps a list of values and maps a fragment to a method type through the given mapper.
 */
public class getSessionIdFromBundle extends CustomTabsService$FilePurpose<List<? extends CustomTabsService$FilePurpose<?>>> {
    private final length<BiometricFragment, ShareTarget$RequestMethod> onNavigationEvent;

    public getSessionIdFromBundle(List<? extends CustomTabsService$FilePurpose<?>> list, length<? super BiometricFragment, ? extends ShareTarget$RequestMethod> mapper) {
        super(list);
        getContentInsetLeft.onMessageChannelReady(list, "");
        getContentInsetLeft.onMessageChannelReady(mapper, "");
        this.onNavigationEvent = (length<BiometricFragment, ShareTarget$RequestMethod>) mapper;
    }

    @Override // o.CustomTabsService$FilePurpose
    public final ShareTarget$RequestMethod extraCallbackWithResult(BiometricFragment biometricFragment) {
        getContentInsetLeft.onMessageChannelReady(biometricFragment, "");
        ShareTarget$RequestMethod method = this.onNavigationEvent.invoke(biometricFragment);
        // The extra call runs only when neither check on the mapped result holds; the result is
        // returned unchanged either way.
        if (!SafeIterableMap$IteratorWithAdditions.extraCallbackWithResult(method) && !SafeIterableMap$IteratorWithAdditions.onRelationshipValidationResult(method)) {
            SafeIterableMap$IteratorWithAdditions.getDefaultImpl(method);
        }
        return method;
    }
}
