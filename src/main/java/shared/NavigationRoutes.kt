package shared

/**
 * The routes of the registration steps (RegistrationActivity's navigation graph); START is the
 * first step a fresh install sees.
 */
sealed class NavigationRoutes(val route: String) {
    object welcome : NavigationRoutes(START)
    object enterPhone : NavigationRoutes("enterPhone")
    object verifyPhone : NavigationRoutes("verifyPhone")
    object routingSelect : NavigationRoutes("routingSelect")
    object attributeCheck : NavigationRoutes("attributeCheck")
    object reboardingPin : NavigationRoutes("reboardingPin")
    object finalReboarding : NavigationRoutes("finalReboarding")
    object lockSetup : NavigationRoutes("lockSetup")

    companion object {
        const val START = "welcome"
    }
}
