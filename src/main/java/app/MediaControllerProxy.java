package app;

/** The controller proxy an app.ValidateCustomAction is made with; no members named. */
public interface MediaControllerProxy {
}
