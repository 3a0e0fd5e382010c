/*
 * Three-callback interface with a nested singleton whose methods do nothing beyond passing each
 * argument to getContentInsetLeft.onMessageChannelReady. It can stand in wherever a listener is
 * required but no reaction is needed.
 */
package o;

public interface getSessionStateCallback {

    public static final class extraCallback implements getSessionStateCallback {
        /**
         * The constructor is private, so this is the only instance.
         */
        public static final getSessionStateCallback.extraCallback ICustomTabsCallback = new getSessionStateCallback.extraCallback();

        private extraCallback() {
        }

        @Override // o.getSessionStateCallback
        public final void extraCallback(BiometricFragment$7 fragmentEvent) {
            getContentInsetLeft.onMessageChannelReady(fragmentEvent, "");
        }

        @Override // o.getSessionStateCallback
        public final void onNavigationEvent(authenticate authenticate) {
            getContentInsetLeft.onMessageChannelReady(authenticate, "");
        }

        @Override // o.getSessionStateCallback
        public final void ICustomTabsCallback(authenticate authenticate, ShareTarget$RequestMethod method) {
            getContentInsetLeft.onMessageChannelReady(authenticate, "");
            getContentInsetLeft.onMessageChannelReady(method, "");
        }
    }

    void ICustomTabsCallback(authenticate authenticate, ShareTarget$RequestMethod method);

    void extraCallback(BiometricFragment$7 fragmentEvent);

    void onNavigationEvent(authenticate authenticate);
}
