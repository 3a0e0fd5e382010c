package ch.melrivel.payment.injection.applicationscoped.modules

import o.Configuration
import o.IssuerBackendConfiguration
import o.IssuerSettings

/**
 * The issuer app's application-scoped bindings: its hardening configuration and the configuration
 * of its backend services.
 */
object IssuerSpecificApplicationScopedBindingModule {

    /** The issuer app keeps the hardening checks' defaults. */
    @JvmStatic
    fun provideHardeningConfig(): Any = HardeningConfig

    @JvmStatic
    fun provideIssuerBackendConfiguration(
        cAContent: Any, pinManager: Any, hardeningConfig: Any, configuration: Configuration, issuerSettings: IssuerSettings
    ) = IssuerBackendConfiguration(cAContent, pinManager, hardeningConfig, configuration, issuerSettings)

    private object HardeningConfig
}
