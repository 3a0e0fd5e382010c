/*
 * Boolean query an implementer answers about whether a back press was handled.
 */
package ch.melrivel.payment.ui.components.listeners;

public interface OnBackPressHandleListener {
    boolean isBackPressHandled();
}
