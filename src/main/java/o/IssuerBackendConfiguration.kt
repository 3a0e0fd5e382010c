package o

/**
 * What the issuer backend services are built with: the CA certificates, the PIN manager, the
 * hardening configuration, the app configuration and the issuer's settings.
 */
class IssuerBackendConfiguration(
    val caContent: Any,
    val pinManager: Any,
    val hardeningConfig: Any,
    val configuration: Configuration,
    val issuerSettings: IssuerSettings
)
