package o

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import ch.melrivel.injection.annotation.scope.ApplicationScoped
import javax.inject.Inject

/**
 * Hands the push handler's messages to the screens: each dispatched message becomes the value of
 * messages, which the screens observe.
 */
@ApplicationScoped
class NotificationProxy @Inject constructor() {
    private val mutableMessages = MutableLiveData<Messages>()

    val messages: LiveData<Messages> get() = mutableMessages

    fun dispatch(message: Messages) {
        mutableMessages.postValue(message)
    }
}
