package o;

/**
 * What FormValidator extends and RegistrationPresenterFactory is given a provider of; neither calls
 * a member of it.
 */
public interface Validator {
}
