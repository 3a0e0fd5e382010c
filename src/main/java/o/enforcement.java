/*
 * Dagger Factory whose get() returns a new level on each call, while ICustomTabsCallback() returns
 * one shared instance created when the nested holder class is first initialized.
 */
package o;

import dagger.internal.Factory;

public final class enforcement implements Factory
{
    @Override
    public final Object get() {
        return new level();
    }
    
    public static enforcement ICustomTabsCallback() {
        return extraCallback.extraCallback;
    }
    
    static final class extraCallback
    {
        private static final enforcement extraCallback;
        
        static {
            extraCallback = new enforcement();
        }
    }
}
