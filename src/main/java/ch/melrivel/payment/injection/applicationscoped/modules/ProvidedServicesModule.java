/*
 * Supplies application-wide platform services to the injection graph. These include system
 * services looked up from the application context, Handlers on the main looper, permission
 * handlers for fixed Android permissions, an image processing helper and a review manager. One
 * provider resolves a class at runtime, reflectively calls a method on its argument and reads a
 * service out of the returned container's registry. The ProvidedServicesModule_ factories call
 * these methods on a module instance they hold and throw if a result is null.
 */
package ch.melrivel.payment.injection.applicationscoped.modules;

import android.Manifest;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Vibrator;
import android.view.MotionEvent;
import android.widget.ExpandableListView;

import ch.melrivel.injection.annotation.qualifier.ApplicationContext;

import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;

import common.ClassResolver;
import common.ImageProcessingHelper;
import common.PermissionHandler;
import common.PermissionRequester;
import common.ServiceContainer;

public class ProvidedServicesModule {
    /**
     * Resolves a class through ClassResolver from computed arguments and invokes its no-argument
     * onMessageChannelReady method on the given factory object. It casts the result to
     * ServiceContainer and returns the registry entry stored under ServiceContainer.keys[7].
     */
    public Object provideSignatureProviderService(
            Object applicationSignatureProviderFactory) {
        try {
            ServiceContainer container;
            try {
                // The accessor's class is resolved at runtime and invoked reflectively.
                container = (ServiceContainer) ((Class) ClassResolver.resolve((char) (android.os.Process.myPid() >> 22),
                        40 - ExpandableListView.getPackedPositionGroup(0L),
                        MotionEvent.axisFromString("") + 4789)).getMethod("onMessageChannelReady", null)
                        .invoke(applicationSignatureProviderFactory, null);
            } catch (Throwable e) {
                // A failure inside the reflectively called method arrives wrapped, with the real
                // error as its cause. Rethrowing the cause keeps that original type visible to
                // callers; a throwable without a cause is rethrown as is.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            return container.registry.lookup(ServiceContainer.keys[7]);
        } catch (Throwable thrown) {
            // sneakyThrow lets checked throwables escape even though the method declares none. The
            // throw keyword only tells the compiler that this branch ends.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The cast passes through null if the context returns no vibrator service.
     */
    public Vibrator provideVibrator(@ApplicationContext Context context) {
        return (Vibrator) context.getSystemService("vibrator");
    }

    public NotificationManager provideNotificationManger(@ApplicationContext Context context) {
        return (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /**
     * Each call builds a new Handler bound to the main looper, so work posted to it runs on the
     * main thread whatever thread posts it.
     */
    public Handler provideHandler() {
        return new Handler(Looper.getMainLooper());
    }

    public PermissionHandler provideContactsPermissionHandler(PermissionRequester permissionRequester) {
        return PermissionRequester.createHandler(Manifest.permission.READ_CONTACTS);
    }

    public PermissionHandler provideCameraPermissionHandler(PermissionRequester permissionRequester) {
        return PermissionRequester.createHandler(Manifest.permission.CAMERA);
    }

    public PermissionHandler provideLocationPermissionHandlerLocation(PermissionRequester permissionRequester) {
        return PermissionRequester.createHandler(Manifest.permission.ACCESS_FINE_LOCATION);
    }

    public PermissionHandler provideBluetoothPermissionHandler(PermissionRequester permissionRequester) {
        return PermissionRequester.createHandler(
                Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT);
    }

    /**
     * The helper gets its own main-looper Handler, separate from any Handler that provideHandler
     * returns.
     */
    public ImageProcessingHelper provideImageProcessingHelper(@ApplicationContext Context context) {
        return new ImageProcessingHelper(context, new Handler(Looper.getMainLooper()));
    }

    public ReviewManager provideReviewManager(@ApplicationContext Context context) {
        return ReviewManagerFactory.create(context);
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to the type variable is erased and performs no runtime check, so the original
        // throwable propagates unchanged. The declared RuntimeException return value is never
        // produced.
        throw (T) thrown;
    }
}
