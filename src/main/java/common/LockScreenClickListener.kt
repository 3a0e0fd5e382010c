/*
 * A click listener that hands its dialog to LockScreenDialog.handleClick, plus nested injectable
 * classes and their factories. ResourceSorter answers resource, receiver and version queries from
 * the application context. SorterFactory and DefaultSorterFactory construct ResourceSorter and
 * ResolveInfoHolder from providers. HistoricalRecordFactory and ViewFactory each share one factory
 * instance but return a new object from every get call.
 */
package common

import android.content.Context
import android.content.BroadcastReceiver
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.view.View

import androidx.core.content.ContextCompat

import ch.melrivel.injection.annotation.qualifier.ApplicationContext
import ch.melrivel.injection.annotation.scope.ApplicationScoped
import ch.melrivel.payment.ui.security.dialogs.lockscreen.LockScreenDialog
import ch.melrivel.scheme.sdk.model.FileResolutionType

import dagger.internal.Factory
import javax.inject.Inject
import javax.inject.Provider

class LockScreenClickListener(private val dialog: LockScreenDialog) : View.OnClickListener {

    /**
     * The clicked view is ignored.
     */
    override fun onClick(v: View) = LockScreenDialog.handleClick(dialog)

    /**
     * Each get call reads the provider again and builds a new ResourceSorter; this factory keeps
     * no instance of its own.
     */
    class SorterFactory private constructor(private val context: Provider<Context>) : Factory {
        override fun get(): Any =
            ResourceSorter(this.context.get())

        companion object {

            @JvmStatic
            fun create(context: Provider<Context>): SorterFactory {
                // The constructor is private, so create is the only way to obtain this factory.
                return SorterFactory(context)
            }
        }
    }

    /**
     * Exposes the injected context and helper as public properties.
     */
    class ResolveInfoHolder @Inject constructor(
        @ApplicationContext val context: Context,
        val helper: ResolveInfoHelper
    )

    /**
     * The class is open, but every override is final, so subclasses can only add members.
     */
    @ApplicationScoped
    open class ResourceSorter @Inject constructor(
        @ApplicationContext val context: Context
    ) : ResourceProvider {

        final override fun getColor(colorId: Int) = ContextCompat.getColor(this.context, colorId)

        final override fun getString(stringId: Int) = this.context.getString(stringId)

        final override fun getString(stringId: Int, vararg args: Any) = this.context.getString(stringId, *args)

        final override fun getStringArray(stringId: Int): Array<String> = this.context.resources.getStringArray(stringId)

        /**
         * Looks up a string resource by name in the app's own package; Android returns 0 when
         * nothing matches.
         */
        final override fun getIdentifier(value: String): Int =
            this.context.resources.getIdentifier(value, "string", this.context.packageName)

        final override fun getDrawable(drawableId: Int): Drawable? = ContextCompat.getDrawable(this.context, drawableId)

        final override fun getDimension(dimenId: Int) = this.context.resources.getDimension(dimenId)

        /**
         * Resolution type detection is delegated entirely to FileResolutionTypeResolver.resolve.
         */
        final override fun resolutionType(): FileResolutionType = this.context.let(FileResolutionTypeResolver::resolve)

        final override fun getInteger(integerId: Int) = this.context.resources.getInteger(integerId)

        /**
         * Receivers registered here must be unregistered through unregisterReceiver on the same
         * context.
         */
        final override fun registerReceiver(receiver: BroadcastReceiver, filter: IntentFilter) {
            this.context.registerReceiver(receiver, filter)
        }

        /**
         * Android throws IllegalArgumentException if the receiver was never registered.
         */
        final override fun unregisterReceiver(receiver: BroadcastReceiver) {
            this.context.unregisterReceiver(receiver)
        }

        /**
         * Reads the version name of this app's own package with no extra flags.
         */
        @Throws(PackageManager.NameNotFoundException::class)
        final override fun versionName() = this.context.packageManager.getPackageInfo(this.context.packageName, 0).versionName

        /**
         * Returns the same context that every lookup above uses.
         */
        final override fun context(): Context {
            return context
        }
    }

    class DefaultSorterFactory private constructor(
        private val context: Provider<Context>,
        private val helper: Provider<ResolveInfoHelper>
    ) : Factory {
        /**
         * Both providers are read on each call, so every holder gets freshly provided
         * dependencies.
         */
        override fun get(): Any =
            ResolveInfoHolder(this.context.get(), this.helper.get())

        companion object {

            @JvmStatic
            fun create(context: Provider<Context>, helper: Provider<ResolveInfoHelper>): DefaultSorterFactory {
                return DefaultSorterFactory(context, helper)
            }
        }
    }

    class HistoricalRecordFactory : Factory {

        override fun get() = ChooseActivityListener()


        companion object {
            // The factory holds no state, so one instance serves every create call.
            private val instance = HistoricalRecordFactory()

            @JvmStatic
            fun create() =
                instance
        }
    }

    class ChooseActivityListener @Inject constructor()

    class ViewFactory : Factory {
        override fun get() =
            InjectedView()


        companion object {
            // Like HistoricalRecordFactory, one shared factory that builds a new InjectedView on
            // each get call.
            private val instance = ViewFactory()

            @JvmStatic
            fun create() =
                instance
        }
    }
}
