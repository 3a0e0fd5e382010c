/*
 * Pairs a presenter contract, with default, open, close and validate actions, with a view contract
 * that takes lifecycle, focus, state-saving and low-memory callbacks; both extend the base
 * contract.
 */
package o;

public interface ScreenContract extends BaseContract {
    interface Presenter extends BaseContract.Presenter {
        void onDefault();

        void onOpen();

        void onClose();

        void onValidate();
    }

    interface View extends BaseContract.View {
        void onCreate();

        void onStart();

        void onPause();

        void onStop();

        void onFocus(boolean p0);

        void onDestroy();

        void onResume();

        void onRestart();

        void onSaveState();

        void onLowMemory();

        void onWindowFocus(boolean p0);
    }
}
