package app;

/** The configuration an app.OrderProcessor is set to; no members named. */
public interface OrderProcessingConfiguration {
}
