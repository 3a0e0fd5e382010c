/*
 * Contract for a toggle screen: the presenter handles an action and reports a count, and the view
 * shows progress, errors and messages and controls a switch.
 */
package o;

import android.widget.CompoundButton;

public interface ToggleContract extends BaseContract {
    interface Presenter extends BaseContract.Presenter {
        void onAction();

        int getCount();
    }

    interface View extends BaseContract.View {
        void showProgress();

        void hideProgress();

        void finish();

        void setChecked(boolean checked);

        void setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener listener);

        void setSwitchEnabled(boolean enabled);

        void showError();

        void showMessage(int resId);
    }
}
