package o;

/**
 * The options an o.ActivityGate is bound with, beside its screen; the tree calls none of its
 * members and implements it nowhere.
 */
public interface GateOptions {
}
