/*
 * Holds the presenter for the accept request's success path, so that ShowOrderActionRunnable can
 * reach its view.
 */
package o

class OrderSuccessHandler(val presenter: OrderDetailsPresenter<*>)
