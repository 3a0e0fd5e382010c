package app;

/** The registration's settings an app.RegistrationController is made with; no members named. */
public interface RegistrationSettings {
}
