package o;

/**
 * One authenticator step of a biometric prompt.
 */
public interface AuthStep {
}
