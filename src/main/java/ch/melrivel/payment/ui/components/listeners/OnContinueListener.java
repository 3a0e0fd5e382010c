/*
 * Callback pair: one method to continue a flow, one to cancel it.
 */
package ch.melrivel.payment.ui.components.listeners;

public interface OnContinueListener {
    void onContinue();
    void onCancel();
}
