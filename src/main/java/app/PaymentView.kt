/*
 * Adds refresh and reset calls to the base view contract for payment views.
 */
package app

import o.BaseContract.BaseView

interface PaymentView : BaseView {
    fun refresh()

    fun reset()
}
