/*
 * Looks up the currently active network through the system connectivity service on each call, with
 * nothing cached. It logs the reason and returns null when either the service or the active
 * network info is unavailable.
 */
package o;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkInfoProvider {
   public final Context context;

   public NetworkInfoProvider(Context context) {
      this.context = context;
   }

   public final NetworkInfo getActiveNetworkInfo() {
      // "connectivity" is the value of Context.CONNECTIVITY_SERVICE.
      ConnectivityManager manager = (ConnectivityManager)this.context.getSystemService("connectivity");
      NetworkInfo info = null;
      if (manager == null) {
         Logger.log("Commons", "Unable to retrieve connectivity manager, returning NOT connected");
      } else {
         info = manager.getActiveNetworkInfo();
         if (info == null) {
            Logger.log("Commons", "Unable to retrieve network info, returning NOT connected");
         }
      }

      // A null result covers both failures, and the log messages treat it as not connected.
      return info;
   }
}
