package wallet

import android.os.Handler
import android.os.Looper
import ch.melrivel.issuing.walletapp.retrofit.model.ErrorResponseInfo
import ch.melrivel.scheme.sdk.model.QrCodeProcessingResponse
import ch.melrivel.scheme.sdk.model.StartingOrigin
import ch.melrivel.scheme.sdk.retrofit.api.SmartphoneNetworkService
import ch.melrivel.scheme.sdk.retrofit.model.QrCodeProcessingRequestInfo
import ch.melrivel.scheme.sdk.retrofit.model.QrCodeProcessingResponseInfo
import ch.melrivel.scheme.sdk.retrofit.model.StartingOriginInfo
import ch.melrivel.walletapp.lib.modules.operationcontrol.enums.BlockingOperation
import java.math.BigDecimal
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import o.CodeResolutionListener
import o.CodeResolver
import o.JsonConverters
import o.NetworkErrorMapper
import o.SdkRetrofitClient

/**
 * The library's code resolver (WalletLibrary.codeResolverService): a scanned or typed code goes to the
 * scheme backend (`qrCodes`), and what the backend made of it (a payment, a merchant connection, a link)
 * or its error goes to the listener on the main thread. A new code is held back while one resolves.
 * The user confirms what the code starts unless a positive automatic signing limit is set; a pre-signed
 * confirmation for such payments is not made (the signer's key store is not in the tree).
 */
class CodeResolverServiceImpl(private val scheme: SmartphoneNetworkService) : CodeResolver {

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val main = Handler(Looper.getMainLooper())
    private val resolving = AtomicBoolean(false)

    /** The code as it is sent: without surrounding blanks. */
    override fun resolve(code: String): String = code.trim()

    override fun processResolution(
        code: String,
        origin: StartingOrigin,
        resolutionHandler: CodeResolutionListener,
        isFromWallet: Boolean,
        obj: Any?,
        amount: BigDecimal?,
        currency: String?,
        flag: Boolean,
    ) {
        val request = QrCodeProcessingRequestInfo(resolve(code), isFromWallet, StartingOriginInfo.valueOf(origin.name), false)
        resolving.set(true)
        scope.launch {
            try {
                val response = scheme.qrCodeScan(request)
                val body = response.body()
                if (response.isSuccessful && body != null) {
                    val resolved = toLibraryModel(body)
                    deliver { resolutionHandler.onCodeResolved(request.qrCode, resolved) }
                } else {
                    val error = response.errorBody()?.string()?.let {
                        runCatching { SdkRetrofitClient.moshiBuilder().build().adapter(ErrorResponseInfo::class.java).fromJson(it) }.getOrNull()
                    }
                    deliver { resolutionHandler.onCodeResolutionFailed(request.qrCode, error?.messageKey ?: "HTTP ${response.code()}", error?.message, origin) }
                }
            } catch (e: Exception) {
                val error = NetworkErrorMapper.map(e)
                deliver { resolutionHandler.onCodeResolutionFailed(request.qrCode, error.messageKey, error.message, origin) }
            }
        }
    }

    /** The outcome reaches the listener on the main thread, the resolution then no longer blocks. */
    private fun deliver(report: () -> Unit) {
        main.post {
            resolving.set(false)
            report()
        }
    }

    override fun isBlocking(): Boolean = resolving.get()

    override fun getBlockingOperation(): BlockingOperation =
        if (resolving.get()) BlockingOperation.CODE_RESOLUTION else BlockingOperation.NONE

    /** The backend's answer in the library's model, which carries the same JSON names (and Joda dates). */
    private fun toLibraryModel(body: QrCodeProcessingResponseInfo): QrCodeProcessingResponse =
        JsonConverters.gson.fromJson(SdkRetrofitClient.moshiBuilder().build().adapter(QrCodeProcessingResponseInfo::class.java).toJson(body),
            QrCodeProcessingResponse::class.java)
}
