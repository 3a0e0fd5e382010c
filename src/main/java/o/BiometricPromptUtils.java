/*
 * Final class with no declared members, so only its implicit constructor exists.
 */
package o;

public final class BiometricPromptUtils {
}
