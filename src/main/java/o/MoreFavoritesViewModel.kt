/*
 * Holds the favourites view model and three nested camera activities that upload identity-document
 * images. The view model fetches "more favourite" items from a service registry that it reaches by
 * reflection, maps them to FavoriteItem, caches the outcome in currentState and publishes it
 * through a StateFlow. Clicks are sent as one-off events on a SharedFlow. The companion's refresh
 * first runs a marketing call reflectively with the coroutine's continuation, then reloads without
 * forcing. Each activity reads its document type from intent extras and uploads the captured bytes
 * through fileService. On success it finishes with result code 5 and an
 * IdentificationDocumentInformation whose page is 1 for DocumentFrontCaptureActivity, 2 for
 * DocumentBackCaptureActivity and 2 or 3 for the selfie.
 */
package o

import android.content.Intent
import android.os.Bundle
import android.os.Process
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import ch.bcv.melrivel.R
import ch.melrivel.issuing.walletapp.model.IdentificationDocState
import ch.melrivel.issuing.walletapp.model.IdentificationDocType
import ch.melrivel.issuing.walletapp.model.IdentificationDocumentInformation
import ch.melrivel.payment.ui.activities.CaptureImageActivity
import ch.melrivel.payment.ui.activities.identification.step3.Side
import ch.melrivel.scheme.sdk.model.FileUploadResponse
import ch.melrivel.scheme.sdk.retrofit.model.FindMelrivelMoreFavoriteItemsResponseInfo
import ch.melrivel.scheme.sdk.retrofit.model.MelrivelMoreFavoriteItemInfo
import ch.melrivel.walletapp.lib.modules.backendcommunication.errors.network.BackendModuleNoResponseAfterTimeoutError
import java.io.Serializable
import javax.inject.Inject
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import ch.melrivel.payment.R as PaymentR
import o.BackgroundDispatchers as DispatcherProvider
import o.FileService.UploadCallback

/**
 * Constructor-injected. favoriteStateBuilder supplies the service provider that each registry
 * lookup in loadFavorites is invoked on, and marketingApi is handed to the reflective call in
 * refresh.
 */
class MoreFavoritesViewModel @Inject constructor(val favoritesConfig: FavoritesConfig,
                                                 val marketingApi: MarketingApi,
                                                 val favoriteStateBuilder: FavoriteStateBuilder)
    : ViewModel() {
    /**
     * Adding the dispatcher replaces viewModelScope's default dispatcher but keeps its job, so
     * every coroutine launched here still ends when the view model is cleared.
     */
    val scope: CoroutineScope = viewModelScope + DispatcherProvider.dispatcher()

    /**
     * Built with no replay and no buffer: emit suspends until current collectors take the event,
     * and an event emitted while nobody collects is lost rather than queued.
     */
    private val favoriteEvents = MutableSharedFlow<FavoriteEvent>()
    val events: SharedFlow<FavoriteEvent> = favoriteEvents.asSharedFlow()

    /**
     * Starts as Initial and only ever receives currentState, so state and currentState match after
     * every update in loadFavorites.
     */
    private val mutableState = MutableStateFlow<FavoritesState>(FavoritesState.Initial)
    val state: StateFlow<FavoritesState> = mutableState.asStateFlow()

    /**
     * Cache that decides whether loadFavorites refetches; any value other than Initial counts as
     * already loaded.
     */
    private var currentState: FavoritesState = FavoritesState.Initial

    /**
     * Only the link is forwarded; the collector of events decides how to open it.
     */
    fun onFavoriteClicked(favorite: FavoriteItem) {
        scope.launch {
            favoriteEvents.emit(FavoriteEvent.Open(favorite.link))
        }
    }

    fun onShowAllClicked() {
        scope.launch {
            favoriteEvents.emit(FavoriteEvent.ShowAll)
        }
    }

    /**
     * Refetches only when forced or when nothing has been loaded yet; otherwise it republishes the
     * cached state. Example: a first call with false fetches because currentState is Initial, and
     * a second call with false just re-emits the result. Since Failed is also not Initial, a
     * failed load is not retried unless forceUpdate is true.
     */
    suspend fun loadFavorites(forceUpdate: Boolean) {
        if (!forceUpdate && currentState !is FavoritesState.Initial) {
            mutableState.update { currentState }
            return
        }

        // the service registry is reached through a class resolved at runtime
        val serviceProvider = favoriteStateBuilder.serviceProvider
        // Invokes the no-argument method "onMessageChannelReady" on the class that
        // ClassResolver.resolve returns, with serviceProvider as receiver, and casts the result to
        // ServiceRegistry.
        val registry = try {
            val actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
            (ClassResolver.resolve(KeyEvent.normalizeMetaState(0).toChar(),
                    41 - actionKeyTimeout.compareTo(0L),
                    View.resolveSize(0, 0) + 4788) as Class<*>)
                    .getMethod("onMessageChannelReady").invoke(serviceProvider) as ServiceRegistry
        } catch (e: Throwable) {
            // Method.invoke wraps anything thrown inside the target in InvocationTargetException,
            // so the cause is rethrown to give callers the real exception.
            throw e.cause ?: e
        }
        // The helper stored under KEYS[11] performs the fetch; its result is checked below as
        // ApiSuccess and as ApiError.
        val result = (registry.services.lookup(ServiceRegistry.KEYS[11]) as MarketingServiceHelper).findMoreItems()

        // Any result that is not ApiSuccess, or an ApiSuccess with null data, leaves response null
        // and leads to Failed.
        val response = (result as? ApiSuccess<*>)?.data as FindMelrivelMoreFavoriteItemsResponseInfo?
        val newState = if (response != null && response.items.isNotEmpty()) {
            FavoritesState.Loaded(response.items.map { item: MelrivelMoreFavoriteItemInfo ->
                AppLogger.debug("business", "getMelrivelMoreImageUrl ${item.iconPath}")
                // The registry is resolved again for every item, so a list of n items costs n + 1
                // reflective lookups.
                val itemProvider = favoriteStateBuilder.serviceProvider
                val itemRegistry = try {
                    (ClassResolver.resolve((-1 - ExpandableListView.getPackedPositionChild(0L)).toChar(),
                            39 - MotionEvent.axisFromString(""),
                            4788 - ExpandableListView.getPackedPositionType(0L)) as Class<*>)
                            .getMethod("onMessageChannelReady").invoke(itemProvider) as ServiceRegistry
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The image URL comes from the helper rather than from iconPath directly; iconPath
                // is still copied into FavoriteItem below.
                val imageUrl = (itemRegistry.services.lookup(ServiceRegistry.KEYS[11]) as MarketingServiceHelper)
                        .getImageUrl(item)
                FavoriteItem(item.messageTypeId, item.isStaged, item.iconPath, item.inAppLink, item.title, imageUrl)
            })
        } else {
            AppLogger.warn("business",
                    "marketingServiceHelper findMelrivelMoreItems() failed. With empty list = ${response != null}")
            FavoritesState.Failed
        }
        // The state is published before the error check below, so observers see Failed even when
        // the call then throws.
        currentState = newState
        mutableState.update { currentState }

        // The exception propagates to the caller; refresh catches and drops it.
        if (result is ApiError) {
            throw result.exception
        }
    }

    companion object {
        @JvmStatic
        fun refresh(viewModel: MoreFavoritesViewModel) {
            // Runs on scope, so the reflective call and the reload both use the dispatcher from
            // DispatcherProvider.
            viewModel.scope.launch {
                // the marketing call is resolved at runtime and receives the coroutine's continuation
                suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
                    try {
                        (ClassResolver.resolve((TextUtils.indexOf("", '0', 0, 0) + 61270).toChar(),
                                79 - (ViewConfiguration.getWindowTouchSlop() shr 8),
                                3497 - (ViewConfiguration.getLongPressTimeout() shr 16)) as Class<*>)
                                .getMethod("ICustomTabsCallback",
                                        ClassResolver.resolve((MotionEvent.axisFromString("") + 18011).toChar(),
                                                15 - ExpandableListView.getPackedPositionChild(0L),
                                                3481 - (Process.myTid() shr 22)) as Class<*>,
                                        Continuation::class.java)
                                .invoke(null, viewModel.marketingApi, continuation)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                // Passes false, so when currentState is already something other than Initial this
                // only re-emits the cached state and fetches nothing new.
                try {
                    viewModel.loadFavorites(false)
                } catch (e: Throwable) {
                    // a failed reload leaves the coroutine silently
                }
            }
        }
    }

    /**
     * documentType and the analytics values are taken from the intent before super.onCreate runs.
     * getDocumentOverlay and getInstructionText use !! on documentType, so they throw if the
     * intent had no "documentType" extra.
     */
    open class DocumentFrontCaptureActivity : CaptureImageActivity(), AnalyticsScreen {
        private var documentType: IdentificationDocType? = null
        private var hasScreenName: Boolean = false
        /**
         * Stays "/default" unless the intent has "analyticsScreenName".
         */
        override var screenName: String? = "/default"

        override fun onCreate(savedInstanceState: Bundle?) {
            val extras = intent.extras
            if (intent.hasExtra("documentType")) {
                documentType = extras?.getSerializable("documentType") as IdentificationDocType?
            }
            // hasScreenName becomes true once the key exists, even if the stored string is null,
            // so getAnalyticsScreenName can then return null.
            if (intent.hasExtra("analyticsScreenName")) {
                val name = extras?.getString("analyticsScreenName")
                hasScreenName = true
                screenName = name
            }

            if (intent.hasExtra("analyticsPreviewScreenName")) {
                // hasExtra returned true, so the extras bundle exists and the !! cannot fail here.
                super.setPreviewScreenName(extras!!.getString("analyticsPreviewScreenName"))
            }
            super.onCreate(savedInstanceState)
        }

        /**
         * Loading is shown before the upload and hidden in both callbacks. Success returns the
         * document info and closes the screen. Failure logs the error, then shows a dedicated
         * dialog for a backend timeout and passes every other error to handleError.
         */
        final override fun onImageCaptured(bytes: ByteArray) {
            this.showLoading()

            val self = this

            val callback = object : UploadCallback<FileUploadResponse> {
                override fun onSuccess(result: FileUploadResponse) {
                    self.hideLoading()

                    val resultIntent = Intent()
                    val documentInfo: IdentificationDocumentInformation = IdentificationDocumentInformation()
                    documentInfo.documentUuid = result.uuid
                    documentInfo.type = self.documentType
                    documentInfo.state = IdentificationDocState.NEW
                    documentInfo.page = 1
                    // The "documentUuid" extra carries the whole
                    // IdentificationDocumentInformation, including type, state and page, not only
                    // the UUID string.
                    resultIntent.putExtra("documentUuid", documentInfo)
                    // Whoever started this activity receives result code 5 together with that
                    // extra.
                    self.setResult(5, resultIntent)
                    self.finish()
                }

                override fun onFailure(error: Throwable) {
                    self.hideLoading()
                    AppLogger.error(
                            "UI", error, "Error while uploading image.")
                    // Only BackendModuleNoResponseAfterTimeoutError gets the upload-error dialog;
                    // the dialog is given null as its last argument.
                    if (error !is BackendModuleNoResponseAfterTimeoutError) {
                        self.handleError(error)
                    } else {
                        val dialogHelper = self.dialogHelperLazy.get()
                        dialogHelper.showDialog(self,
                                self.getString(R.string.pkapp_commonAlertUploadIdentificationDocumentError_header),
                                self.getString(R.string.pkapp_commonAlertUploadIdentificationDocumentError_text),
                                self.getString(R.string.pkapp_commonAlertUploadIdentificationDocumentError_buttonOk),
                                null)
                    }
                }
            }

            this.fileService.uploadImage(bytes, callback)
        }

        final override fun getDimmerBackground(): Int = PaymentR.drawable.bg_document_dimmer

        final override fun getSide(): Side = Side.BACK

        /**
         * Passports and similar documents share one overlay, both identity-card types share
         * another, and legitimation cards have their own. Any other type, such as DRIVING_LICENCE,
         * returns 0.
         */
        final override fun getDocumentOverlay(): Int {
            return when (documentType!!) {
                IdentificationDocType.DOMICILE,
                IdentificationDocType.PASSPORT,
                IdentificationDocType.FOREIGN_PASSPORT,
                IdentificationDocType.TRAVEL_DOCUMENT -> PaymentR.drawable.tw_cam_ch_pass
                IdentificationDocType.IDENTITY_CARD,
                IdentificationDocType.FOREIGN_IDENTITY_CARD -> PaymentR.drawable.tw_cam_ch_id_a
                IdentificationDocType.LEGITIMATION_CARD -> PaymentR.drawable.tw_cam_dipl_id
                else -> 0
            }
        }

        /**
         * DRIVING_LICENCE and RESIDENCE_PERMIT share the identity-card string here, while
         * RESIDENCE_PERMIT_OLD has its own. Types not listed get an empty string.
         */
        final override fun getInstructionText(): String {
            return when (documentType!!) {
                IdentificationDocType.DOMICILE,
                IdentificationDocType.IDENTITY_CARD,
                IdentificationDocType.FOREIGN_IDENTITY_CARD,
                IdentificationDocType.DRIVING_LICENCE,
                IdentificationDocType.RESIDENCE_PERMIT -> this.getString(R.string.pkapp_id_07_2_cam_1)
                IdentificationDocType.PASSPORT,
                IdentificationDocType.FOREIGN_PASSPORT -> this.getString(R.string.pkapp_id_07_2_cam_6)
                IdentificationDocType.TRAVEL_DOCUMENT -> this.getString(R.string.pkapp_id_07_2_cam_11)
                IdentificationDocType.LEGITIMATION_CARD -> this.getString(R.string.pkapp_id_07_2_cam_12)
                IdentificationDocType.RESIDENCE_PERMIT_OLD -> this.getString(R.string.pkapp_id_cam_ausl_pass_03_1)
                else -> ""
            }
        }

        final override fun getCaptureTitle(): String = this.getString(R.string.pkapp_id_04_0)

        final override fun getPreviewTitle(): String = this.getString(R.string.pkapp_id_04_0)

        /**
         * Mirrors the flag set in onCreate, so it is true only when "analyticsScreenName" was
         * present in the intent.
         */
        final override fun hasAnalyticsScreenName(): Boolean = hasScreenName

        final override fun getAnalyticsScreenName(): String? = screenName
    }

    /**
     * Captures the selfie after the document pages; hasBackPage decides which page number the
     * selfie gets. tutorialShown keeps the tutorial from reopening when the activity is recreated.
     */
    class SelfieCaptureActivity : CaptureImageActivity() {
        private var documentType: IdentificationDocType? = null
        private var hasBackPage = false
        private var tutorialShown = false

        override fun onCreate(savedInstanceState: Bundle?) {
            val extras = intent.extras
            val type = extras?.getSerializable("documentType")

            // The "documentType" extra is required: if it is missing, !! throws before
            // super.onCreate runs.
            documentType = type!! as IdentificationDocType
            hasBackPage = intent.extras?.getBoolean("EXTRA_HAS_BACK_PAGE") ?: false

            // On first start there is no saved bundle, so the flag is false and the tutorial
            // opens; after recreation, for example on rotation, the saved true suppresses it.
            tutorialShown = savedInstanceState?.getBoolean("BUNDLE_TUTORIAL_SHOWN") ?: false
            super.onCreate(savedInstanceState)

            if (!tutorialShown) {
                // Set before startActivity so that the flag is already true when the state is
                // saved on leaving for the tutorial.
                tutorialShown = true
                startActivity(Intent(this, GetSelfieTutorialActivity::class.java))
            }
        }

        override fun onSaveInstanceState(outState: Bundle) {
            super.onSaveInstanceState(outState)
            // Writes the key that onCreate reads back on recreation.
            outState.putBoolean("BUNDLE_TUTORIAL_SHOWN", tutorialShown)
        }

        override fun onImageCaptured(bytes: ByteArray) {
            this.showLoading()

            val self = this

            val callback = object : UploadCallback<FileUploadResponse> {
                override fun onSuccess(result: FileUploadResponse) {
                    self.hideLoading()

                    val resultIntent = Intent()
                    val documentInfo = IdentificationDocumentInformation().apply {
                        documentUuid = result.uuid
                        // The selfie is always typed VERIFICATION_PHOTO, whatever document type
                        // was passed in.
                        type = IdentificationDocType.VERIFICATION_PHOTO
                        state = IdentificationDocState.NEW
                        // The document pages come first. Example: a card with a back side uses
                        // pages 1 and 2, so the selfie is 3; a single-page document uses page 1
                        // only, so the selfie is 2.
                        page = if (self.hasBackPage) 3 else 2
                    }
                    resultIntent.putExtra(
                            "documentUuid",
                            documentInfo as Serializable)
                    self.setResult(5, resultIntent)
                    self.finish()
                }

                override fun onFailure(error: Throwable) {
                    self.hideLoading()
                    AppLogger.error(
                            "business", error, "Error while uploading image (selfie).")
                    if (error !is BackendModuleNoResponseAfterTimeoutError) {
                        self.handleError(error)
                    } else {
                        val dialogHelper = self.dialogHelperLazy.get()
                        dialogHelper.showDialog(self,
                                self.getString(R.string.pkapp_commonAlertUploadIdentificationDocumentError_header),
                                self.getString(R.string.pkapp_commonAlertUploadIdentificationDocumentError_text),
                                self.getString(R.string.pkapp_commonAlertUploadIdentificationDocumentError_buttonOk),
                                null)
                    }
                }
            }
            fileService.uploadImage(bytes, callback)
        }

        /**
         * Picks a dimmer matching the document held next to the face. LEGITIMATION_CARD,
         * RESIDENCE_PERMIT_OLD and any other unlisted type fall to 0.
         */
        override fun getDimmerBackground(): Int =
            when (documentType) {
                IdentificationDocType.PASSPORT,
                IdentificationDocType.FOREIGN_PASSPORT,
                IdentificationDocType.TRAVEL_DOCUMENT -> PaymentR.drawable.bg_selfie_passport_dimmer
                IdentificationDocType.IDENTITY_CARD,
                IdentificationDocType.FOREIGN_IDENTITY_CARD -> PaymentR.drawable.bg_selfie_identification_dimmer
                IdentificationDocType.DRIVING_LICENCE,
                IdentificationDocType.RESIDENCE_PERMIT -> PaymentR.drawable.bg_selfie_driving_licence_residence_permit_dimmer
                else -> 0
            }

        override fun getSide(): Side = Side.FRONT

        /**
         * The selfie screen supplies no overlay, instruction text or titles: only empty values.
         */
        override fun getDocumentOverlay(): Int = 0

        override fun getInstructionText(): String = ""

        override fun getCaptureTitle(): String = ""

        override fun getPreviewTitle(): String = ""
    }

    /**
     * documentType is read from extras before super.onCreate. extras!! throws when the intent
     * carries no extras at all, and a missing "documentType" key leaves it null, so the !! in
     * getDocumentOverlay and getInstructionText would throw.
     */
    open class DocumentBackCaptureActivity : CaptureImageActivity(), AnalyticsScreen {
        private var documentType: IdentificationDocType? = null

        override fun onCreate(savedInstanceState: Bundle?) {
            val extras = intent.extras

            if (extras!!.containsKey("documentType")) {
                documentType = extras.getSerializable("documentType") as IdentificationDocType?
            }

            if (intent.hasExtra("analyticsScreenName")) {
                extras.getString("analyticsScreenName")
            }
            super.onCreate(savedInstanceState)
        }

        final override fun onImageCaptured(bytes: ByteArray) {
            this.showLoading()

            val self = this

            val callback = object : UploadCallback<FileUploadResponse> {
                override fun onSuccess(result: FileUploadResponse) {
                    self.hideLoading()

                    val resultIntent = Intent()
                    val documentInfo: IdentificationDocumentInformation = IdentificationDocumentInformation()
                    documentInfo.documentUuid = result.uuid
                    documentInfo.type = self.documentType
                    documentInfo.state = IdentificationDocState.NEW
                    // The back side is always page 2, matching the selfie numbering in
                    // SelfieCaptureActivity, which uses page 3 when a back page exists.
                    documentInfo.page = 2
                    resultIntent.putExtra("documentUuid", documentInfo)
                    self.setResult(5, resultIntent)
                    self.finish()
                }

                override fun onFailure(error: Throwable) {
                    self.hideLoading()
                    AppLogger.error("UI", error, "Error while uploading image.")
                    if (error !is BackendModuleNoResponseAfterTimeoutError) {
                        self.handleError(error)
                    } else {
                        val dialogHelper = self.dialogHelperLazy.get()
                        dialogHelper.showDialog(self,
                                self.getString(R.string.pkapp_commonAlertUploadIdentificationDocumentError_header),
                                self.getString(R.string.pkapp_commonAlertUploadIdentificationDocumentError_text),
                                self.getString(R.string.pkapp_commonAlertUploadIdentificationDocumentError_buttonOk),
                                null)
                    }
                }
            }
            this.fileService.uploadImage(bytes, callback)
        }

        final override fun getDimmerBackground(): Int = PaymentR.drawable.bg_document_dimmer

        final override fun getSide(): Side = Side.BACK

        final override fun getDocumentOverlay(): Int {
            // Only the two identity-card types have a back-side overlay; every other type returns
            // 0.
            return when (documentType!!) {
                IdentificationDocType.FOREIGN_IDENTITY_CARD,
                IdentificationDocType.IDENTITY_CARD -> PaymentR.drawable.tw_cam_ch_id_b
                else -> 0
            }
        }

        final override fun getInstructionText(): String {
            // One shared instruction string covers these four types; any other type returns an
            // empty string.
            return when (documentType!!) {
                IdentificationDocType.FOREIGN_IDENTITY_CARD,
                IdentificationDocType.IDENTITY_CARD,
                IdentificationDocType.DRIVING_LICENCE,
                IdentificationDocType.RESIDENCE_PERMIT -> this.getString(R.string.pkapp_id_07_2_cam_4)
                else -> ""
            }
        }

        final override fun getCaptureTitle(): String = this.getString(R.string.pkapp_id_04_0)

        final override fun getPreviewTitle(): String = this.getString(R.string.pkapp_id_04_0)

        /**
         * Always reports no screen name, so getAnalyticsScreenName returns null regardless of the
         * intent extras.
         */
        final override fun hasAnalyticsScreenName(): Boolean = false

        final override fun getAnalyticsScreenName(): String? = null
    }
}
