/*
 * Holds four nullable strings as public JVM fields, null until assigned.
 */
package o

class PromiseHolder {

    @JvmField var extraCallback: String? = null
    @JvmField var extraCallbackWithResult: String? = null
    @JvmField var onMessageChannelReady: String? = null
    @JvmField var onNavigationEvent: String? = null
}
