/*
 * Declares one nested contract of twelve void methods, none with a default body, so every
 * implementer has to write them all.
 */
package o;

/**
 * Holds the view contract that onPrepareFromUri fills with empty callbacks.
 */
public interface setCallback {
    interface extraCallback {
        void onNavigationEvent();

        /**
         * Overloads the no-argument onNavigationEvent; an implementer must provide both.
         */
        void onNavigationEvent(boolean z);

        void ICustomTabsCallback();

        void extraCallbackWithResult();

        void extraCallback(boolean z);

        void extraCallback();

        void ICustomTabsService();

        void mayLaunchUrl();

        void extraCallbackWithResult(String str);

        void extraCommand();

        void getInterfaceDescriptor();

        void onPause();
    }
}
