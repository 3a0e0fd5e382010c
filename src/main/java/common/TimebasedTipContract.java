package common;

import core.DetailsContract;

/** The details of a time-based tip: one button, which may open another tip. */
public interface TimebasedTipContract {

    interface View extends DetailsContract.View {
        void showButton(String text);

        void openTip(String tipId);
    }

    interface Presenter extends DetailsContract.Presenter {
        void handleClick();
    }
}
