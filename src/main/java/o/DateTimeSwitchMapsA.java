/*
 * Provides two int tables, indexed by enum ordinal, that map selected ChronoUnit and ChronoField
 * constants to small case numbers. Both tables start as all zeros. The static initializer writes
 * 1, 2, 3 and so on into the slots of the listed constants, in listing order, so zero means the
 * constant has no entry. The ChronoUnit table covers day-based and longer units, and the
 * ChronoField table covers date fields.
 */
package o;

import java.time.temporal.ChronoField;
import java.time.temporal.ChronoUnit;

public abstract class DateTimeSwitchMapsA {
  /**
   * One slot per constant of the runtime enum; DAYS through ERAS get 1 to 8, so the slot at
   * ChronoUnit.MONTHS.ordinal() holds 3, while NANOS through HALF_DAYS and FOREVER stay 0.
   */
  public static final int[] $SwitchMap$j$$time$temporal$ChronoUnit = new int[ChronoUnit.values().length];

  /**
   * Assigned in the static block after the ChronoUnit table is filled; the thirteen fields from
   * DAY_OF_MONTH to ERA get 1 to 13, and any other field, such as NANO_OF_SECOND or
   * OFFSET_SECONDS, stays 0.
   */
  public static final int[] $SwitchMap$j$$time$temporal$ChronoField;
  
  static {
    // Each store sits in its own try, so a constant absent from the enum at run time, raising
    // NoSuchFieldError, leaves only its own slot at 0 while the other stores still run.
    try {
      $SwitchMap$j$$time$temporal$ChronoUnit[ChronoUnit.DAYS.ordinal()] = 1;
    } catch (NoSuchFieldError noSuchFieldError) {}
    try {
      $SwitchMap$j$$time$temporal$ChronoUnit[ChronoUnit.WEEKS.ordinal()] = 2;
    } catch (NoSuchFieldError noSuchFieldError) {}
    try {
      $SwitchMap$j$$time$temporal$ChronoUnit[ChronoUnit.MONTHS.ordinal()] = 3;
    } catch (NoSuchFieldError noSuchFieldError) {}
    try {
      $SwitchMap$j$$time$temporal$ChronoUnit[ChronoUnit.YEARS.ordinal()] = 4;
    } catch (NoSuchFieldError noSuchFieldError) {}
    try {
      $SwitchMap$j$$time$temporal$ChronoUnit[ChronoUnit.DECADES.ordinal()] = 5;
    } catch (NoSuchFieldError noSuchFieldError) {}
    try {
      $SwitchMap$j$$time$temporal$ChronoUnit[ChronoUnit.CENTURIES.ordinal()] = 6;
    } catch (NoSuchFieldError noSuchFieldError) {}
    try {
      $SwitchMap$j$$time$temporal$ChronoUnit[ChronoUnit.MILLENNIA.ordinal()] = 7;
    } catch (NoSuchFieldError noSuchFieldError) {}
    try {
      $SwitchMap$j$$time$temporal$ChronoUnit[ChronoUnit.ERAS.ordinal()] = 8;
    } catch (NoSuchFieldError noSuchFieldError) {}
    $SwitchMap$j$$time$temporal$ChronoField = new int[ChronoField.values().length];
    try {
      $SwitchMap$j$$time$temporal$ChronoField[ChronoField.DAY_OF_MONTH.ordinal()] = 1;
    } catch (NoSuchFieldError noSuchFieldError) {}
    try {
      $SwitchMap$j$$time$temporal$ChronoField[ChronoField.DAY_OF_YEAR.ordinal()] = 2;
    } catch (NoSuchFieldError noSuchFieldError) {}
    try {
      $SwitchMap$j$$time$temporal$ChronoField[ChronoField.ALIGNED_WEEK_OF_MONTH.ordinal()] = 3;
    } catch (NoSuchFieldError noSuchFieldError) {}
    try {
      $SwitchMap$j$$time$temporal$ChronoField[ChronoField.YEAR_OF_ERA.ordinal()] = 4;
    } catch (NoSuchFieldError noSuchFieldError) {}
    try {
      $SwitchMap$j$$time$temporal$ChronoField[ChronoField.DAY_OF_WEEK.ordinal()] = 5;
    } catch (NoSuchFieldError noSuchFieldError) {}
    try {
      $SwitchMap$j$$time$temporal$ChronoField[ChronoField.ALIGNED_DAY_OF_WEEK_IN_MONTH.ordinal()] = 6;
    } catch (NoSuchFieldError noSuchFieldError) {}
    try {
      $SwitchMap$j$$time$temporal$ChronoField[ChronoField.ALIGNED_DAY_OF_WEEK_IN_YEAR.ordinal()] = 7;
    } catch (NoSuchFieldError noSuchFieldError) {}
    try {
      $SwitchMap$j$$time$temporal$ChronoField[ChronoField.EPOCH_DAY.ordinal()] = 8;
    } catch (NoSuchFieldError noSuchFieldError) {}
    try {
      $SwitchMap$j$$time$temporal$ChronoField[ChronoField.ALIGNED_WEEK_OF_YEAR.ordinal()] = 9;
    } catch (NoSuchFieldError noSuchFieldError) {}
    try {
      $SwitchMap$j$$time$temporal$ChronoField[ChronoField.MONTH_OF_YEAR.ordinal()] = 10;
    } catch (NoSuchFieldError noSuchFieldError) {}
    try {
      $SwitchMap$j$$time$temporal$ChronoField[ChronoField.PROLEPTIC_MONTH.ordinal()] = 11;
    } catch (NoSuchFieldError noSuchFieldError) {}
    try {
      $SwitchMap$j$$time$temporal$ChronoField[ChronoField.YEAR.ordinal()] = 12;
    } catch (NoSuchFieldError noSuchFieldError) {}
    try {
      $SwitchMap$j$$time$temporal$ChronoField[ChronoField.ERA.ordinal()] = 13;
    } catch (NoSuchFieldError noSuchFieldError) {}
  }
}
