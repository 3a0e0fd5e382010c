package o;

/**
 * The pairing session that SessionMatcher compares; the tree shows none of its members.
 */
public interface PairingSession {
}
