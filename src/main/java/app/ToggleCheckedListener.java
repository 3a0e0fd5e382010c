/*
 * Forwards every checked-state change of a CompoundButton to ToggleHost.onToggleChanged with the
 * stored host, ignoring the button and the new state.
 */
package app;

import android.widget.CompoundButton;

public final class ToggleCheckedListener implements CompoundButton.OnCheckedChangeListener {
    private ToggleHost host;

    public ToggleCheckedListener(ToggleHost host) {
        this.host = host;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        ToggleHost.onToggleChanged(this.host);
    }
}
