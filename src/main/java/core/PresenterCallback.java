package core;

/** What a details presenter reports back to the screen that opened the details. */
public interface PresenterCallback {
}
