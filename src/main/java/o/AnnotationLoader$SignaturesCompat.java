/*
 * Describes one nested scope. A root comes from
 * AnnotationLoader$Pre28Implementation.createSignaturesCompat, and nested scopes come from
 * createChild or createChildFrom. Children share the parent's implementation and sticky, and may
 * change view, name, intent and action. Each child also passes the parent's TokenStore in as the
 * parent of its own, so every scope's store links back to its ancestors' stores.
 */
package o;

import java.util.List;

import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf;

public final class AnnotationLoader$SignaturesCompat {
  public final BrowserActionsFallbackMenuView view;

  public final getUntrustedCreatorPackageName name;

  final openBrowserAction action;

  public final AnnotationLoader$Pre28Implementation implementation;

  final isSticky sticky;

  public final onAuthenticationFailed failed;

  public final TokenContents$$ExternalSyntheticLambda0 callback;

  private final BrowserActionsIntent intent;

  public final TokenStore tokenStore;

  public AnnotationLoader$SignaturesCompat(AnnotationLoader$Pre28Implementation implementation, BrowserActionsFallbackMenuView view, onAuthenticationFailed failed, getUntrustedCreatorPackageName name, openBrowserAction action, BrowserActionsIntent intent, isSticky sticky, TokenStore tokenStore, List<ProtoBuf.TypeParameter> list) {
    getContentInsetLeft.onMessageChannelReady(implementation, "");
    getContentInsetLeft.onMessageChannelReady(view, "");
    getContentInsetLeft.onMessageChannelReady(failed, "");
    getContentInsetLeft.onMessageChannelReady(name, "");
    getContentInsetLeft.onMessageChannelReady(action, "");
    getContentInsetLeft.onMessageChannelReady(intent, "");
    getContentInsetLeft.onMessageChannelReady(list, "");
    this.implementation = implementation;
    this.view = view;
    this.failed = failed;
    this.name = name;
    this.action = action;
    this.intent = intent;
    this.sticky = sticky;
    // For example, when failed.getName() yields Foo, debugName is Deserializer for "Foo".
    String debugName = (new StringBuilder("Deserializer for \"")).append(failed.getName()).append('"').toString();
    String containerName;
    // The fallback covers both a null sticky and a sticky whose extraCallbackWithResult() returns
    // null.
    if (sticky == null || (containerName = sticky.extraCallbackWithResult()) == null) {
      containerName = "[container not found]";
    }
    // Created after the other fields are assigned because the store receives this; the tokenStore
    // argument is the parent scope's store, null for a root.
    this.tokenStore = new TokenStore(this, tokenStore, list, debugName, containerName);

    // Also bound to this, and built last, once tokenStore exists.
    this.callback = new TokenContents$$ExternalSyntheticLambda0(this);
  }

  public static AnnotationLoader$SignaturesCompat createChildFrom(AnnotationLoader$SignaturesCompat compat, onAuthenticationFailed failed, List list) {
    // Passes compat's own action, so the child's action ends up as compat.action whichever way the
    // intent check in createChild goes.
    return compat.createChild(failed, list, compat.view, compat.name, compat.action, compat.intent);
  }

  public final AnnotationLoader$SignaturesCompat createChild(onAuthenticationFailed failed, List<ProtoBuf.TypeParameter> list, BrowserActionsFallbackMenuView view, getUntrustedCreatorPackageName name, openBrowserAction action, BrowserActionsIntent intent) {
    getContentInsetLeft.onMessageChannelReady(failed, "");
    getContentInsetLeft.onMessageChannelReady(list, "");
    getContentInsetLeft.onMessageChannelReady(view, "");
    getContentInsetLeft.onMessageChannelReady(name, "");
    getContentInsetLeft.onMessageChannelReady(action, "");
    getContentInsetLeft.onMessageChannelReady(intent, "");
    // keep the current action unless the given intent qualifies
    openBrowserAction childAction = !parseBrowserActionItems.onNavigationEvent(intent) ? this.action : action;
    // When parseBrowserActionItems.onNavigationEvent(intent) is false, childAction is this.action;
    // otherwise it is the given action. Either way the child reuses this scope's implementation
    // and sticky, and takes this.tokenStore as its parent store.
    return new AnnotationLoader$SignaturesCompat(this.implementation, view, failed, name, childAction, intent, this.sticky, this.tokenStore, list);
  }
}
