/*
 * LiveData observer that applies each emitted addQueueItem to the given
 * completeDeferredDestroyActionMode. It first sets that object's ICustomTabsCallback$Default flag
 * to false, then dispatches on the item's subtype.
 */
package o;

import androidx.lifecycle.Observer;

import ch.melrivel.walletapp.lib.modules.backendcommunication.errors.network.BackendModuleNoInternetConnectionError;

public final class QueueItemObserver implements Observer {
  private completeDeferredDestroyActionMode queuePaymentViewModel;

  public QueueItemObserver(completeDeferredDestroyActionMode queuePaymentViewModel) {
    this.queuePaymentViewModel = queuePaymentViewModel;
  }

  @Override
  public final void onChanged(Object obj) {
    // The cast throws ClassCastException if the observed value is not an addQueueItem.
    addQueueItem addQueueItem = (addQueueItem) obj;
    completeDeferredDestroyActionMode queuePaymentViewModel = this.queuePaymentViewModel;
    getContentInsetLeft.onMessageChannelReady(queuePaymentViewModel, "");
    queuePaymentViewModel.ICustomTabsCallback$Default = false;
    // extraCallback items are passed to extraCallbackWithResult. extraCallbackWithResult items are
    // passed to onNavigationEvent. Items of any other subtype only get the flag reset above.
    if (addQueueItem instanceof addQueueItem.extraCallback) {
      queuePaymentViewModel.extraCallbackWithResult(((addQueueItem.extraCallback) addQueueItem).extraCallbackWithResult, !queuePaymentViewModel.onRelationshipValidationResult_2);
    } else if (addQueueItem instanceof addQueueItem.extraCallbackWithResult) {
      queuePaymentViewModel.onNavigationEvent(((addQueueItem.extraCallbackWithResult) addQueueItem).onMessageChannelReady);
    } else if (addQueueItem instanceof addQueueItem.onMessageChannelReady) {
      addQueueItem.ICustomTabsCallback iCustomTabsCallback = addQueueItem.ICustomTabsCallback;
      // A no-internet error is stored, wrapped in extraCallbackWithResult, before setDefaultImpl
      // is called.
      queuePaymentViewModel.ICustomTabsCallback$Stub = new addQueueItem.extraCallbackWithResult<>(new BackendModuleNoInternetConnectionError());
      queuePaymentViewModel.setDefaultImpl();
    }
  }
}
