/*
 * Maps each Month ordinal to a case number, so a switch over Month can branch on a plain int
 * array. Cases 1 to 5 go to the five months with fewer than 31 days, February first, and cases 6
 * to 12 go to the seven 31-day months.
 */
package o;

import java.time.Month;

// Ordinal lookup table for switches over Month
public abstract class MonthOrdinals {
    /**
     * The array is sized by Month.values(), so every ordinal has a slot; a month that is never
     * assigned reads 0.
     */
    public static final int[] $SwitchMap$j$$time$Month = new int[Month.values().length];

    static {
        // Each assignment catches NoSuchFieldError, so a Month constant missing at run time leaves
        // its slot at 0 instead of failing class initialization. For example, APRIL has ordinal 3,
        // so slot 3 holds 2.
        try {
            $SwitchMap$j$$time$Month[Month.FEBRUARY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$j$$time$Month[Month.APRIL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$j$$time$Month[Month.JUNE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$j$$time$Month[Month.SEPTEMBER.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$j$$time$Month[Month.NOVEMBER.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$j$$time$Month[Month.JANUARY.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$j$$time$Month[Month.MARCH.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$j$$time$Month[Month.MAY.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$j$$time$Month[Month.JULY.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$j$$time$Month[Month.AUGUST.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$j$$time$Month[Month.OCTOBER.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$j$$time$Month[Month.DECEMBER.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
    }
}
