package o;

/**
 * One step of an authentication flow.
 */
public interface AuthenticationStep {
}
