/*
 * Gives empty bodies to six setOwners callbacks, so subclasses override only the ones they need.
 */
package o

internal abstract class LifecycleContainer : setOwners {

    override fun extraCallback() {}
    override fun extraCallback(SignedPayloadBundle: String?) {}

    override fun extraCallbackWithResult(str: String?) {}
    override fun extraCallbackWithResult(str: String?, str1: String?) {}
    override fun onMessageChannelReady(str: String?) {}
    override fun onNavigationEvent(str: String?) {}
}
