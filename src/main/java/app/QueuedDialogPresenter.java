/*
 * Connects callers that ask for dialogs with a single DialogDelegate that can be swapped at any
 * time. Each request method (showProgress, showError, setLoading and the rest) builds a fresh
 * Runnable by reflection from a class resolved at run time. It passes itself and the request's
 * arguments to that Runnable's constructor, then hands the result to enqueue. Each request has a
 * public dispatch method that forwards the same arguments to whatever delegate is attached at that
 * moment, and does nothing when none is. The shared state is the volatile delegate plus the
 * pendingEvents list, whose monitor ties enqueue's delegate test to its post-or-add and guards the
 * flush in attachDelegate. Failures from reflection or an event constructor leave every request
 * method unchecked.
 */
package app;

import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import ch.melrivel.injection.annotation.scope.ApplicationScoped;
import ch.melrivel.walletapp.lib.commons.errors.ModuleError;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

/**
 * Turns each call into an event runnable, loaded from a packed class, and posts it on the handler.
 * Events raised while no delegate is attached are kept and posted once one attaches.
 */
@ApplicationScoped
public class QueuedDialogPresenter implements DialogPresenter {
   /**
    * Holds events created while delegate is null. It grows without limit until attachDelegate
    * empties it, and duplicates are kept. A synchronized list alone is not enough. Enqueue's null
    * test plus add, and attachDelegate's iteration plus clear, each run inside
    * synchronized(pendingEvents) so the two never interleave.
    */
   private final List<Runnable> pendingEvents = Collections.synchronizedList(new ArrayList<>());
   /**
    * Read without a lock by isDelegateReady and the dispatch methods, and under the list's lock by
    * enqueue. Writes happen under this object's lock in attachDelegate and detachDelegate.
    */
   public volatile DialogDelegate delegate;
   /**
    * Every event goes through this handler's post, whether straight from enqueue or during the
    * flush. Events therefore run on the handler's thread, not the caller's. It is assigned only in
    * the constructor.
    */
   private Handler handler;

   /**
    * The injector supplies the handler. The delegate starts null, so events raised before the
    * first attachDelegate are buffered.
    */
   @Inject
   public QueuedDialogPresenter(Handler handler) {
      this.handler = handler;
   }

   @Override
   public void detachDelegate(DialogDelegate delegate) {
      synchronized(this) {
         // Clears the field only when given the currently attached instance. A late detach from an
         // older delegate, arriving after a newer one attached, leaves the newer one in place.
         // Passing null while a delegate is attached does nothing.
         if (this.delegate == delegate) {
            this.delegate = null;
         }
      }
   }

   @Override
   public void attachDelegate(DialogDelegate delegate) {
      // Locks are taken in the order this object, then pendingEvents. Enqueue takes only the list
      // lock, so the two methods never wait on each other in opposite order.
      synchronized(this) {
         // Set before the flush, so an enqueue blocked on the list lock will see the new delegate
         // and post directly. Attaching null stores null but still flushes the buffer below.
         this.delegate = delegate;
         synchronized(this.pendingEvents) {
            // Posts in the order the events were added. They are only queued on the handler here,
            // not run, so a delegate attached from another thread still gets them on the handler's
            // thread.
            for (Runnable event : this.pendingEvents) {
               this.handler.post(event);
            }

            // Cleared inside the same lock as the loop, so no event can slip in between posting
            // and clearing and be lost or posted twice.
            this.pendingEvents.clear();
         }
      }
   }

   protected void enqueue(Runnable event) {
      synchronized(this.pendingEvents) {
         // The null test and the post-or-add form one step under the list lock. Without it,
         // attachDelegate could flush between a null test and the add, leaving the event buffered
         // until some later attach.
         if (this.delegate != null) {
            // Posted rather than run, so the event executes later, possibly after the delegate has
            // been detached again.
            this.handler.post(event);
         } else {
            this.pendingEvents.add(event);
         }
      }
   }

   @Override
   public boolean isDelegateReady() {
      // Read once into a local so a concurrent detach between the null test and isReady() cannot
      // cause a NullPointerException. Returns false when nothing is attached; otherwise returns
      // whatever the delegate reports.
      DialogDelegate delegate = this.delegate;
      return delegate != null && delegate.isReady();
   }

   @Override
   public void showProgress() {
      try {
         Runnable event;
         try {
            // Constructor arguments in parameter order; here only this presenter.
            Object[] args = new Object[]{this};
            // Creates a new event object per call. The class is resolved at run time, its
            // constructor taking exactly one QueuedDialogPresenter is looked up and invoked with
            // this, and the result is cast to Runnable. A missing class, a missing constructor or
            // a non-Runnable instance throws here.
            event = (Runnable)((Class)ClassResolver.resolve(54 + android.os.Process.getGidForName(""), (char)(1 + TextUtils.indexOf("", '0', 0, 0)), 15 - (android.os.Process.myPid() >> 22))).getDeclaredConstructor(QueuedDialogPresenter.class).newInstance(args);
         } catch (Throwable e) {
            // newInstance wraps an exception thrown by the event's constructor in
            // InvocationTargetException, so throwing the cause lets callers see the constructor's
            // own exception. Any throwable with a cause is unwrapped one level this way, and one
            // without a cause is rethrown as is.
            Throwable cause = e.getCause();
            if (cause != null) {
               throw cause;
            }

            throw e;
         }

         // Sits outside the inner try, so anything thrown by enqueue or the handler is not
         // unwrapped, only passed to sneakyThrow.
         this.enqueue(event);
      } catch (Throwable e) {
         // Lets checked exceptions from reflection, or from the unwrapped cause, leave this method
         // without wrapping, though it declares none.
         throw sneakyThrow(e);
      }
   }

   public void dispatchShowProgress() {
      // Snapshot of the volatile field, so the null test and the call use the same reference even
      // if detachDelegate runs in between. With no delegate the request is dropped here, not
      // buffered.
      DialogDelegate delegate = this.delegate;
      if (delegate != null) {
         delegate.showProgress();
      }
   }

   @Override
   public void showError(Throwable error) {
      try {
         Runnable event;
         try {
            Object[] args = new Object[]{this, null};
            // The error goes in as given. A null reaches the event constructor's Throwable
            // parameter unchanged.
            args[1] = error;
            long realtime = SystemClock.elapsedRealtime();
            long uptime = SystemClock.uptimeMillis();
            float complexValue = TypedValue.complexToFloat(0);
            // The constructor is looked up by (QueuedDialogPresenter, Throwable). The order of
            // args above must match these parameter types.
            event = (Runnable)((Class)ClassLocator.locate(363 + (realtime < 0L ? -1 : (realtime == 0L ? 0 : 1)), 67 - (uptime < 0L ? -1 : (uptime == 0L ? 0 : 1)), (char)(complexValue > 0.0F ? 1 : (complexValue == 0.0F ? 0 : -1)))).getDeclaredConstructor(QueuedDialogPresenter.class, Throwable.class).newInstance(args);
         } catch (Throwable e) {
            Throwable cause = e.getCause();
            if (cause != null) {
               throw cause;
            }

            throw e;
         }

         this.enqueue(event);
      } catch (Throwable e) {
         throw sneakyThrow(e);
      }
   }

   public void dispatchShowError(Throwable error) {
      DialogDelegate delegate = this.delegate;
      // Forwards error unchanged, null included, and drops the call when no delegate is attached.
      if (delegate != null) {
         delegate.showError(error);
      }
   }

   @Override
   public void hideProgress() {
      try {
         Runnable event;
         try {
            Object[] args = new Object[]{this};
            // Uses the same one-argument constructor shape as showProgress; only the resolved
            // class differs.
            event = (Runnable)((Class)ClassResolver.resolve(TextUtils.getCapsMode("", 0, 0), (char)(56745 - View.MeasureSpec.makeMeasureSpec(0, 0)), AndroidCharacter.getMirror('0') + -26)).getDeclaredConstructor(QueuedDialogPresenter.class).newInstance(args);
         } catch (Throwable e) {
            Throwable cause = e.getCause();
            if (cause != null) {
               throw cause;
            }

            throw e;
         }

         this.enqueue(event);
      } catch (Throwable e) {
         throw sneakyThrow(e);
      }
   }

   public void dispatchHideProgress() {
      DialogDelegate delegate = this.delegate;
      if (delegate != null) {
         // Like every dispatch method, a hide request made while detached is lost rather than
         // replayed later.
         delegate.hideProgress();
      }
   }

   @Override
   public void setLoading(boolean loading) {
      try {
         Runnable event;
         try {
            // loading is autoboxed to Boolean in the array. The constructor is looked up with
            // Boolean.TYPE, the primitive boolean, and reflection unboxes the Boolean when
            // invoking it. If the constructor takes a primitive, looking it up with Boolean.class
            // would not find it.
            Object[] args = new Object[]{this, loading};
            event = (Runnable)((Class)ClassLocator.locate(430 - View.resolveSizeAndState(0, 0, 0), 90 - (ViewConfiguration.getScrollBarSize() >> 8), (char)(1 + TextUtils.indexOf("", '0', 0)))).getDeclaredConstructor(QueuedDialogPresenter.class, Boolean.TYPE).newInstance(args);
         } catch (Throwable e) {
            Throwable cause = e.getCause();
            if (cause != null) {
               throw cause;
            }

            throw e;
         }

         this.enqueue(event);
      } catch (Throwable e) {
         throw sneakyThrow(e);
      }
   }

   public void dispatchSetLoading(boolean loading) {
      DialogDelegate delegate = this.delegate;
      if (delegate != null) {
         // Passes the flag through. False is forwarded just like true, so clearing the loading
         // state also needs an attached delegate.
         delegate.setLoading(loading);
      }
   }

   @Override
   public void showNoConnection() {
      try {
         Runnable event;
         try {
            Object[] args = new Object[]{this};
            long realtimeNanos = SystemClock.elapsedRealtimeNanos();
            event = (Runnable)((Class)ClassResolver.resolve(247 + (realtimeNanos < 0L ? -1 : (realtimeNanos == 0L ? 0 : 1)), (char)(41131 + (android.os.Process.myTid() >> 22)), 12 + (ViewConfiguration.getMaximumDrawingCacheSize() >> 24))).getDeclaredConstructor(QueuedDialogPresenter.class).newInstance(args);
         } catch (Throwable e) {
            Throwable cause = e.getCause();
            if (cause != null) {
               throw cause;
            }

            throw e;
         }

         // Follows the same buffering rule as every request: queued while detached, posted at once
         // otherwise.
         this.enqueue(event);
      } catch (Throwable e) {
         throw sneakyThrow(e);
      }
   }

   public void dispatchShowNoConnection() {
      DialogDelegate delegate = this.delegate;
      if (delegate != null) {
         // Reads the delegate once and calls it only if present.
         delegate.showNoConnection();
      }
   }

   @Override
   public void showMaintenance() {
      try {
         Runnable event;
         try {
            Object[] args = new Object[]{this};
            int first = 118 + Color.blue(0);
            char second = (char)TextUtils.getTrimmedLength("");
            long realtimeNanos = SystemClock.elapsedRealtimeNanos();
            event = (Runnable)((Class)ClassResolver.resolve(first, second, (realtimeNanos < 0L ? -1 : (realtimeNanos == 0L ? 0 : 1)) + 56)).getDeclaredConstructor(QueuedDialogPresenter.class).newInstance(args);
         } catch (Throwable e) {
            Throwable cause = e.getCause();
            if (cause != null) {
               throw cause;
            }

            throw e;
         }

         this.enqueue(event);
      } catch (Throwable e) {
         throw sneakyThrow(e);
      }
   }

   public void dispatchShowMaintenance() {
      DialogDelegate delegate = this.delegate;
      if (delegate != null) {
         // Snapshot-and-test, as in the other dispatch methods.
         delegate.showMaintenance();
      }
   }

   @Override
   public void showMessage(String message) {
      try {
         Runnable event;
         try {
            // message goes into the array as given. The constructor is looked up by
            // (QueuedDialogPresenter, String), and null or empty messages are not checked here.
            Object[] args = new Object[]{this, message};
            event = (Runnable)((Class)ClassLocator.locate(198 - (ViewConfiguration.getFadingEdgeLength() >> 16), 40 - (ViewConfiguration.getMaximumFlingVelocity() >> 16), (char)View.MeasureSpec.getMode(0))).getDeclaredConstructor(QueuedDialogPresenter.class, String.class).newInstance(args);
         } catch (Throwable e) {
            Throwable cause = e.getCause();
            if (cause != null) {
               throw cause;
            }

            throw e;
         }

         this.enqueue(event);
      } catch (Throwable e) {
         throw sneakyThrow(e);
      }
   }

   public void dispatchShowMessage(String message) {
      DialogDelegate delegate = this.delegate;
      if (delegate != null) {
         // Forwards message unchanged to the attached delegate, if any.
         delegate.showMessage(message);
      }
   }

   @Override
   public void showFatalError(Throwable error) {
      try {
         Runnable event;
         try {
            Object[] args = new Object[]{this, null};
            // Fills index 1 after creating the array, matching the constructor's second parameter,
            // Throwable.
            args[1] = error;
            event = (Runnable)((Class)ClassResolver.resolve(89 - TextUtils.indexOf("", ""), (char)TextUtils.getTrimmedLength(""), 28 - (byte)KeyEvent.getModifierMetaStateMask())).getDeclaredConstructor(QueuedDialogPresenter.class, Throwable.class).newInstance(args);
         } catch (Throwable e) {
            Throwable cause = e.getCause();
            if (cause != null) {
               throw cause;
            }

            throw e;
         }

         this.enqueue(event);
      } catch (Throwable e) {
         throw sneakyThrow(e);
      }
   }

   public void dispatchShowFatalError(Throwable error) {
      DialogDelegate delegate = this.delegate;
      if (delegate != null) {
         // Forwards the error unchanged. A fatal error raised through dispatch while detached is
         // dropped like any other call.
         delegate.showFatalError(error);
      }
   }

   @Override
   public void showUpdateRequired() {
      try {
         Runnable event;
         try {
            Object[] args = new Object[]{this};
            event = (Runnable)((Class)ClassLocator.locate(250 - TextUtils.getCapsMode("", 0, 0), 25 - TextUtils.indexOf("", '0', 0, 0), (char)View.MeasureSpec.getMode(0))).getDeclaredConstructor(QueuedDialogPresenter.class).newInstance(args);
         } catch (Throwable e) {
            Throwable cause = e.getCause();
            if (cause != null) {
               throw cause;
            }

            throw e;
         }

         this.enqueue(event);
      } catch (Throwable e) {
         throw sneakyThrow(e);
      }
   }

   public void dispatchShowUpdateRequired() {
      DialogDelegate delegate = this.delegate;
      if (delegate != null) {
         // Same single-reference read as the other dispatch methods.
         delegate.showUpdateRequired();
      }
   }

   @Override
   public void showSessionExpired() {
      try {
         Runnable event;
         try {
            Object[] args = new Object[]{this};
            int first = 175 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
            char second = (char)View.MeasureSpec.getSize(0);
            float length = PointF.length(0.0F, 0.0F);
            event = (Runnable)((Class)ClassResolver.resolve(first, second, 29 + (length > 0.0F ? 1 : (length == 0.0F ? 0 : -1)))).getDeclaredConstructor(QueuedDialogPresenter.class).newInstance(args);
         } catch (Throwable e) {
            Throwable cause = e.getCause();
            if (cause != null) {
               throw cause;
            }

            throw e;
         }

         this.enqueue(event);
      } catch (Throwable e) {
         throw sneakyThrow(e);
      }
   }

   public void dispatchShowSessionExpired() {
      DialogDelegate delegate = this.delegate;
      if (delegate != null) {
         // Calls the delegate only if one is attached at the moment of the call.
         delegate.showSessionExpired();
      }
   }

   @Override
   public void showNetworkError(Throwable error) {
      try {
         Runnable event;
         try {
            Object[] args = new Object[]{this, null};
            // The error sits at index 1, matching the Throwable parameter in the lookup below.
            args[1] = error;
            int first = 68 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
            long cpuTime = android.os.Process.getElapsedCpuTime();
            event = (Runnable)((Class)ClassResolver.resolve(first, (char)(21981 - (cpuTime < 0L ? -1 : (cpuTime == 0L ? 0 : 1))), 22 + TextUtils.lastIndexOf("", '0'))).getDeclaredConstructor(QueuedDialogPresenter.class, Throwable.class).newInstance(args);
         } catch (Throwable e) {
            Throwable cause = e.getCause();
            if (cause != null) {
               throw cause;
            }

            throw e;
         }

         this.enqueue(event);
      } catch (Throwable e) {
         throw sneakyThrow(e);
      }
   }

   public void dispatchShowNetworkError(Throwable error) {
      DialogDelegate delegate = this.delegate;
      if (delegate != null) {
         // Forwards error unchanged, null included.
         delegate.showNetworkError(error);
      }
   }

   @Override
   public void showModuleError(ModuleError error, Runnable primaryAction, Runnable secondaryAction) {
      try {
         Runnable event;
         try {
            // The slots are filled from last to first, but their positions must follow the
            // constructor order (presenter, ModuleError, primary, secondary). Swapping the two
            // Runnables would still compile, and the reflective call would still succeed with the
            // actions exchanged.
            Object[] args = new Object[]{this, null, null, null};
            args[3] = secondaryAction;
            args[2] = primaryAction;
            args[1] = error;
            long realtime = SystemClock.elapsedRealtime();
            // The lookup needs the exact declared parameter types, so the last two are Runnable,
            // not a subtype.
            event = (Runnable)((Class)ClassResolver.resolve(259 + (realtime < 0L ? -1 : (realtime == 0L ? 0 : 1)), (char)(17344 + Color.argb(0, 0, 0, 0)), 33 - TextUtils.lastIndexOf("", '0'))).getDeclaredConstructor(QueuedDialogPresenter.class, ModuleError.class, Runnable.class, Runnable.class).newInstance(args);
         } catch (Throwable e) {
            Throwable cause = e.getCause();
            if (cause != null) {
               throw cause;
            }

            throw e;
         }

         this.enqueue(event);
      } catch (Throwable e) {
         throw sneakyThrow(e);
      }
   }

   public void dispatchShowModuleError(ModuleError error, Runnable primaryAction, Runnable secondaryAction) {
      DialogDelegate delegate = this.delegate;
      if (delegate != null) {
         // Hands both actions on unchanged; this class never runs them itself.
         delegate.showModuleError(error, primaryAction, secondaryAction);
      }
   }

   @Override
   public void showLoggedOut() {
      try {
         Runnable event;
         try {
            Object[] args = new Object[]{this};
            event = (Runnable)((Class)ClassResolver.resolve(22 + TextUtils.indexOf("", ""), (char)(50519 + (ViewConfiguration.getLongPressTimeout() >> 16)), 31 - ExpandableListView.getPackedPositionGroup(0L))).getDeclaredConstructor(QueuedDialogPresenter.class).newInstance(args);
         } catch (Throwable e) {
            Throwable cause = e.getCause();
            if (cause != null) {
               throw cause;
            }

            throw e;
         }

         this.enqueue(event);
      } catch (Throwable e) {
         throw sneakyThrow(e);
      }
   }

   public void dispatchShowLoggedOut() {
      DialogDelegate delegate = this.delegate;
      if (delegate != null) {
         // Does nothing when no delegate is attached.
         delegate.showLoggedOut();
      }
   }

   @Override
   public void showBlocked() {
      try {
         Runnable event;
         try {
            Object[] args = new Object[]{this};
            event = (Runnable)((Class)ClassLocator.locate(277 + android.os.Process.getGidForName(""), TextUtils.indexOf("", "") + 88, (char)(33352 - (ViewConfiguration.getKeyRepeatTimeout() >> 16)))).getDeclaredConstructor(QueuedDialogPresenter.class).newInstance(args);
         } catch (Throwable e) {
            Throwable cause = e.getCause();
            if (cause != null) {
               throw cause;
            }

            throw e;
         }

         this.enqueue(event);
      } catch (Throwable e) {
         throw sneakyThrow(e);
      }
   }

   public void dispatchShowBlocked() {
      DialogDelegate delegate = this.delegate;
      if (delegate != null) {
         // Reads the delegate once and calls it only if present.
         delegate.showBlocked();
      }
   }

   @Override
   public void showTimeout() {
      try {
         Runnable event;
         try {
            Object[] args = new Object[]{this};
            event = (Runnable)((Class)ClassLocator.locate(136 - KeyEvent.getDeadChar(0, 0), TextUtils.getOffsetBefore("", 0) + 62, (char)Drawable.resolveOpacity(0, 0))).getDeclaredConstructor(QueuedDialogPresenter.class).newInstance(args);
         } catch (Throwable e) {
            Throwable cause = e.getCause();
            if (cause != null) {
               throw cause;
            }

            throw e;
         }

         this.enqueue(event);
      } catch (Throwable e) {
         throw sneakyThrow(e);
      }
   }

   public void dispatchShowTimeout() {
      DialogDelegate delegate = this.delegate;
      if (delegate != null) {
         // Forwards to the attached delegate only.
         delegate.showTimeout();
      }
   }

   @Override
   public void showServiceUnavailable() {
      try {
         Runnable event;
         try {
            Object[] args = new Object[]{this};
            event = (Runnable)((Class)ClassResolver.resolve(204 + View.MeasureSpec.getMode(0), (char)(48 - AndroidCharacter.getMirror('0')), 44 + (ViewConfiguration.getScrollBarFadeDuration() >> 16))).getDeclaredConstructor(QueuedDialogPresenter.class).newInstance(args);
         } catch (Throwable e) {
            Throwable cause = e.getCause();
            if (cause != null) {
               throw cause;
            }

            throw e;
         }

         this.enqueue(event);
      } catch (Throwable e) {
         throw sneakyThrow(e);
      }
   }

   public void dispatchShowServiceUnavailable() {
      DialogDelegate delegate = this.delegate;
      if (delegate != null) {
         // Same snapshot-and-test as the other dispatch methods.
         delegate.showServiceUnavailable();
      }
   }

   @Override
   public void showConfirmation(Runnable action) {
      try {
         Runnable event;
         try {
            Object[] args = new Object[]{this, null};
            // The action is stored as a constructor argument and is not run here. A null action is
            // passed through.
            args[1] = action;
            double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
            long uptime = SystemClock.uptimeMillis();
            event = (Runnable)((Class)ClassLocator.locate(520 + (degrees > 0.0D ? 1 : (degrees == 0.0D ? 0 : -1)), 8 + (uptime < 0L ? -1 : (uptime == 0L ? 0 : 1)), (char)(27475 - (ViewConfiguration.getKeyRepeatTimeout() >> 16)))).getDeclaredConstructor(QueuedDialogPresenter.class, Runnable.class).newInstance(args);
         } catch (Throwable e) {
            Throwable cause = e.getCause();
            if (cause != null) {
               throw cause;
            }

            throw e;
         }

         this.enqueue(event);
      } catch (Throwable e) {
         throw sneakyThrow(e);
      }
   }

   public void dispatchShowConfirmation(Runnable action) {
      DialogDelegate delegate = this.delegate;
      if (delegate != null) {
         // Forwards the action unchanged. It is dropped together with the request when no delegate
         // is attached.
         delegate.showConfirmation(action);
      }
   }

   @Override
   public void showDeviceNotSupported() {
      try {
         Runnable event;
         try {
            Object[] args = new Object[]{this};
            event = (Runnable)((Class)ClassLocator.locate(529 - (ViewConfiguration.getScrollBarSize() >> 8), 17 + (ViewConfiguration.getMaximumDrawingCacheSize() >> 24), (char)(36342 - (ViewConfiguration.getMaximumFlingVelocity() >> 16)))).getDeclaredConstructor(QueuedDialogPresenter.class).newInstance(args);
         } catch (Throwable e) {
            Throwable cause = e.getCause();
            if (cause != null) {
               throw cause;
            }

            throw e;
         }

         this.enqueue(event);
      } catch (Throwable e) {
         throw sneakyThrow(e);
      }
   }

   public void dispatchShowDeviceNotSupported() {
      DialogDelegate delegate = this.delegate;
      if (delegate != null) {
         // Calls the delegate only if one is attached.
         delegate.showDeviceNotSupported();
      }
   }

   @Override
   public void setBusy(boolean busy) {
      try {
         Runnable event;
         try {
            // As in setLoading, busy is boxed here and matched to a primitive boolean parameter
            // through Boolean.TYPE.
            Object[] args = new Object[]{this, busy};
            event = (Runnable)((Class)ClassLocator.locate(239 + TextUtils.indexOf("", '0'), 13 + TextUtils.lastIndexOf("", '0', 0, 0), (char)(56506 + (ViewConfiguration.getEdgeSlop() >> 16)))).getDeclaredConstructor(QueuedDialogPresenter.class, Boolean.TYPE).newInstance(args);
         } catch (Throwable e) {
            Throwable cause = e.getCause();
            if (cause != null) {
               throw cause;
            }

            throw e;
         }

         this.enqueue(event);
      } catch (Throwable e) {
         throw sneakyThrow(e);
      }
   }

   public void dispatchSetBusy(boolean busy) {
      DialogDelegate delegate = this.delegate;
      if (delegate != null) {
         // Forwards the flag, false included, only to an attached delegate.
         delegate.setBusy(busy);
      }
   }

   @Override
   public void handleExtras(Bundle extras) {
   }

   // Rethrows any throwable without declaring it.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The cast to T is unchecked and erased, so nothing is checked and the original throwable,
      // checked or not, is thrown unchanged. At each call site T is inferred as RuntimeException,
      // so callers need no throws clause. The RuntimeException return value is never produced; it
      // exists so callers can write throw, which tells the compiler that path ends.
      throw (T) thrown;
   }
}
