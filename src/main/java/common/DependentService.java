package common;

/**
 * A service built on its dependency.
 */
public final class DependentService {
    private final ServiceDependency dependency;

    public DependentService(ServiceDependency dependency) {
        this.dependency = dependency;
    }
}
