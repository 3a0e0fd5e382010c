/*
 * Declares a pair of nested interfaces. One extends BaseContract.View and receives customer names,
 * a voucher uid, PIN, transaction id, amount, QR content or nothing. The other extends
 * BaseContract.Presenter and receives a GiftWrappingItem or no arguments.
 */
package o

import ch.melrivel.scheme.sdk.model.GiftWrappingItem

interface GiftVoucherContract {

    interface extraCallbackWithResult : BaseContract.View {
        fun ICustomTabsCallback(customerFullName: String, customerCardName: String)

        fun onMessageChannelReady(giftvoucherName: String)

        fun extraCallbackWithResult(voucherUid: String, pin: String, transactionId: String, amount: String)

        fun ICustomTabsCallback()

        fun extraCallbackWithResult(qrCodeContent: String)

        fun extraCallback(voucherUid: String, transactionId: String)

        fun extraCallback()
    }

    interface extraCallback : BaseContract.Presenter {
        fun ICustomTabsCallback()

        fun extraCallbackWithResult(gift: GiftWrappingItem)

        fun extraCallback()
    }
}
