/*
 * KotlinTypeChecker that also exposes its type refiner and overriding utility. The nested Holder
 * keeps one shared NewKotlinTypeCheckerImpl.
 */
package o;

import kotlin.reflect.jvm.internal.impl.resolve.OverridingUtil;
import kotlin.reflect.jvm.internal.impl.types.checker.KotlinTypeChecker;
import kotlin.reflect.jvm.internal.impl.types.checker.KotlinTypeRefiner;

public interface SessionConfigProvider extends KotlinTypeChecker {
    /**
     * Exposes the holder singleton directly on the interface.
     */
    public static final Holder INSTANCE = Holder.INSTANCE;

    public static final class Holder {
        static final Holder INSTANCE = new Holder();
        /**
         * Built once with the default refiner when Holder is initialized, and the same instance is
         * returned by every getSessionConfig call.
         */
        private static final NewKotlinTypeCheckerImpl sessionConfig = new NewKotlinTypeCheckerImpl((KotlinTypeRefiner) KotlinTypeRefiner.Default.INSTANCE);

        private Holder() {
        }

        public static NewKotlinTypeCheckerImpl getSessionConfig() {
            return sessionConfig;
        }
    }

    KotlinTypeRefiner getKotlinTypeRefiner();

    OverridingUtil getOverridingUtil();
}
