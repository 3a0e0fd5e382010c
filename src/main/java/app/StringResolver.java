package app;

/** Looks up the app's strings for app.CheckoutErrorIntents. */
public interface StringResolver {
    String getString(int resId);
}
