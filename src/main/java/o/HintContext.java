package o;

/**
 * The context a Notifiable is called in; no caller calls a member of it.
 */
public interface HintContext {
}
