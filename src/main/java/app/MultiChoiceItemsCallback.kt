/*
 * A response callback that ends the list model's progress view on every outcome. Success clears
 * the pending flag, while an empty response or a failure runs the callback instead, and a failure
 * then shows an error. The list model must have a progress view, or the !! throws.
 */
package app

import ch.melrivel.walletapp.lib.modules.backendcommunication.dto.ResponseMetaDTO

class MultiChoiceItemsCallback internal constructor(
    private val listModel: DropDownListModel,
    private val callback: Runnable
) : ResponseCallback {
    /**
     * The callback is not run on success, and the payload is ignored.
     */
    override fun onResponse(
        responseDto: Any?,
        responseMeta: ResponseMetaDTO?
    ) {
        DropDownListModel.progressViewOf(listModel)!!.finishProcessing()
        listModel.setPending(false)
    }

    override fun onEmptyResponse(responseMeta: ResponseMetaDTO?) {
        DropDownListModel.progressViewOf(listModel)!!.finishProcessing()
        callback.run()
    }

    override fun onFailure(throwable: Throwable, responseMeta: ResponseMetaDTO?) {
        DropDownListModel.progressViewOf(listModel)!!.finishProcessing()
        callback.run()
        // Shown after the callback has run, so the error is displayed last.
        DropDownListModel.progressViewOf(listModel)!!.showError()
    }
}
