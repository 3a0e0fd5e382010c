/*
 * Maps each BeaconEntry.BeaconVersion ordinal to a fixed case number, so a switch can branch on
 * the version: V1 gives 1, V2_1 gives 2 and Unknown gives 3, and any ordinal left unset stays 0.
 */
package o;

import ch.melrivel.blepairing.BeaconEntry;

final class BeaconVersionSwitchMap {
    static final int[] $SwitchMap$ch$melrivel$blepairing$BeaconEntry$BeaconVersion = new int[BeaconEntry.BeaconVersion.values().length];

    static {
        // Each entry has its own try, so a constant absent from the enum at run time raises
        // NoSuchFieldError only for its own entry, which stays 0, while the other entries are
        // still filled.
        try {
            $SwitchMap$ch$melrivel$blepairing$BeaconEntry$BeaconVersion[BeaconEntry.BeaconVersion.V1.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$ch$melrivel$blepairing$BeaconEntry$BeaconVersion[BeaconEntry.BeaconVersion.V2_1.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$ch$melrivel$blepairing$BeaconEntry$BeaconVersion[BeaconEntry.BeaconVersion.Unknown.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
    }
}
