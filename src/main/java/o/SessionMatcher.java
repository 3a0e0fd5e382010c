/*
 * Tests two PairingSession values for a match; implementations define the rule.
 */
package o;

public interface SessionMatcher {
 boolean matches(PairingSession sessionAfterContinuePairing, PairingSession newPairingSession);
}
