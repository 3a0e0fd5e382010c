/*
 * Two-argument predicate over onAuthenticationFailed values, with a singleton implementation that
 * accepts every pair.
 */
package o;

public interface getSessionOptions {

    public static final class extraCallbackWithResult implements getSessionOptions {
        public static final getSessionOptions.extraCallbackWithResult extraCallback = new getSessionOptions.extraCallbackWithResult();

        private extraCallbackWithResult() {
        }

        @Override // o.getSessionOptions
        public final boolean extraCallbackWithResult(onAuthenticationFailed first, onAuthenticationFailed second) {
            getContentInsetLeft.onMessageChannelReady(first, "");
            getContentInsetLeft.onMessageChannelReady(second, "");
            // Neither argument affects the answer; both are only passed to
            // getContentInsetLeft.onMessageChannelReady first.
            return true;
        }
    }

    boolean extraCallbackWithResult(onAuthenticationFailed first, onAuthenticationFailed second);
}
