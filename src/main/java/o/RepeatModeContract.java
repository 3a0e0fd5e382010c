package o;

import android.content.Context;
import android.content.Intent;

/**
 * Holds the repeat mode screen's view, which o.NoOpRepeatCallback stands in for.
 */
public interface RepeatModeContract {
    interface View {
        void showProgress();

        void hideProgress();

        void close();

        void showErrorMessage(String message);

        Context getContext();

        void startActivity(Intent intent);
    }
}
