/*
 * Supplies a ConnectionService built from two injected providers, and holds two application-scoped
 * helpers. BluetoothController turns the device's Bluetooth adapter on or off. It wraps the
 * adapter call in a background task and hands that task, by reflection, to the injected executor.
 * The enable task writes its outcome back into the controller's enabled field. AppContextHolder
 * only keeps the application context for injection.
 */
package o

import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.graphics.Color
import android.graphics.ImageFormat
import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import ch.melrivel.injection.annotation.qualifier.ApplicationContext
import ch.melrivel.injection.annotation.scope.ApplicationScoped
import dagger.internal.Factory
import javax.inject.Inject
import javax.inject.Provider

class ConnectionServiceFactory private constructor(
    private val connectionCallbackProvider: Provider<ConnectionResponseCallback>,
    private val dependencyProvider: Provider<Any>
) : Factory {

    /**
     * Pulls a value from each provider on every call, so the service gets whatever instances the
     * providers hand out at that moment.
     */
    override fun get(): Any {
        return ConnectionService(connectionCallbackProvider.get(), dependencyProvider.get())
    }

    @ApplicationScoped
    class BluetoothController @Inject constructor(private val taskExecutor: Any) {
        /**
         * Written by EnableTask with the value returned from the adapter's enable call; false
         * until then.
         */
        @JvmField
        var enabled: Boolean = false

        companion object {
            @JvmStatic
            fun isBluetoothEnabled(): Boolean {
                // getDefaultAdapter returns null on devices without Bluetooth, and this check
                // reports that case as disabled.
                val defaultAdapter = BluetoothAdapter.getDefaultAdapter()
                return defaultAdapter != null && defaultAdapter.isEnabled
            }

            @JvmStatic
            fun enableBluetooth(controller: BluetoothController) {
                val taskExecutor = controller.taskExecutor
                // No callback is given, so the result reaches only controller.enabled and not
                // onPostExecute's caller.
                val task: BackgroundTask<UnitValue, UnitValue> = EnableTask(controller, null)
                try {
                    // The array is spread into invoke as the two parameters: the task, then a null
                    // argument array.
                    val args = arrayOfNulls<Any>(2)
                    args[1] = null
                    args[0] = task
                    // The executor's submit method is resolved at runtime and handed the task
                    (ClassLookup.loadClass(
                        View.resolveSizeAndState(0, 0, 0).toChar(),
                        ImageFormat.getBitsPerPixel(0) + 37,
                        4828 - Color.green(0)
                    ) as Class<*>)
                        .getMethod("onMessageChannelReady", BackgroundTask::class.java, Array<Any>::class.java)
                        .invoke(taskExecutor, *args)
                } catch (e: Throwable) {
                    // Method.invoke wraps anything the target throws in an
                    // InvocationTargetException. Rethrowing its cause lets callers see the
                    // executor's own exception, while a throwable without a cause is rethrown
                    // unchanged.
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
            }

            @JvmStatic
            fun disableBluetooth(controller: BluetoothController) {
                val taskExecutor = controller.taskExecutor
                // Built without a callback, so the adapter's result stays inside the task.
                val task: BackgroundTask<UnitValue, UnitValue> = DisableTask(null)
                try {
                    val args = arrayOfNulls<Any>(2)
                    args[1] = null
                    args[0] = task
                    val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                    // The executor's submit method is resolved at runtime and handed the task
                    (ClassLookup.loadClass(
                        ((if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1) - 1).toChar(),
                        36 - (ViewConfiguration.getKeyRepeatDelay() shr 16),
                        4827 - TextUtils.indexOf("", '0')
                    ) as Class<*>)
                        .getMethod("onMessageChannelReady", BackgroundTask::class.java, Array<Any>::class.java)
                        .invoke(taskExecutor, *args)
                } catch (e: Throwable) {
                    // Same unwrapping as in enableBluetooth: the cause if present, else the caught
                    // throwable.
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
            }
        }

        class EnableTask internal constructor(
            private val controller: BluetoothController,
            private val callback: SingleArgFunction<in Boolean, UnitValue>?
        ) : BackgroundTask<UnitValue, UnitValue> {
            private var succeeded = false

            override fun doInBackground(params: Array<out UnitValue>): UnitValue {
                // A missing adapter counts as failure, and enable() returning true means the
                // switch-on was started, not that the radio is already on.
                val enabled = BluetoothAdapter.getDefaultAdapter()?.enable() ?: false
                succeeded = enabled
                controller.enabled = enabled
                return UnitValue.INSTANCE
            }

            /**
             * Reports the stored result to the optional callback and does nothing when the
             * callback is null.
             */
            override fun onPostExecute(value: UnitValue?) {
                callback?.invoke(succeeded)
            }

            override fun onPreExecute() {}
        }

        class DisableTask internal constructor(
            private val callback: SingleArgFunction<in Boolean, UnitValue>?
        ) : BackgroundTask<UnitValue, UnitValue> {
            private var succeeded = false

            override fun doInBackground(params: Array<out UnitValue>): UnitValue {
                // Same null-adapter handling as EnableTask, but the result is kept only in this
                // task.
                succeeded = BluetoothAdapter.getDefaultAdapter()?.disable() ?: false
                return UnitValue.INSTANCE
            }

            override fun onPostExecute(value: UnitValue?) {
                callback?.invoke(succeeded)
            }

            override fun onPreExecute() {}
        }
    }

    @ApplicationScoped
    open class AppContextHolder @Inject constructor(@ApplicationContext @JvmField val context: Context)

    companion object {
        @JvmStatic
        fun create(
            connectionCallbackProvider: Provider<ConnectionResponseCallback>,
            dependencyProvider: Provider<Any>
        ): ConnectionServiceFactory {
            // The constructor is private, so this is the only way to build the factory.
            return ConnectionServiceFactory(connectionCallbackProvider, dependencyProvider)
        }
    }
}
