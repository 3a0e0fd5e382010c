/*
 * A HomeContract.View that performs no UI work. Each call only logs its method name at debug level
 * under the "business" tag, and methods that must return a value give null or false.
 */
package internal;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;

import ch.melrivel.scheme.sdk.model.Experiment;
import common.HomeContract;
import o.AppLog;

public final class HomeViewStub implements HomeContract.View {
   @Override
   public final String getScreenId() {
      AppLog.debug("business", String.format("HomeViewStub %1$s called", "getScreenId"));
      return null;
   }

   @Override
   public final void askLocationPermissionNeeded() {
      AppLog.debug("business", String.format("HomeViewStub %1$s called", "askLocationPermissionNeeded"));
   }

   @Override
   public final boolean isTrackable() {
      AppLog.debug("business", String.format("HomeViewStub %1$s called", "isTrackable"));
      return false;
   }

   @Override
   public final Lifecycle getLifecycle() {
      AppLog.debug("business", String.format("HomeViewStub %1$s called", "getLifecycle"));
      // Each call returns a new LifecycleRegistry that nothing here advances beyond its initial
      // state. Observers added to one returned lifecycle are not seen through the next call.
      return new LifecycleRegistry(this);
   }

   @Override
   public final void onRefresh() {
      AppLog.debug("business", String.format("HomeViewStub %1$s called", "onRefresh"));
   }

   @Override
   public final void showExperimentDebugNotification(Experiment experiment) {
      AppLog.debug("business", String.format("HomeViewStub %1$s called", "showExperimentDebugNotification"));
   }
}
