/*
 * Auth callback that also exposes a result typed only as Object.
 */
package o;

public interface BiometricAuthCallback extends AuthCallback {
    Object getResult();
}
