package common;

import core.DetailsContract;

/** The details of a card tip: a button that opens the card's activation. */
public interface TipCardContract {

    interface View extends DetailsContract.View {
        void setActivateClickListener();

        void showCard();

        void hideCard();
    }

    interface Presenter extends DetailsContract.Presenter {
        void onDetailsClicked();
    }
}
