package common

/**
 * Handles the app-scheme redirects that scheme backend answers may lead to.
 */
interface RedirectSchemeService
