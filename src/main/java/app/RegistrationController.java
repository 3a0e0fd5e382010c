/*
 * Holds the four collaborators a registration controller is built from; each is set once in the
 * constructor and then read directly through its public final field.
 */
package app;

/** What app.RegistrationControllerFactory makes over the settings, pause-and-play interceptor, storage and events it is given. */
public final class RegistrationController {
    public final RegistrationSettings settings;
    public final ch.melrivel.payment.sc.business.services.registration.PauseAndPlayInterceptor interceptor;
    public final RegistrationStorage storage;
    public final RegistrationEvents events;

    /**
     * Stores each argument as given, with no null checks, so a null passed here stays null in its
     * field.
     */
    public RegistrationController(RegistrationSettings settings, ch.melrivel.payment.sc.business.services.registration.PauseAndPlayInterceptor interceptor, RegistrationStorage storage, RegistrationEvents events) {
        this.settings = settings;
        this.interceptor = interceptor;
        this.storage = storage;
        this.events = events;
    }
}
