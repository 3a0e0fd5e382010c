/*
 * Three steps, NO_SIGNAL_STEP_1 to NO_SIGNAL_STEP_3, visible only inside the module.
 */
package ch.melrivel.payment.business.payment.type.presenter

internal enum class NoSignalStep {
    NO_SIGNAL_STEP_1,
    NO_SIGNAL_STEP_2,
    NO_SIGNAL_STEP_3
}
