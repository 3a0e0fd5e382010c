package o;

import android.widget.CompoundButton;

/**
 * Holds the switch setting screen's view, which o.NoOpMediaListener stands in for.
 */
public interface SwitchSettingContract {
    interface View {
        void showLoading();

        void setSwitchEnabled(boolean enabled);

        void setSwitchChecked(boolean checked);

        void setTitle(int i);

        void showError(String message);

        void showContent();

        void close();

        void hideLoading();

        void setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener onCheckedChangeListener);
    }
}
