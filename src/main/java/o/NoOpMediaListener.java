/*
 * Implements the switch-setting view with every method left empty, so loading, content, error,
 * title, switch state, closing and listener calls have no effect.
 */
package o;

import android.widget.CompoundButton;

public final class NoOpMediaListener extends NoOpViewBase implements SwitchSettingContract.View {
    @Override // app.SwitchSettingContract.View
    public final void showLoading() {
    }

    @Override // app.SwitchSettingContract.View
    public final void setSwitchEnabled(boolean z) {
    }

    @Override // app.SwitchSettingContract.View
    public final void setSwitchChecked(boolean z) {
    }

    @Override // app.SwitchSettingContract.View
    public final void setTitle(int i) {
    }

    @Override // app.SwitchSettingContract.View
    public final void showError(String str) {
    }

    @Override // app.SwitchSettingContract.View
    public final void showContent() {
    }

    @Override // app.SwitchSettingContract.View
    public final void close() {
    }

    @Override // app.SwitchSettingContract.View
    public final void hideLoading() {
    }

    @Override // app.SwitchSettingContract.View
    public final void setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener onCheckedChangeListener) {
    }
}
