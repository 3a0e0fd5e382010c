package common;

import core.DetailsContract;

/** The details of a shopping tip. */
public interface ShoppingTipContract {

    interface View extends DetailsContract.View {
        void hideContent();
    }

    interface Presenter extends DetailsContract.Presenter {
    }
}
