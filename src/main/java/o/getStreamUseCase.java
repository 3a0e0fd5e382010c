package o;

public final class getStreamUseCase {
    /**
     * True only when the type's inner value is the notify-args kind and its aq_ check holds; any
     * other kind gives false.
     */
    public static final boolean onNavigationEvent(ShareTarget$RequestMethod method) {
        getContentInsetLeft.onMessageChannelReady(method, "");
        onRepeating repeating = method.onRelationshipValidationResult();
        TrustedWebActivityServiceConnection$NotifyNotificationArgs args = repeating instanceof TrustedWebActivityServiceConnection$NotifyNotificationArgs ? (TrustedWebActivityServiceConnection$NotifyNotificationArgs) repeating : null;
        return args != null ? args.aq_() : false;
    }

    /**
     * Returns the inner value only under the same condition as above, otherwise null.
     */
    public static final TrustedWebActivityServiceConnection$NotifyNotificationArgs ICustomTabsCallback(ShareTarget$RequestMethod method) {
        getContentInsetLeft.onMessageChannelReady(method, "");
        onRepeating repeating = method.onRelationshipValidationResult();
        TrustedWebActivityServiceConnection$NotifyNotificationArgs args = repeating instanceof TrustedWebActivityServiceConnection$NotifyNotificationArgs ? (TrustedWebActivityServiceConnection$NotifyNotificationArgs) repeating : null;
        if (args == null || !args.aq_()) {
            return null;
        }
        return args;
    }
}
