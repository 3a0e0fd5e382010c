package o;

/**
 * A request to a service.
 */
public interface ServiceRequest {
}
