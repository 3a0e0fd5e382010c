package o;

/**
 * Something an InitializationHook initializes.
 */
public interface Initializable {
    void initialize();
}
