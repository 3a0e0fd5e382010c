package common;

/**
 * The library's session token service.
 */
public interface TokenService {
    /** Drops the current session token so the next request starts a new session. */
    void newSession();
}
