package o;

/**
 * Factory that creates new {@link KeyEventDispatcher} instances.
 */
public final class DispatchKeyEventProvider implements DependencyFactory {

  /**
   * Returns the shared factory instance.
   */
  public static DispatchKeyEventProvider getInstance() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Creates a new {@link KeyEventDispatcher}.
   */
  @Override
  public final Object get() {
    return new KeyEventDispatcher();
  }

  /**
   * Static holder class for the instance of {@link DispatchKeyEventProvider}
   */
  static final class InstanceHolder {
    /**
     * The holder defers creating the singleton until getInstance() first touches it, and JVM class
     * initialization makes that creation thread-safe.
     */
    private static final DispatchKeyEventProvider INSTANCE = new DispatchKeyEventProvider();
  }
}
