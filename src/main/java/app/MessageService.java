package app;

/**
 * A service that a ConnectionController uses; it declares no members of its own.
 */
public interface MessageService {
}
