package o

/**
 * Holds a fixed set of entries and a single entry, all built through shouldCleanUp.extraCallback.
 */
object eldest {
    private val extraCallbackWithResult: shouldCleanUp =
        shouldCleanUp.extraCallback(CryptoObjectUtils.`ICustomTabsCallback$Stub$Proxy`)

    /**
     * LinkedHashSet keeps the listed order when the set is iterated.
     */
    private val ICustomTabsCallback : Set<shouldCleanUp> =
        setOf(
            CryptoObjectUtils.`ICustomTabsCallback$Stub`,
            CryptoObjectUtils.onRelationshipValidationResult,
            CryptoObjectUtils.onPostMessage,
            CryptoObjectUtils.newSession,
            CryptoObjectUtils.getDefaultImpl,
            CryptoObjectUtils.onMessageChannelReady,
            ).mapTo(LinkedHashSet()) { shouldCleanUp.extraCallback(it) }

    fun ICustomTabsCallback() : Set<shouldCleanUp> {
        return ICustomTabsCallback
    }

    fun onMessageChannelReady() : shouldCleanUp {
        return extraCallbackWithResult
    }

    /**
     * Walks the entries of authPrompt and reports true if any id equals
     * unwrapFromFingerprintManager.ICustomTabsCallback().
     */
    fun ICustomTabsCallback(authPrompt: `Class3BiometricOrCredentialAuthExtensionsKt$authenticate$2$authPrompt$1`) : Boolean {
        var hasEldestCertAsTrustAnchor = false

        authPrompt.extraCallback(object : `Class3BiometricOrCredentialAuthExtensionsKt$authenticate$2$authPrompt$1`.ICustomTabsCallback {
            override fun onNavigationEvent() {
                // ignore
            }

            override fun extraCallbackWithResult(
                id: shouldCleanUp,
                authentication: showFingerprintDialogForAuthentication
            ): `Class3BiometricOrCredentialAuthExtensionsKt$authenticate$2$authPrompt$1`.onMessageChannelReady? {
                if (id == unwrapFromFingerprintManager.ICustomTabsCallback()) {
                    hasEldestCertAsTrustAnchor = true
                }
                // Null is returned for every entry, so the walk only records the match.
                return null
            }
        })

        return hasEldestCertAsTrustAnchor
    }
}
