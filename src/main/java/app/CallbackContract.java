/*
 * Extends the base contract with a listener for default and stub events, and an update hook.
 */
package app;

public interface CallbackContract extends BaseContract {

    interface Listener extends BaseContract.BaseListener {
        void onDefault(String typeUrl);
        void onStub(String id);
    }

    interface Update extends BaseContract.BaseUpdate {
        void onUpdate();
    }
}
