package o;

/** Makes a service. */
public interface ServiceProvider {
    Object get();
}
