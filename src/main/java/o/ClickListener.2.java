/*
 * Forwards every click to ClickTarget.handleClick with the target supplied at construction; the
 * clicked view is ignored.
 */
package o;

import android.view.View;

public final class ClickListener implements View.OnClickListener {
    private ClickTarget target;

    public ClickListener(ClickTarget target) {
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        ClickTarget.handleClick(this.target);
    }
}
