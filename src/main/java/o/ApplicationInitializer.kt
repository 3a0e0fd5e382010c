/*
 * Contract for setup code that is handed the Application instance.
 */
package o

import android.app.Application

public interface ApplicationInitializer {

    fun initialize(application: Application)
}
