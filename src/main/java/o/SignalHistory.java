/*
 * Keeps float readings in two places: a list of current samples whose mean is the current value,
 * and a deque of past values, with -200 meaning no value. Every method locks on the instance. Java
 * monitors are reentrant, so the nested calls from latest and toString can take the same lock
 * again without blocking.
 */
package o;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.Iterator;

public final class SignalHistory {
  /**
   * Sentinel for "no reading"; average returns it when there are no samples.
   */
  private static final float EMPTY_STATE = -200.0f;
  /** Size of history. */
  private static final int HISTORY_SIZE = 32;
  private static final int SAMPLE_LIMIT = 4;
  int count = 0;
  /**
   * The constants act only as initial capacities here, so they do not cap how many elements either
   * collection holds.
   */
  final ArrayList<Float> samples = new ArrayList<>(SAMPLE_LIMIT);
  final Deque<Float> history = new ArrayDeque<>(HISTORY_SIZE);

  public final float average() {
      synchronized (this) {
          if (!isSamplesEmpty()) {
              Iterator<Float> it = samples.iterator();
              float cum = 0.0f;
              while (it.hasNext()) {
                  cum += it.next();
              }
              // For example, samples -50 and -70 give -60.
              return cum / samples.size();
          }
          return EMPTY_STATE;
      }
  }

  public final float latest() {

      synchronized (this) {
          float best = average();
          // With no current samples, this returns the first non-sentinel value from the head of
          // the deque, or the sentinel if there is none.
          if (best == EMPTY_STATE) {
              Iterator<Float> it = history.iterator();
              while (it.hasNext()) {
                  float val = (Float) it.next();
                  if (val != EMPTY_STATE) {
                      return val;
                  }
              }
          }
          return best;
      }
  }

  private boolean isSamplesEmpty() {
      synchronized (this) {
          return samples.isEmpty();
      }
  }

    @Override
  public final String toString() {
      synchronized (this) {
          StringBuilder summary = new StringBuilder();

          float average = average();
          summary.append("current=[");
          // For example, samples -60 and history [-200, -70] render as "current=[-60.0]
          // history=[X.]".
          if (average == -200.0f) {
              summary.append('X');
          } else {
              summary.append(average);
          }
          summary.append("] history=[");
          Iterator<Float> it = history.iterator();
          while (it.hasNext()) {
              float val = (Float) it.next();
              if (val == -200.0f) {
                  summary.append('X');
              } else {
                  summary.append('.');
              }
          }
          summary.append("]");
          return summary.toString();
      }
  }
}
