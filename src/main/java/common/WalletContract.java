package common;

/**
 * A wallet overview (stamp cards, loyalty cards) and the source of the items it lists.
 */
public interface WalletContract {

    interface WalletView {
        void setUpViews();

        /** Redraws the list from the data source. */
        void updateContent();

        void setLoading(boolean loading);

        void setTitle(String title);

        void setHint(int hintRes);
    }

    /** The items of an overview, read by position when a row is bound. */
    interface DataSource<U> {
        /** Loads the items again, as pull-to-refresh asks. */
        void refresh();

        U getItem(int position);

        int getCount();
    }
}
