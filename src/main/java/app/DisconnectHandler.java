package app;

/** Handles a disconnect for an app.DrawerArrowComponent; no members named. */
public interface DisconnectHandler {
}
