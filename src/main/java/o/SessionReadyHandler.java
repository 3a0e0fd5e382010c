package o;

/** What o.SessionReadyProvider hands out, a new one on each call; no members named. */
public final class SessionReadyHandler {
}
