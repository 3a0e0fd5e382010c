package app;

/** Takes a screen's action (app.ScreenContract's presenter); an ActionClickListener hands it a click. */
public interface ActionHandler {
    void onAction();

    /** Hands a click to the handler's action. */
    static void onActionClick(ActionHandler handler) {
        handler.onAction();
    }
}
