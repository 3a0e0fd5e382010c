package o;

public final class InterceptorFactoryProvider implements InstanceSource {
    public static InterceptorFactoryProvider getInstance() {
        return InstanceHolder.INSTANCE;
    }

    static final class InstanceHolder {
        private static final InterceptorFactoryProvider INSTANCE = new InterceptorFactoryProvider();
    }

    @Override
    public final Object get() {
        return new InterceptorFactory();
    }
}
