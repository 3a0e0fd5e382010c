package o;

import android.app.Application;

/** The application the library's Bluetooth part was registered with (OperationController.initialize). */
public final class BleApplication {
    public static BleApplication instance;

    public final Application application;

    public BleApplication(Application application) {
        this.application = application;
    }
}
