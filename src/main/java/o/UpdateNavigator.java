package o;

/**
 * Opens the update screens; MandatoryUpdateRoute gets it lazily and calls no member of it.
 */
public interface UpdateNavigator {
}
