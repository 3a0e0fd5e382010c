package o;

/** Sends results to their listeners (o.SubscriptionFactory, o.DevicePairingInteractor); no members named. */
public interface ResultBroadcaster {
}
