package app;

/** Stores the registration's data for an app.RegistrationController; no members named. */
public interface RegistrationStorage {
}
