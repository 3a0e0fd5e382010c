package o;

import android.content.Context;

/**
 * What a wait screen shows: the steps it counts and a hint.
 */
public final class WaitInfo {
    public final Context context;
    public int stepCount;
    public int hint;

    public WaitInfo(Context context) {
        this.context = context;
    }

    public WaitInfo withStepCount(int stepCount) {
        this.stepCount = stepCount;
        return this;
    }

    public WaitInfo withHint(int hint) {
        this.hint = hint;
        return this;
    }
}
