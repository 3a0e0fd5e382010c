/*
 * Wrapper that passes the wrapped protocol to its superclass and keeps the given context. toString
 * reports the superclass's ICustomTabsCallback() value followed by that context.
 */
package o;

public final class TrustedContextWrapper extends launchAsTrustedWebActivity
        implements ConnectionHolder$$ExternalSyntheticLambda0 {
    @Override
    public final String toString() {
        // For example, if the superclass value is "P" and the context prints as "C", the result is
        // "P: Ctx { C }".
        return ICustomTabsCallback() + ": Ctx { " + context + " }";
    }

    public TrustedContextWrapper(HintConstants context, ShareTarget$RequestMethod wrappedProtocol,
                                 NotificationApiHelperForM errorHandler) {
        super(wrappedProtocol);
        getContentInsetLeft.onMessageChannelReady(context, "");
        getContentInsetLeft.onMessageChannelReady(wrappedProtocol, "");
        // The context is stored only after both values have been passed to
        // getContentInsetLeft.onMessageChannelReady.
        this.context = context;
    }

    private final HintConstants context;
}
