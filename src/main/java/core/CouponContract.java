package core;

import android.widget.CompoundButton;

/** The details of a coupon: activate it (confirmed by an alert) and switch its status. */
public interface CouponContract {

    interface View extends DetailsContract.View {
        void showConfirmAlert();

        void showActivateButton();

        void hideActivateButton();

        void setSwitchChecked(boolean checked);

        void setSwitchListener(CompoundButton.OnCheckedChangeListener listener);

        void setSwitchVisible(boolean visible);

        void setActivateClickListener();

        void setConfirmText(int confirmText);
    }

    interface Presenter extends DetailsContract.Presenter {
        int getToolbarTitle();

        void onButtonClicked();
    }
}
