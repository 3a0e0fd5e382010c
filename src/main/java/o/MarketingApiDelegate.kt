/*
 * Supplies MarketingApi as an application-scoped injectable whose calls are all forwarded to an
 * implementation looked up from the injected component.
 */
package o

import android.graphics.Color
import android.view.ViewConfiguration
import ch.melrivel.injection.annotation.scope.ApplicationScoped
import javax.inject.Inject

@ApplicationScoped
internal class MarketingApiDelegate @Inject constructor(
    component: Any
) : MarketingApi by resolveMarketingApi(component)

// Obtains the component holder from the given component by reflection and takes the API from its registry.
private fun resolveMarketingApi(component: Any): MarketingApi {
    val holder: ComponentHolder = try {
        (ClassLookup.find(
            Color.blue(0).toChar(),
            (ViewConfiguration.getEdgeSlop() shr 16) + 40,
            4788 - (ViewConfiguration.getPressedStateDuration() shr 16)
        ) as Class<*>)
            .getMethod("onMessageChannelReady")
            .invoke(component) as ComponentHolder
    } catch (e: Throwable) {
        // A reflective invoke wraps any exception thrown by the target method, so the underlying
        // cause is rethrown when there is one.
        throw e.cause ?: e
    }
    return holder.registry.lookup(ComponentHolder.keys[11]) as MarketingApi
}
