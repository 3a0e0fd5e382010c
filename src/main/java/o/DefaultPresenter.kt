/*
 * Presenter for ViewContract.View that passes every injected dependency unchanged to BasePresenter
 * and adds one rule about its state: it starts as a fresh InitialState and goes back to a fresh
 * InitialState on each reset.
 */
package o

import android.os.Handler

import javax.inject.Inject

open class DefaultPresenter @Inject constructor(
    fileConfig: FileConfig,
    dispatchers: DispatcherProvider,
    locationServices: InteractorProvider,
    serverTimeInteractor: AuthManager,
    authInteractor: AuthInteractor,
    hybridLocationInteractor: HybridLocationInteractor,
    geolocationInteractor: Any,
    instantPressCouponInteractor: InstantPressCouponInteractor,
    userLoggedOutReceiver: UserLoggedOutReceiver,
    appVersionInteractor: ConnectionResponseCallback,
    configInteractor: ConfigInteractor,
    mobileServicesInteractor: MobileServicesInteractor,
    appUpdateChecks: OrdersSyncHandler,
    broadcastProvider: Handler
) :
    BasePresenter<ViewContract.View>(
        fileConfig,
        dispatchers,
        locationServices,
        serverTimeInteractor,
        authInteractor,
        hybridLocationInteractor,
        geolocationInteractor,
        instantPressCouponInteractor,
        userLoggedOutReceiver,
        appVersionInteractor,
        configInteractor,
        mobileServicesInteractor,
        appUpdateChecks,
        broadcastProvider
    ) {

    /**
     * Runs after the BasePresenter constructor, so the first state seen is a new InitialState.
     */
    init {
        this.state = InitialState()
    }

    final override fun reset() {
        super.reset()
        // Assigned after super.reset() so a fresh InitialState replaces whatever the base reset
        // leaves in state; final stops subclasses from skipping this.
        this.state = InitialState()
    }
}
