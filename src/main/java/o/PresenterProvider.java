package o;

/** An action a screen runs on the user's request. */
public interface PresenterProvider {
    void execute();
}
