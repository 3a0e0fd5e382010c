/*
 * Provides a shared lock object and two mutable static values, a char and an int.
 */
package o;

public final class SharedState {
  public static char marker = '\000';
  
  public static final Object LOCK = new Object();
  
  public static int sequence;
}
