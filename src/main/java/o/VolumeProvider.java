/*
 * Injectable VolumeSource implementation with no state of its own.
 */
package o;

import javax.inject.Inject;

public class VolumeProvider implements VolumeSource {
    @Inject
    public VolumeProvider() {
    }
}
