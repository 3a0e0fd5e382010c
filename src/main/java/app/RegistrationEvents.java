package app;

/** Hears an app.RegistrationController's registration events; no members named. */
public interface RegistrationEvents {
}
