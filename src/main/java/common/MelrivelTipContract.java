package common;

/** The details of a Melrivel tip (with an optional video): up to two buttons. */
public interface MelrivelTipContract {

    interface View extends VideoDetailsContract.View {
        void onSkipPrevious();

        void showPrimaryButton(String title);

        void showSecondaryButton(String title);

        void setPrimaryClickListener();

        void setSecondaryClickListener();

        void showBackground();

        void openTip(String tipId);

        void showError(Throwable throwable);
    }

    interface Presenter extends VideoDetailsContract.Presenter {
        void onActionClicked();

        void onButtonClicked();
    }
}
