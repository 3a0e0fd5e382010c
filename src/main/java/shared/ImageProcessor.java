package shared;

/**
 * The image helper the PIN forgotten dialog is injected with; it calls none of it (it rounds its
 * icon itself).
 */
public interface ImageProcessor {
}
