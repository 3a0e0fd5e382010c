package o;

/**
 * The connection a PanelContent (and the out ReviewPromptManager and PaymentViewModel) is made with; no member is called.
 */
public interface ConnectionManager {
}
