package common;

/**
 * The P2P activation: completes it for a customer who already has a receiving account, or
 * requests it otherwise.
 */
public interface P2PService {
    void completeActivation();

    void requestActivation();
}
