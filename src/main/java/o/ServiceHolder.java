/*
 * Holds one ServiceFactory, fixed at construction and readable within the package.
 */
package o;

public final class ServiceHolder {
    final ServiceFactory factory;

    public ServiceHolder(ServiceFactory serviceFactory) {
        factory = serviceFactory;
    }
}
