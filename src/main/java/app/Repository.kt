/*
 * Wraps a GIF API in suspend functions. At construction it gets a module reflectively from the
 * injected factory and keeps that module's API holder. Each fetch method turns the API's success
 * or error callback into a resumed or failed coroutine, so results come back directly and errors
 * are thrown as the ModuleError cast to Throwable.
 */
package app

import android.os.Process
import android.text.TextUtils
import android.widget.ExpandableListView
import ch.melrivel.scheme.sdk.model.GifSearchResultsResponse
import ch.melrivel.walletapp.lib.commons.errors.ModuleError
import java.io.File
import javax.inject.Inject
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.coroutineScope

class Repository @Inject constructor(modulesFactory: Any) {

    /**
     * Set once in init, and every fetch call goes through its api.
     */
    private val apiHolder: ApiHolder

    init {
        // The module class is resolved at runtime and its getter is invoked reflectively on the factory.
        val module: GifModule = try {
            val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
            val moduleClass = ClassResolver.resolve(
                (packedPosition.compareTo(0L) + 1).toChar(),
                ((Process.getThreadPriority(0) + 20) shr 6) + 40,
                4787 - TextUtils.lastIndexOf("", '0', 0),
            ) as Class<*>
            moduleClass.getMethod("onMessageChannelReady").invoke(modulesFactory) as GifModule
        } catch (e: Throwable) {
            // A reflective invoke wraps failures in InvocationTargetException, so the underlying
            // cause is rethrown when there is one. Any failure here aborts construction.
            throw e.cause ?: e
        }
        // The cast throws ClassCastException if the held value is not an ApiHolder, which also
        // fails construction.
        apiHolder = module.lazyApiHolder.value as ApiHolder
    }

    suspend fun fetchPage(): GifSearchResultsResponse =
        awaitCallback { continuation ->
            apiHolder.api.getGifs(null, object : ApiCallback<GifSearchResultsResponse> {
                override fun onSuccess(result: GifSearchResultsResponse) {
                    continuation.resume(result)
                }

                override fun onError(error: ModuleError) {
                    continuation.resumeWithException(error as Throwable)
                }
            })
        }

    /**
     * coroutineScope returns the value of its block, so the result is the File from onSuccess, or
     * the ModuleError is thrown.
     */
    suspend fun fetchFile(id: String): File = coroutineScope {
        awaitCallback { continuation ->
            apiHolder.api.downloadFile(id, object : ApiCallback<File> {
                override fun onSuccess(result: File) {
                    continuation.resume(result)
                }

                override fun onError(error: ModuleError) {
                    continuation.resumeWithException(error as Throwable)
                }
            })
        }
    }

    suspend fun fetchMediaFile(mediaId: String): File =
        awaitCallback { continuation ->
            apiHolder.api.downloadMediaFile(mediaId, object : ApiCallback<File> {
                override fun onSuccess(result: File) {
                    continuation.resume(result)
                }

                override fun onError(error: ModuleError) {
                    continuation.resumeWithException(error as Throwable)
                }
            })
        }

    /**
     * position may be null and is passed on unchanged alongside the query.
     */
    suspend fun fetchSearchPage(searchQuery: String, position: String?): GifSearchResultsResponse =
        awaitCallback { continuation ->
            apiHolder.api.searchGifs(
                searchQuery,
                position,
                object : ApiCallback<GifSearchResultsResponse> {
                    override fun onSuccess(result: GifSearchResultsResponse) {
                        continuation.resume(result)
                    }

                    override fun onError(error: ModuleError) {
                        continuation.resumeWithException(error as Throwable)
                    }
                }
            )
        }
}
