/*
 * Mutable base holding a range's enabled flag, start and end values and a reversed flag. It starts
 * enabled, not reversed and spanning zero to zero, and its setters overwrite values without any
 * checks.
 */
package common;

abstract class RangeSettings {
    boolean enabled = true;
    double startValue = 0.0d;
    double endValue = 0.0d;
    boolean reversed = false;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setStartValue(double startValue) {
        this.startValue = startValue;
    }

    public void setEndValue(double endValue) {
        this.endValue = endValue;
    }

    public void setReversed(boolean reversed) {
        this.reversed = reversed;
    }
}
