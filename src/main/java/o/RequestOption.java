package o;

import java.util.Collection;

/**
 * Strategy for resolving request values, hints and authentication; Default is the fallback with no
 * hint or authentication support.
 */
public abstract class RequestOption extends RequestOptionBase {
    public abstract Collection<RequestValue> getRequestMethods(RequestHint requestHint);

    public abstract RequestHint convertHint(HintKey hintKey);

    public abstract AuthenticationProvider getAuthenticationProvider(AuthenticationTarget authenticationTarget);

    public abstract RequestValue getRequestMethod(RequestElement requestElement);

    public abstract boolean checkFragment(RequestModule requestModule);

    public static final class Default extends RequestOption {
        /**
         * Stateless singleton; the private constructor keeps INSTANCE the only instance.
         */
        public static final RequestOption.Default INSTANCE = new RequestOption.Default();

        private Default() {
        }

        @Override // o.RequestOption
        public final RequestValue getRequestMethod(RequestElement requestElement) {
            NullChecks.checkParameter(requestElement, "");
            // Assumes every element passed is already a RequestValue; anything else throws
            // ClassCastException.
            return (RequestValue) requestElement;
        }

        @Override // common.RequestOptionBase
        public final RequestElement adapt(RequestElement requestElement) {
            NullChecks.checkParameter(requestElement, "");
            return (RequestElement) (RequestValue) requestElement;
        }

        @Override // o.RequestOption
        public final Collection<RequestValue> getRequestMethods(RequestHint requestHint) {
            NullChecks.checkParameter(requestHint, "");
            Collection<RequestValue> values = requestHint.getSource().getValues();
            // Fails immediately if the hint's source returns null values instead of passing null
            // back to callers.
            NullChecks.checkValue(values, "");
            return values;
        }

        @Override // o.RequestOption
        public final RequestHint convertHint(HintKey hintKey) {
            NullChecks.checkParameter(hintKey, "");
            // Never converts a hint; callers must handle null.
            return null;
        }

        @Override // o.RequestOption
        public final boolean checkFragment(RequestModule requestModule) {
            NullChecks.checkParameter(requestModule, "");
            // No module is ever accepted by the default option.
            return false;
        }

        @Override // o.RequestOption
        public final AuthenticationProvider getAuthenticationProvider(AuthenticationTarget authenticationTarget) {
            NullChecks.checkParameter(authenticationTarget, "");
            // No authentication provider is offered; the argument is still null-checked.
            return null;
        }
    }
}
