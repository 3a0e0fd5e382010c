/*
 * Bundles the collaborators shared by every SignaturesCompat scope into one immutable object.
 * Callers use the public constructor, whose mask can swap five of the arguments for built-in
 * defaults. That constructor forwards to the private one, which passes each argument to
 * getContentInsetLeft.onMessageChannelReady and then assigns the final fields. Once the fields are
 * set, a getImpl is built around the object. createSignaturesCompat then hands the object to each
 * new root SignaturesCompat, and children made by createChild reuse it.
 */
package o;

import java.util.Collections;
import java.util.List;

import kotlin.collections.EmptyList;

public final class AnnotationLoader$Pre28Implementation {
  public final BiometricFragment fragment;

  public final createPromptBuilder builder;

  public final onGetSmallIconBitmap smallIconBitmap;

  public final setConfirmationRequired newSession;

  public final ScreenOrientation orientation;

  public final setFingerprintDialogHelpMessage helpMessage;

  public final Iterable<setDeviceCredentialAllowed> iterable;

  public final isChannelEnabled<AnnotationInfo, CustomTabsService$FilePurpose<?>> enabled;

  final packageMatchesToken token;

  final BiometricFragment$StopDelayingPromptRunnable runnable;

  public final isErrorMessageEqualTo to;

  final getFingerprint fingerprint;

  public final onCaptureResult result;

  public final connectAndInitialize initialize;

  public final getImpl impl;

  public final compareByteArrays byteArrays;

  final handleConfirmCredentialResult confirmResult;

  /**
   * Interface value whose single method, resolveSignatures, maps a shouldCleanUp to a
   * getFingerprintsForPackage.
   */
  final AnnotationLoader$Api28Implementation implementation;

  /**
   * Holds the caller's list, or a single-element list when bit 0x80000 of the public constructor's
   * mask is set.
   */
  final List<getCaptureRequestTemplate> list;

  final TokenContents contents;

  private AnnotationLoader$Pre28Implementation(onGetSmallIconBitmap smallIconBitmap, BiometricFragment fragment, ScreenOrientation orientation, AnnotationLoader$Api28Implementation implementation, isChannelEnabled<? extends AnnotationInfo, ? extends CustomTabsService$FilePurpose<?>> enabled, handleConfirmCredentialResult confirmResult, getFingerprint fingerprint, compareByteArrays byteArrays, setFingerprintDialogHelpMessage helpMessage, TokenContents contents, Iterable<? extends setDeviceCredentialAllowed> iterable, isErrorMessageEqualTo to, packageMatchesToken token, createPromptBuilder builder, setConfirmationRequired newSession, connectAndInitialize initialize, onCaptureResult result, CustomTabsSessionToken$MockCallback callback, BiometricFragment$StopDelayingPromptRunnable runnable, List<? extends getCaptureRequestTemplate> list) {
    // Every argument, callback included, goes through getContentInsetLeft.onMessageChannelReady
    // before any field is written, so if one of those calls throws, construction stops with no
    // field assigned.
    getContentInsetLeft.onMessageChannelReady(smallIconBitmap, "");
    getContentInsetLeft.onMessageChannelReady(fragment, "");
    getContentInsetLeft.onMessageChannelReady(orientation, "");
    getContentInsetLeft.onMessageChannelReady(implementation, "");
    getContentInsetLeft.onMessageChannelReady(enabled, "");
    getContentInsetLeft.onMessageChannelReady(confirmResult, "");
    getContentInsetLeft.onMessageChannelReady(fingerprint, "");
    getContentInsetLeft.onMessageChannelReady(byteArrays, "");
    getContentInsetLeft.onMessageChannelReady(helpMessage, "");
    getContentInsetLeft.onMessageChannelReady(contents, "");
    getContentInsetLeft.onMessageChannelReady(iterable, "");
    getContentInsetLeft.onMessageChannelReady(to, "");
    getContentInsetLeft.onMessageChannelReady(token, "");
    getContentInsetLeft.onMessageChannelReady(builder, "");
    getContentInsetLeft.onMessageChannelReady(newSession, "");
    getContentInsetLeft.onMessageChannelReady(initialize, "");
    getContentInsetLeft.onMessageChannelReady(result, "");
    getContentInsetLeft.onMessageChannelReady(callback, "");
    getContentInsetLeft.onMessageChannelReady(runnable, "");
    getContentInsetLeft.onMessageChannelReady(list, "");
    this.smallIconBitmap = smallIconBitmap;
    this.fragment = fragment;
    this.orientation = orientation;
    this.implementation = implementation;
    // The wildcard parameter type is cast to the field's exact generic type; the cast is unchecked
    // and adds no runtime test.
    this.enabled = (isChannelEnabled)enabled;
    this.confirmResult = confirmResult;
    this.fingerprint = fingerprint;
    this.byteArrays = byteArrays;
    this.helpMessage = helpMessage;
    this.contents = contents;
    this.iterable = (Iterable)iterable;
    this.to = to;
    this.token = token;
    this.builder = builder;
    this.newSession = newSession;
    this.initialize = initialize;
    this.result = result;
    this.runnable = runnable;
    this.list = (List)list;
    // Built last, after every field is assigned, because getImpl receives this object while the
    // constructor is still running.
    this.impl = new getImpl(this);
  }

  // each set bit of mask replaces the matching argument with its default value
  public AnnotationLoader$Pre28Implementation(onGetSmallIconBitmap smallIconBitmap, BiometricFragment fragment, ScreenOrientation orientation, AnnotationLoader$Api28Implementation implementation, isChannelEnabled enabled, handleConfirmCredentialResult confirmResult, getFingerprint fingerprint, compareByteArrays byteArrays, setFingerprintDialogHelpMessage helpMessage, TokenContents contents, Iterable iterable, isErrorMessageEqualTo to, packageMatchesToken token, createPromptBuilder builder, setConfirmationRequired newSession, connectAndInitialize initialize, onCaptureResult result, CustomTabsSessionToken$MockCallback callback, BiometricFragment$StopDelayingPromptRunnable runnable, List list, int mask) {
    // Bit n of mask stands for argument n counting from zero, and only bits 13, 14, 16, 18 and 19
    // (0x2000, 0x4000, 0x10000, 0x40000, 0x80000) are tested, covering builder, newSession,
    // result, runnable and list. For example, mask 0x82000 replaces builder with
    // createPromptBuilder.onMessageChannelReady.extraCallback and list with a one-element list of
    // TrustedWebActivityServiceConnection$ResultArgs.extraCallbackWithResult; any other set bit
    // changes nothing. The default for result comes from calling
    // onCaptureResult.onNavigationEvent.onNavigationEvent(), not from a field.
    this(smallIconBitmap, fragment, orientation, implementation, enabled, confirmResult, fingerprint, byteArrays, helpMessage, contents, iterable, to, token, (mask & 0x2000) != 0 ? (createPromptBuilder)createPromptBuilder.onMessageChannelReady.extraCallback : builder, (mask & 0x4000) != 0 ? (setConfirmationRequired)setConfirmationRequired.onNavigationEvent.onMessageChannelReady : newSession, initialize, (mask & 0x10000) != 0 ? (onCaptureResult)onCaptureResult.onNavigationEvent.onNavigationEvent() : result, callback, (mask & 0x40000) != 0 ? (BiometricFragment$StopDelayingPromptRunnable)BiometricFragment$StopDelayingPromptRunnable.onNavigationEvent.extraCallback : runnable, (mask & 0x80000) != 0 ? (List)Collections.singletonList(TrustedWebActivityServiceConnection$ResultArgs.extraCallbackWithResult) : list);
  }

  /**
   * Starts a root scope: the new SignaturesCompat gets this object as its implementation, model
   * cast to onAuthenticationFailed (a ClassCastException if model is not one), no parent
   * TokenStore and an empty type-parameter list. sticky alone skips the getContentInsetLeft check
   * and may be null, in which case the scope's container name becomes "[container not found]".
   */
  public final AnnotationLoader$SignaturesCompat createSignaturesCompat(connectViewModel model, BrowserActionsFallbackMenuView view, getUntrustedCreatorPackageName name, openBrowserAction action, BrowserActionsIntent intent, isSticky sticky) {
    getContentInsetLeft.onMessageChannelReady(model, "");
    getContentInsetLeft.onMessageChannelReady(view, "");
    getContentInsetLeft.onMessageChannelReady(name, "");
    getContentInsetLeft.onMessageChannelReady(action, "");
    getContentInsetLeft.onMessageChannelReady(intent, "");
    return new AnnotationLoader$SignaturesCompat(this, view, (onAuthenticationFailed)model, name, action, intent, sticky, null, (List)EmptyList.INSTANCE);
  }
}
