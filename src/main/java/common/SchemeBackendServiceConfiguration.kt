package common

/**
 * The set-up of the scheme backend services: the service factories they rely on, who is told when
 * the session expires and the redirect handler; [authorized] tells whether calls carry the session.
 */
class SchemeBackendServiceConfiguration(
    val melrivelServiceFactory: Any,
    val oauth2ServiceFactory: Any,
    val backendTokenServiceFactory: Any,
    val sessionExpiredListener: SessionExpiredListener,
    val redirectSchemeService: RedirectSchemeService,
    val authorized: Boolean
)
