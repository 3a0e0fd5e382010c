/*
 * Builds a string reference for an asset type and token id by handing both, plus the current asset
 * context, to an AssetResolver. The resolver is fetched once at construction. A class is looked up
 * reflectively, and its no-argument "onMessageChannelReady" method is invoked on the injected
 * source. The resolver is then read from the returned holder. buildReference yields null when
 * there is no token id or the resolver rejects the arguments.
 */
package o

import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import ch.melrivel.injection.annotation.scope.ApplicationScoped
import ch.melrivel.scheme.sdk.model.AssetType
import ch.melrivel.walletapp.lib.commons.exceptions.CommonInvalidArgumentException
import java.util.UUID
import javax.inject.Inject

@ApplicationScoped
class AssetReferenceProvider @Inject constructor(
    private val assetContextProvider: AssetContextProvider,
    resolverSource: Any
) {
    /**
     * Filled while the constructor runs, so any failure inside dequeue escapes from construction
     * itself.
     */
    private val mDisplay: AssetResolver = dequeue(resolverSource)

    private fun dequeue(resolverSource: Any): AssetResolver {
        val holder = try {
            (ClassLookup.find(
                View.MeasureSpec.getSize(0).toChar(),
                (ViewConfiguration.getScrollDefaultDelay() shr 16) + 40,
                4788 - TextUtils.getOffsetBefore("", 0)
            ) as Class<*>)
                .getMethod("onMessageChannelReady")
                .invoke(resolverSource) as ResolverHolder
        } catch (e: Throwable) {
            // Rethrows the wrapped cause, such as the exception thrown inside the invoked method,
            // so callers see the original error; a throwable with no cause is rethrown unchanged.
            e.cause?.let {
                throw it
            } ?: throw e
        }
        return holder.resolver.value as AssetResolver
    }

    fun buildReference(assettype: AssetType, tokenId: UUID?): String? {
        if (tokenId != null) {
            try {
                // A CommonInvalidArgumentException from the resolver is swallowed and falls
                // through to the null result.
                return mDisplay.resolve(assetContextProvider.current(), assettype, tokenId)
            } catch (e: CommonInvalidArgumentException) {
            }
        }
        return null
    }
}
