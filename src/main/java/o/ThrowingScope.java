/*
 * Scope that fails on use: every override except toString throws IllegalStateException. Most
 * lookups build their message from the superclass's no-argument onNavigationEvent() string, and
 * the ones given a name add that name. Some overrides route through others, so the failure comes
 * from the method they delegate to. toString still works, so the scope can be printed.
 */
package o;

import java.util.Arrays;
import java.util.Collection;
import java.util.Set;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.jvm.internal.impl.types.error.ErrorScopeKind;

public final class ThrowingScope extends Camera2CamcorderProfileProvider {
   /**
    * The varargs array is copied with Arrays.copyOf before it reaches the superclass, so later
    * changes to the caller's array do not affect it; calling with no arguments passes an empty
    * array.
    */
   public ThrowingScope(ErrorScopeKind kind, String... arguments) {
      Intrinsics.checkNotNullParameter(kind, "");
      Intrinsics.checkNotNullParameter(arguments, "");
      super(kind, Arrays.copyOf(arguments, arguments.length));
   }

   @Override
   public final Collection extraCallback(BrowserServiceFileProvider$FileCleanupTask task, LookupContext context) {
      // This reaches onNavigationEvent(task, context) below, which always throws, so the cast
      // never runs and no collection is returned.
      return (Collection)this.onNavigationEvent(task, context);
   }

   @Override
   public final void extraCallbackWithResult(BrowserServiceFileProvider$FileCleanupTask task, LookupContext context) {
      Intrinsics.checkNotNullParameter(task, "");
      Intrinsics.checkNotNullParameter(context, "");
      // Throws without a message, unlike the lookups that report the requested name.
      throw new IllegalStateException();
   }

   @Override
   public final Collection onMessageChannelReady(BrowserServiceFileProvider$FileCleanupTask task, LookupContext context) {
      // Delegates to ICustomTabsCallback$Default, which throws with the requested name, so nothing
      // is returned.
      return (Collection)this.ICustomTabsCallback$Default(task, context);
   }

   @Override
   public final AuthenticationCallbackProvider ICustomTabsCallback(BrowserServiceFileProvider$FileCleanupTask task, LookupContext context) {
      Intrinsics.checkNotNullParameter(task, "");
      Intrinsics.checkNotNullParameter(context, "");
      // The message is the superclass text, then ", required name: ", then the task's string; for
      // example, text "X" and a task printing foo give "X, required name: foo".
      StringBuilder builder = new StringBuilder();
      builder.append(this.onNavigationEvent());
      builder.append(", required name: ");
      builder.append(task);
      throw new IllegalStateException(builder.toString());
   }

   @Override
   public final Set<ScopeProperty> ICustomTabsCallback$Default(BrowserServiceFileProvider$FileCleanupTask task, LookupContext context) {
      // Uses the same message shape as the single-item lookup, so a property lookup also fails
      // with the name it was asked for.
      Intrinsics.checkNotNullParameter(task, "");
      Intrinsics.checkNotNullParameter(context, "");
      StringBuilder builder = new StringBuilder();
      builder.append(this.onNavigationEvent());
      builder.append(", required name: ");
      builder.append(task);
      throw new IllegalStateException(builder.toString());
   }

   @Override
   public final Set<ScopeFunction> onNavigationEvent(BrowserServiceFileProvider$FileCleanupTask task, LookupContext context) {
      // Function lookups fail the same way, and extraCallback reaches this method as well.
      Intrinsics.checkNotNullParameter(task, "");
      Intrinsics.checkNotNullParameter(context, "");
      StringBuilder builder = new StringBuilder();
      builder.append(this.onNavigationEvent());
      builder.append(", required name: ");
      builder.append(task);
      throw new IllegalStateException(builder.toString());
   }

   @Override
   public final Collection<ScopeDeclaration> ICustomTabsCallback(PostMessageServiceConnection connection, Function1<? super BrowserServiceFileProvider$FileCleanupTask, Boolean> filter) {
      Intrinsics.checkNotNullParameter(connection, "");
      Intrinsics.checkNotNullParameter(filter, "");
      // The filter is checked for null but never called, and the message carries only the
      // superclass text, with no name.
      throw new IllegalStateException(this.onNavigationEvent());
   }

   @Override
   public final Set<BrowserServiceFileProvider$FileCleanupTask> al_() {
      // This getter of names and the two below throw without a message, so asking this scope for
      // its known names also fails.
      throw new IllegalStateException();
   }

   @Override
   public final Set<BrowserServiceFileProvider$FileCleanupTask> onMessageChannelReady() {
      throw new IllegalStateException();
   }

   @Override
   public final Set<BrowserServiceFileProvider$FileCleanupTask> aj_() {
      throw new IllegalStateException();
   }

   @Override
   public final String toString() {
      // Wraps the superclass text in "ThrowingScope{" and "}", for example "ThrowingScope{X}".
      StringBuilder builder = new StringBuilder("ThrowingScope{");
      builder.append(this.onNavigationEvent());
      builder.append('}');
      return builder.toString();
   }
}
