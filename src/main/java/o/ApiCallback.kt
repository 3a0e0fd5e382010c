package o

import ch.melrivel.walletapp.lib.modules.backendcommunication.dto.ResponseMetaDTO

/**
 * Receives the outcome of a backend call: a body, an empty answer or a failure, each with the
 * response metadata.
 */
interface ApiCallback<T> {
    fun onSuccess(body: T?, responseMetaDTO: ResponseMetaDTO?)

    fun onEmptyResponse(responseMetaDTO: ResponseMetaDTO?)

    fun onFailure(exception: Throwable, responseMeta: ResponseMetaDTO?)
}
