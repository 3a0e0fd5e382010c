/*
 * Implements the repeat-mode view with empty methods, ignoring progress, close, error and
 * activity-start calls.
 */
package o;

import android.content.Context;
import android.content.Intent;

public final class NoOpRepeatCallback extends NoOpViewBase implements RepeatModeContract.View {
    @Override // app.RepeatModeContract.View
    public final void showProgress() {
    }

    @Override // app.RepeatModeContract.View
    public final void hideProgress() {
    }

    @Override // app.RepeatModeContract.View
    public final void close() {
    }

    @Override // app.RepeatModeContract.View
    public final void showErrorMessage(String str) {
    }

    @Override // app.RepeatModeContract.View
    public final Context getContext() {
        // Returns null, so a caller needing a context from this view must handle its absence.
        return null;
    }

    @Override // app.RepeatModeContract.View
    public final void startActivity(Intent intent) {
    }
}
