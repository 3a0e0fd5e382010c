package o;

/**
 * What InjectedServiceFactory makes from a dependency, its owner and its options; no caller reads
 * a member of it.
 */
public final class InjectedService {
    final Object dependency;
    final ServiceOwner owner;
    final ServiceOptions options;

    public InjectedService(Object dependency, ServiceOwner owner, ServiceOptions options) {
        this.dependency = dependency;
        this.owner = owner;
        this.options = options;
    }
}
