/*
 * Builds two lookup tables indexed by enum ordinal, one for ChronoUnit and one for ChronoField,
 * that turn selected constants into case numbers starting at 1, while every constant not listed
 * reads as 0. Both tables are filled once in the static initializer, the ChronoUnit table first,
 * and stay fixed afterwards.
 */
package o;

import java.time.temporal.ChronoField;
import java.time.temporal.ChronoUnit;

public abstract class TemporalMappings {
    /**
     * Sized from values().length, so every ChronoUnit ordinal is a valid index; for example NANOS,
     * ordinal 0, gets 1, while DAYS, ordinal 7, is not listed and keeps 0.
     */
    public static final int[] $SwitchMap$j$$time$temporal$ChronoUnit = new int[ChronoUnit.values().length];
    /**
     * Filled in the static block; the listed entries are the first fifteen ChronoField constants
     * in declaration order, so each case number equals the ordinal plus one, from NANO_OF_SECOND
     * at 1 to AMPM_OF_DAY at 15.
     */
    public static final int[] $SwitchMap$j$$time$temporal$ChronoField;

    static {
        // Each entry has its own try so that a constant missing from the runtime's enum, which
        // raises NoSuchFieldError, skips only that entry and leaves the others filled.
        try {
            $SwitchMap$j$$time$temporal$ChronoUnit[ChronoUnit.NANOS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$j$$time$temporal$ChronoUnit[ChronoUnit.MICROS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$j$$time$temporal$ChronoUnit[ChronoUnit.MILLIS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$j$$time$temporal$ChronoUnit[ChronoUnit.SECONDS.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$j$$time$temporal$ChronoUnit[ChronoUnit.MINUTES.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$j$$time$temporal$ChronoUnit[ChronoUnit.HOURS.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$j$$time$temporal$ChronoUnit[ChronoUnit.HALF_DAYS.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        // Created only after all ChronoUnit entries are set, so both tables are complete once
        // class initialization ends.
        $SwitchMap$j$$time$temporal$ChronoField = new int[ChronoField.values().length];
        try {
            $SwitchMap$j$$time$temporal$ChronoField[ChronoField.NANO_OF_SECOND.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$j$$time$temporal$ChronoField[ChronoField.NANO_OF_DAY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$j$$time$temporal$ChronoField[ChronoField.MICRO_OF_SECOND.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$j$$time$temporal$ChronoField[ChronoField.MICRO_OF_DAY.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$j$$time$temporal$ChronoField[ChronoField.MILLI_OF_SECOND.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$j$$time$temporal$ChronoField[ChronoField.MILLI_OF_DAY.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$j$$time$temporal$ChronoField[ChronoField.SECOND_OF_MINUTE.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$j$$time$temporal$ChronoField[ChronoField.SECOND_OF_DAY.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$j$$time$temporal$ChronoField[ChronoField.MINUTE_OF_HOUR.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$j$$time$temporal$ChronoField[ChronoField.MINUTE_OF_DAY.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$j$$time$temporal$ChronoField[ChronoField.HOUR_OF_AMPM.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$j$$time$temporal$ChronoField[ChronoField.CLOCK_HOUR_OF_AMPM.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$j$$time$temporal$ChronoField[ChronoField.HOUR_OF_DAY.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$j$$time$temporal$ChronoField[ChronoField.CLOCK_HOUR_OF_DAY.ordinal()] = 14;
        } catch (NoSuchFieldError e) {}
        try {
            // Constants declared after AMPM_OF_DAY, such as EPOCH_DAY, are left at 0.
            $SwitchMap$j$$time$temporal$ChronoField[ChronoField.AMPM_OF_DAY.ordinal()] = 15;
        } catch (NoSuchFieldError e) {}
    }
}
