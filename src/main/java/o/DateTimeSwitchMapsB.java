/*
 * Provides the same kind of ordinal-indexed tables for sub-day units and time fields. Each table
 * has one slot per enum constant, listed constants receive 1, 2, 3 and so on in order, and all
 * others stay 0. Each store is guarded on its own against NoSuchFieldError, so a missing constant
 * only leaves its slot at 0.
 */
package o;

import java.time.temporal.ChronoField;
import java.time.temporal.ChronoUnit;

public abstract class DateTimeSwitchMapsB {
  /**
   * NANOS through DAYS map to 1 to 8, for example SECONDS to 4; WEEKS and all longer units stay 0.
   */
  public static final int[] $SwitchMap$j$$time$temporal$ChronoUnit = new int[ChronoUnit.values().length];

  /**
   * Filled after the ChronoUnit table; only the three sub-second fields and INSTANT_SECONDS get
   * entries, 1 to 4, so HOUR_OF_DAY, for example, reads 0.
   */
  public static final int[] $SwitchMap$j$$time$temporal$ChronoField;
  
  static {
    try {
      $SwitchMap$j$$time$temporal$ChronoUnit[ChronoUnit.NANOS.ordinal()] = 1;
    } catch (NoSuchFieldError noSuchFieldError) {}
    try {
      $SwitchMap$j$$time$temporal$ChronoUnit[ChronoUnit.MICROS.ordinal()] = 2;
    } catch (NoSuchFieldError noSuchFieldError) {}
    try {
      $SwitchMap$j$$time$temporal$ChronoUnit[ChronoUnit.MILLIS.ordinal()] = 3;
    } catch (NoSuchFieldError noSuchFieldError) {}
    try {
      $SwitchMap$j$$time$temporal$ChronoUnit[ChronoUnit.SECONDS.ordinal()] = 4;
    } catch (NoSuchFieldError noSuchFieldError) {}
    try {
      $SwitchMap$j$$time$temporal$ChronoUnit[ChronoUnit.MINUTES.ordinal()] = 5;
    } catch (NoSuchFieldError noSuchFieldError) {}
    try {
      $SwitchMap$j$$time$temporal$ChronoUnit[ChronoUnit.HOURS.ordinal()] = 6;
    } catch (NoSuchFieldError noSuchFieldError) {}
    try {
      $SwitchMap$j$$time$temporal$ChronoUnit[ChronoUnit.HALF_DAYS.ordinal()] = 7;
    } catch (NoSuchFieldError noSuchFieldError) {}
    try {
      $SwitchMap$j$$time$temporal$ChronoUnit[ChronoUnit.DAYS.ordinal()] = 8;
    } catch (NoSuchFieldError noSuchFieldError) {}
    $SwitchMap$j$$time$temporal$ChronoField = new int[ChronoField.values().length];
    try {
      $SwitchMap$j$$time$temporal$ChronoField[ChronoField.NANO_OF_SECOND.ordinal()] = 1;
    } catch (NoSuchFieldError noSuchFieldError) {}
    try {
      $SwitchMap$j$$time$temporal$ChronoField[ChronoField.MICRO_OF_SECOND.ordinal()] = 2;
    } catch (NoSuchFieldError noSuchFieldError) {}
    try {
      $SwitchMap$j$$time$temporal$ChronoField[ChronoField.MILLI_OF_SECOND.ordinal()] = 3;
    } catch (NoSuchFieldError noSuchFieldError) {}
    try {
      $SwitchMap$j$$time$temporal$ChronoField[ChronoField.INSTANT_SECONDS.ordinal()] = 4;
    } catch (NoSuchFieldError noSuchFieldError) {}
  }
}
