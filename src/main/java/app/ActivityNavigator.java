package app;

/** Starts the app's screens; app.CheckoutErrorIntents is given one and calls no member of it. */
public interface ActivityNavigator {
}
