package app;

/** Hears an app.OrderProcessor's payments; no members named. */
public interface OrderProcessingListener {
}
