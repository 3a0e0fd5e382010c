/*
 * Maps each ChronoField ordinal to a case number: 1 for INSTANT_SECONDS, 2 for OFFSET_SECONDS, and
 * 0 for every other field, for use in switch statements.
 */
package o;

import java.time.temporal.ChronoField;

public abstract class ChronoFieldSwitchMap {
    public static final int[] $SwitchMap$j$$time$temporal$ChronoField = new int[ChronoField.values().length];

    static {
        // Each entry sits in its own try, so a missing constant leaves only that entry at 0.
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
