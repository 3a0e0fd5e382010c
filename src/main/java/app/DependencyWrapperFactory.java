package app;

import javax.inject.Provider;

public final class DependencyWrapperFactory implements DependencyFactory {
    private final Provider<Object> provider;

    private DependencyWrapperFactory(Provider<Object> provider) {
        this.provider = provider;
    }

    public static DependencyWrapperFactory create(Provider<Object> objectProvider) {
        return new DependencyWrapperFactory(objectProvider);
    }

    @Override
    public Object get() {
        return new DependencyWrapper(this.provider.get());
    }
}
