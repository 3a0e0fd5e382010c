/*
 * Maps ChronoField ordinals to small case numbers: INSTANT_SECONDS becomes 1, OFFSET_SECONDS
 * becomes 2, and every other field stays 0.
 */
package o;

import java.time.temporal.ChronoField;

// Lookup table used to switch over ChronoField values.
public abstract class ChronoFieldOrdinals {
    public static final int[] $SwitchMap$j$$time$temporal$ChronoField = new int[ChronoField.values().length];

    static {
        // Each entry has its own try, so a NoSuchFieldError for one constant leaves the other
        // mapping in place.
        try {
            $SwitchMap$j$$time$temporal$ChronoField[ChronoField.INSTANT_SECONDS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$j$$time$temporal$ChronoField[ChronoField.OFFSET_SECONDS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
    }
}
