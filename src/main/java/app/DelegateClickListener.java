/*
 * Forwards every click to ClickOwner's static handler, passing the owner given at construction.
 */
package app;

import android.view.View;

public final class DelegateClickListener implements View.OnClickListener {

    private ClickOwner owner;

    public DelegateClickListener(ClickOwner owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        ClickOwner.handleClick(owner);
    }
}
