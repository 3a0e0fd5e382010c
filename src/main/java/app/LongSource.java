package app;

/** A source of a long value for an app.ValidateCustomAction; no members named. */
public interface LongSource {
}
