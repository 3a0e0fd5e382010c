package common;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import ch.melrivel.payment.R;

/**
 * A full screen loading indicator that the navigation screens start while their content loads.
 */
public class LoadingActivity extends AppCompatActivity {
    /** The loading screen now shown, which close() finishes. */
    private static LoadingActivity shown;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_loading_normal);
        shown = this;
    }

    @Override
    protected void onDestroy() {
        if (shown == this) {
            shown = null;
        }
        super.onDestroy();
    }

    public static void close() {
        if (shown != null) {
            shown.finish();
        }
    }
}
