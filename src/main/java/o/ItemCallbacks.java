/*
 * Nests a marker callback and an Action listener with one onAction method.
 */
package o;

public interface ItemCallbacks extends BaseCallbacks {

    interface Simple extends BaseCallbacks.Callback {
    }

    interface Action extends BaseCallbacks.Listener {

        void onAction();
    }
}
