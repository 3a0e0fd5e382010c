/*
 * Runnable that, when run, calls onEvent on the listener the owner holds at that moment.
 */
package o;

public final class ListenerNotifier implements Runnable {
    private ListenerOwner owner;

    @Override
    public final void run() {
        owner.listener.onEvent();
    }

    public ListenerNotifier(ListenerOwner owner) {
        this.owner = owner;
    }
}
