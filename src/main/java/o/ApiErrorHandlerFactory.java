package o;

/** Makes the API error handlers of o.UiOptions; no members named. */
public interface ApiErrorHandlerFactory {
}
