/*
 * Declares type pairings for an application-wide scope: each abstract method takes one type and
 * returns another, with no body, and the class keeps no state. Separately, createInstance locates
 * a class through ClassDecoder.decode, finds its four-boolean constructor and calls it, while
 * rethrow lets any failure leave createInstance without a throws clause.
 */
package ch.melrivel.payment.sc.injection.applicationscoped.modules;

import android.text.TextUtils;
import android.view.ViewConfiguration;

import ch.melrivel.payment.sc.business.services.registration.PauseAndPlayInterceptor;

import o.ActionResultReceiver;
import o.AnimationSet;
import o.BackNavigator;
import o.ButtonLayout;
import o.CallbackListener;
import o.CenterSingleButton;
import o.ClassDecoder;
import o.ConfigListener;
import o.ConnectionStore;
import o.ContentChangeListener;
import o.ContentInstaller;
import o.ContextHolder;
import o.DeepLinkRouter;
import o.DisplayOptions;
import o.DrawerArrow;
import o.DrawerIndicator;
import o.ErrorReporter;
import o.Flusher;
import o.HintTracker;
import o.HomeEnabler;
import o.HomeUpHandler;
import o.IntentListener;
import o.ItemSelector;
import o.KeyBinder;
import o.KeyDispatcher;
import o.KeyDownHandler;
import o.KeyUpHandler;
import o.LongStore;
import o.MenuShortcut;
import o.MetadataHolder;
import o.NavigationItem;
import o.OverflowIcon;
import o.OverflowMenuState;
import o.PanelContent;
import o.QueueRemover;
import o.RegistrationStore;
import o.ResourceProvider;
import o.ResultCallback;
import o.ScreenLifecycle;
import o.ScrollIndicators;
import o.ScrollListener;
import o.SearchResultReceiver;
import o.ServiceBinder;
import o.SessionState;
import o.SessionStore;
import o.Subscription;
import o.TabSelector;
import o.TitleEnabler;
import o.TitleProvider;
import o.ThemeResolver;
import o.TokenProvider;
import o.TokenRequest;
import o.UiRunner;
import o.ViewSetup;

public abstract class WhitelabelApplicationScopedBindingModule {
    public abstract PauseAndPlayInterceptor.NavigationEvent provideNavigationEvent(ResourceProvider p0);

    public abstract ErrorReporter provideErrorReporter(ViewSetup p0);

    public abstract TokenProvider provideTokenProvider(ScrollIndicators p0);

    public abstract ConnectionStore provideConnectionStore(TabSelector p0);

    public abstract ActionResultReceiver provideActionResultReceiver(HomeUpHandler p0);

    public abstract BackNavigator provideBackNavigator(KeyUpHandler p0);

    public abstract OverflowIcon provideOverflowIcon(ResultCallback p0);

    public abstract IntentListener provideIntentListener(ScrollListener p0);

    public abstract RegistrationStore provideRegistrationStore(CenterSingleButton p0);

    public abstract SearchResultReceiver provideSearchResultReceiver(HomeEnabler p0);

    public abstract ConfigListener provideConfigListener(ButtonLayout p0);

    public abstract KeyBinder provideKeyBinder(MenuShortcut p0);

    public abstract ContextHolder provideContextHolder(KeyDownHandler p0);

    public abstract LongStore provideLongStore(TokenRequest p0);

    public abstract ServiceBinder provideServiceBinder(DisplayOptions p0);

    public abstract Subscription provideSubscription(TitleEnabler p0);

    public abstract ContextHolder provideContextHolderFromContext(ContextHolder p0);

    public abstract UiRunner provideUiRunner(KeyDispatcher p0);

    public abstract DeepLinkRouter provideDeepLinkRouter(ContentChangeListener p0);

    public abstract AnimationSet provideAnimationSet(PanelContent p0);

    public abstract Flusher provideFlusher(ItemSelector p0);

    public abstract MetadataHolder provideMetadataHolder(DrawerArrow p0);

    public abstract OverflowMenuState provideOverflowMenuState(ThemeResolver p0);

    public abstract QueueRemover provideQueueRemover(DrawerIndicator p0);

    public abstract SessionStore provideSessionStore(SessionState p0);

    public abstract HintTracker provideHintTracker(ContentInstaller p0);

    public abstract TitleProvider provideTitleProvider(NavigationItem p0);

    public abstract CallbackListener provideCallbackListener(ScreenLifecycle p0);

    // Resolves the target class reflectively and creates it with four boolean flags.
    public static Object createInstance() {
        // The outer try routes every throwable, including what the inner catch rethrows, through
        // rethrow, so checked exceptions such as NoSuchMethodException need no throws clause.
        try {
            try {
                // Elements are boxed Booleans in parameter order; filling index 3 first changes
                // nothing, and the constructor receives (false, true, true, false).
                Object[] args = new Object[4];
                args[3] = false;
                args[2] = true;
                args[1] = true;
                args[0] = false;
                // The three decode arguments combine literals with a TextUtils result and two
                // ViewConfiguration values at call time, so changing any literal or shift changes
                // what decode receives. A result that is not a Class fails the cast, and a missing
                // four-boolean constructor raises NoSuchMethodException.
                return ((Class) ClassDecoder.decode((char) (TextUtils.indexOf("", "", 0, 0)
                        + 45623), 28 - (ViewConfiguration.getDoubleTapTimeout() >> 16),
                        1482 - (ViewConfiguration.getMinimumFlingVelocity() >> 16)))
                        .getDeclaredConstructor(boolean.class, boolean.class, boolean.class, boolean.class)
                        .newInstance(args);
            } catch (Throwable e) {
                // Unwraps one level only: an InvocationTargetException from newInstance carries
                // the constructor's own exception as its cause, which is thrown in place of the
                // wrapper.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                // A throwable with no cause, such as a failed cast, goes out unchanged.
                throw e;
            }
        } catch (Throwable undeclared) {
            // rethrow never returns; its RuntimeException return type lets this line be a throw
            // statement, so the compiler sees the method ending here.
            throw rethrow(undeclared);
        }
    }

    // Throws any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable propagates as is; T is
        // inferred as RuntimeException, so callers declare nothing.
        throw (T) thrown;
    }
}
