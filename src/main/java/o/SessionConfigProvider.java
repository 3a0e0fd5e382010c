package o;

import kotlin.reflect.jvm.internal.impl.resolve.OverridingUtil;

public interface SessionConfigProvider extends ConfigProviderBase {
    public static final Holder INSTANCE = Holder.INSTANCE;

    /**
     * Holds one shared SessionConfig built from the default request option, created when the class
     * is initialized.
     */
    public static final class Holder {
        static final Holder INSTANCE = new Holder();
        private static final SessionConfig sessionConfig = new SessionConfig((RequestOption) RequestOption.Companion.DEFAULT);

        private Holder() {
        }

        public static SessionConfig getSessionConfig() {
            return sessionConfig;
        }
    }

    RequestOption getRequestOption();

    OverridingUtil getOverridingUtil();
}
