package o;

import javax.inject.Inject;

/**
 * DialogHelper's stateHolder; nothing in the tree reads a member of it.
 */
public final class DialogStateHolder {
    @Inject
    public DialogStateHolder() {
    }
}
