package app;

/** A change of the registration screen's window focus, as the screen hands it to the registration; the tree reads none of its members. */
public interface FocusEvent {
}
