/*
 * Callback contract with two string-reporting methods and two that receive a Throwable.
 */
package o;

public interface OnboardingListener
{
    void ICustomTabsCallback(final String p0);
    
    void ICustomTabsCallback(final String p0, final String p1);
    
    void extraCallbackWithResult(final Throwable p0);
    
    void onNavigationEvent(final Throwable p0);
}
