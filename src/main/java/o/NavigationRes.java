/*
 * Runs a loyalty operation for one UUID and name through onCommitContent and passes itself as the
 * callback. The handler, object and RequiresFeature go to the onPlaybackStateChanged superclass.
 * Errors and completion from onCommitContent are sent on to the inherited onNavigationEvent
 * member. A ModuleError delivered through the single-argument overload goes to the superclass's
 * extraCallbackWithResult instead.
 */
package o;

import android.os.Handler;

import ch.melrivel.walletapp.lib.commons.errors.ModuleError;
import ch.melrivel.walletapp.lib.modules.loyalty.LoyaltyModuleException;

import java.util.UUID;

public final class NavigationRes extends onPlaybackStateChanged<RequiresFeature> implements AppCompatSeekBarHelper
{
    private final onCommitContent extraCallback;
    private final String name;
    private final UUID onRelationshipValidationResult;
    
    public NavigationRes(final Handler handler, final Object o, final RequiresFeature requiresFeature, final onCommitContent extraCallback, final UUID onRelationshipValidationResult, final String name) {
        super(handler, o, requiresFeature);
        this.extraCallback = extraCallback;
        this.onRelationshipValidationResult = onRelationshipValidationResult;
        this.name = name;
    }
    
    @Override
    public final void onMessageChannelReady() {
        try {
            // Passing this as the callback means results come back through the extraCallback and
            // onNavigationEvent overrides below.
            this.extraCallback.extraCallback(this.onRelationshipValidationResult, this.name, this);
        }
        catch (LoyaltyModuleException ex) {
            // A synchronous failure is reported through ICustomTabsCallback, not the
            // onMessageChannelReady path used for asynchronous ModuleErrors.
            onNavigationEvent.ICustomTabsCallback(ex);
        }
    }
    
    @Override
    public final void extraCallback(final ModuleError error, final Object... array) {
        // Only the error is forwarded. Any extra arguments in the array are dropped.
        onNavigationEvent.onMessageChannelReady(error);
    }
    
    @Override
    public final void onNavigationEvent() {
        onNavigationEvent.onNavigationEvent();
    }
    
    @Override
    public final void onMessageChannelReady(final ModuleError moduleError) {
        this.extraCallbackWithResult(moduleError);
    }
}
