/*
 * Supplies a Clock and builds ScanControllers for a context and config.
 */
package o;

import android.content.Context;

public interface ClockProvider {

    Clock clock();

    ScanController createController(Context context, ScanConfig scanConfig);

}
