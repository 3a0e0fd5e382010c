/*
 * Application scoped holder of one mutable server URL, shared by whatever reads or replaces the
 * base address.
 */
package o;

import ch.melrivel.injection.annotation.scope.ApplicationScoped;

import javax.inject.Inject;

@ApplicationScoped
public final class ServerUrlHolder {
    public String serverUrl = "https://backend.example/";

    @Inject
    public ServerUrlHolder() {
    }
}
