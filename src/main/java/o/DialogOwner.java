package o;

/**
 * What owns the security dialog handler's dialogs; the handler only keeps it.
 */
public interface DialogOwner {
}
