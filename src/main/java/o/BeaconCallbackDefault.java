/*
 * Adds nothing to ScanCallbackDefault; it inherits only its start method.
 */
package o;

public interface BeaconCallbackDefault extends ScanCallbackDefault{

}
