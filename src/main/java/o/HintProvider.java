package o;

import java.util.Collection;

import kotlin.collections.EmptyList;

public interface HintProvider {

    /**
     * Implementation that answers every query with the shared empty list, whatever the arguments,
     * so callers get an empty collection and never null.
     */
    public static final class EmptyHintProvider implements HintProvider {
        /**
         * Only one instance exists, because the constructor is private.
         */
        public static final EmptyHintProvider INSTANCE = new EmptyHintProvider();

        private EmptyHintProvider() {
        }

        @Override
        public final Collection<TypeInfo> getRequestMethods(ClassInfo bigDecimalRequest) {
            return EmptyList.INSTANCE;
        }

        @Override
        public final Collection<FunctionInfo> getFailureHints(MemberName fileCleanupTask, ClassInfo bigDecimalRequest) {
            return EmptyList.INSTANCE;
        }

        @Override
        public final Collection<MemberName> getCleanupTasks(ClassInfo bigDecimalRequest) {
            return EmptyList.INSTANCE;
        }

        @Override
        public final Collection<ConstructorInfo> getSmsOtpHints(ClassInfo bigDecimalRequest) {
            return EmptyList.INSTANCE;
        }
    }

    Collection<MemberName> getCleanupTasks(ClassInfo bigDecimalRequest);

    Collection<FunctionInfo> getFailureHints(MemberName fileCleanupTask, ClassInfo bigDecimalRequest);

    Collection<TypeInfo> getRequestMethods(ClassInfo bigDecimalRequest);

    Collection<ConstructorInfo> getSmsOtpHints(ClassInfo bigDecimalRequest);
}
