package o

import android.content.Context
import android.os.Handler

/** The API client ApiCallDispatcherFactory hands on; nothing calls on it there. */
interface ApiClient

/** What ApiCallDispatcherFactory builds over an API client and a handler; nothing calls on it. */
class ApiCallDispatcher(val apiClient: ApiClient, val handler: Handler)

/** The dialog state AppDialogFragmentFactory hands on; nothing calls on it. */
interface DialogState

/** What AppDialogFragmentFactory builds over a context and a dialog state; nothing calls on it. */
class AppDialogFragment(val context: Context, val state: DialogState)

/** The transport security BackendComServiceFactory hands on; nothing calls on it. */
interface `Network$Transport$Security`

/** The backend communication BackendComServiceFactory hands on; nothing calls on it. */
interface BackendCom

/** What BackendComServiceFactory builds from its five dependencies; nothing calls on it. */
class BackendComService(
    transportSecurity: `Network$Transport$Security`,
    backendCom: BackendCom,
    validationHandler: Any?,
    executorService: Any?,
    mainThreadHandler: Handler,
)

/** The listener ButtonLayoutFactory hands on; nothing calls on it. */
interface ButtonLayoutListener

/** The image style helper ButtonLayoutFactory hands on; nothing calls on it. */
interface ImageStyleHelper

/** What ButtonLayoutFactory builds from its three dependencies; nothing calls on it. */
class ButtonLayout(listener: ButtonLayoutListener, contentStateListener: Any?, styleHelper: ImageStyleHelper)

/** The third dependency AllOfFactory hands on (the name is the tree's); nothing calls on it. */
interface getRatingBarLayerDrawable

/** What AllOfFactory builds from its three dependencies (the name is the tree's); nothing calls on it. */
class allOf(first: Any?, second: Any?, third: getRatingBarLayerDrawable)
