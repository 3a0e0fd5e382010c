/*
 * Extends StatusProvider with availability, activity and completion flags plus a status details
 * accessor.
 */
package o;

public interface ExtendedStatusProvider extends StatusProvider {
    
    boolean isAvailable();
    
    StatusDetails getStatusDetails();
    
    boolean isActive();

    boolean isCompleted();
}
