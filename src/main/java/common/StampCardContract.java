/*
 * Pairs a stamp-card details view with its presenter. The presenter is told of clicks and of the
 * confirmed delete, and it drives the view through enabling, state, button-listener and dialog
 * calls.
 */
package common;

import core.DetailsContract;

/** The details of a stamp card: activate it (primary), delete it (secondary, confirmed first). */
public interface StampCardContract {

    interface View extends DetailsContract.View {
        void showDeleteDialog();

        void setPrimaryEnabled(boolean isEnabled);

        void setSecondaryEnabled(boolean isEnabled);

        void close();

        void showConfirmAlert();

        void setPrimaryButtonListener();

        void setSecondaryButtonListener();

        void hideButtons();

        void showPrimaryState();

        void showSecondaryState();

        void showSuccessMessage();
    }

    interface Presenter extends DetailsContract.Presenter {
        void onActionClicked();

        void onStampCardClicked();

        /**
         * Called once the delete dialog is confirmed, as StampCardDeleteListener does.
         */
        void onDeleteConfirmed();

        void refresh();
    }
}
