package o;

public final class enforcement implements onSearchClicked
{
    @Override
    public final Object get() {
        // Each call returns a new instance.
        return new level();
    }
    
    /**
     * The holder class is loaded only on first access, so the shared factory is created lazily and
     * only once.
     */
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
