package o;

public final class DependencyFactory implements InstanceFactory {
    public static DependencyFactory create() {
        return Holder.INSTANCE;
    }

    @Override
    public final Object get() {
        return new Dependency();
    }

    static final class Holder {
        private static final DependencyFactory INSTANCE = new DependencyFactory();
    }
}
