package app;

/** The app's session as app.InternalConnectionHandler and app.MarketingItemPresenter are given it; no members named. */
public interface SessionManager {
}
