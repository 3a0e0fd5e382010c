/*
 * Declares scope-level type pairings: ten abstract methods each map one parameter type to a return
 * type, six of them returning nested Subcomponent types of binding classes. One static method
 * supplies the ScopeState, and the class holds no fields.
 */
package ch.melrivel.payment.sc.injection.contextscoped.modules;

import o.ActivityBindings;
import o.ContextKey;
import o.ContextProvider;
import o.Completion;
import o.CancelListener;
import o.DialogBindings;
import o.DialogCreator;
import o.DialogHolder;
import o.FlushTrigger;
import o.FragmentBindings;
import o.LollipopFlusher;
import o.MenuBindings;
import o.NeutralButtonIcon;
import o.NothingSelected;
import o.PositiveButton;
import o.ReceiverBindings;
import o.RecycleOnMeasure;
import o.ScopeState;
import o.ServiceBindings;
import o.ViewBindings;
import o.WindowInsets;

public abstract class WhitelabelContextScopedBindingModule {
    public abstract ContextProvider provideContextProvider(ContextKey p0);

    public abstract ActivityBindings.Subcomponent provideActivityBindings(RecycleOnMeasure p0);

    public abstract FragmentBindings.Subcomponent provideFragmentBindings(CancelListener p0);

    public abstract Completion provideCompletion(DialogHolder p0);

    public abstract ViewBindings.Subcomponent provideViewBindings(LollipopFlusher p0);

    public abstract ServiceBindings.Subcomponent provideServiceBindings(PositiveButton p0);

    public abstract DialogBindings.Subcomponent provideDialogBindings(NothingSelected p0);

    public abstract WindowInsets provideWindowInsets(DialogCreator p0);

    public abstract MenuBindings.Subcomponent provideMenuBindings(FlushTrigger p0);

    public abstract ReceiverBindings.Subcomponent provideReceiverBindings(NeutralButtonIcon p0);

    /**
     * Static, so it is callable without an instance of this abstract class; each call constructs a
     * new ScopeState with false, and the method keeps no cached copy to return.
     */
    public static ScopeState provideScopeState() {
        return new ScopeState(false);
    }
}
