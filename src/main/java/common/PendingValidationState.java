package common;

/**
 * A screen that may wait for a new card's validation: the pending card's id and whether it waits.
 */
public interface PendingValidationState {
    String getPendingCardId();

    boolean isWaitingForValidation();
}
