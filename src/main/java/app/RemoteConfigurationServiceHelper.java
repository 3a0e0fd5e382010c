/*
 * Wraps a remote configuration service for feature flags and experiments, and starts a refresh of
 * it when authentication finishes. A successful refresh sets an in-memory flag and writes two
 * boolean preferences. Experiment lookups return null until that flag is set in this instance,
 * while enabled checks go straight to the service. Each query resolves the service afresh through
 * the injected owner object, and a null service is logged and treated as "no result".
 */
package app;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import ch.melrivel.injection.annotation.scope.ApplicationScoped;
import ch.melrivel.issuing.walletapp.model.AuthenticationResponse;
import ch.melrivel.issuing.walletapp.model.ClientCategory;
import ch.melrivel.payment.business.securitylibrary.network.auth.token.TokenStatus;
import ch.melrivel.scheme.sdk.model.Experiment;
import ch.melrivel.walletapp.lib.commons.errors.ModuleError;
import ch.melrivel.walletapp.lib.commons.exceptions.AbstractModuleException;
import ch.melrivel.walletapp.lib.modules.remoteconfiguration.RemoteConfigurationException;

import javax.inject.Inject;

@ApplicationScoped
public class RemoteConfigurationServiceHelper implements RemoteConfigurationCallback, AuthManager {

	/**
	 * Mixed with each character's index while decoding characters from encodedStrings.
	 */
	public static long stringKey = -5270627876325178136L;
	public static char[] encodedStrings = {'\u7468', '\ub087', '\ufdb7', '\u3ada', '\u67db', '\uacf4', '\ue91b', '\u1602',
			'\u533c', '\u9847', '\uc57d', '\u019d'};

	private final Object serviceOwner;
	private final ExperimentCallback experimentCallback;

	private final PreferenceDelegate preferenceDelegate;

	/**
	 * Starts false and only onRemoteConfigurationSuccess sets it; fetchExperiment refuses lookups
	 * while it is false.
	 */
	private boolean remoteConfigurationUpdated;

	@Inject
	public RemoteConfigurationServiceHelper(Object serviceOwner, ExperimentCallback experimentCallback, PreferenceDelegate preferenceDelegate) {
		this.serviceOwner = serviceOwner;
		this.experimentCallback = experimentCallback;
		this.preferenceDelegate = preferenceDelegate;
	}

	private void refreshConfiguration() {
        RemoteConfigurationService service = getRemoteConfigurationService();
        // A missing service only logs a warning, and a refresh failure is logged rather than
        // propagated, so callers never see either problem.
        boolean serviceMatches = service != null;
        if (serviceMatches) {
            try {
                service.refreshConfiguration(this);
            } catch (RemoteConfigurationException e) {
				Logger.error("business", e, new Object[]{"Failed to remoteConfigurationService.refreshConfiguration"});
			}
        } else {
			Logger.warn("business", "RemoteConfigurationService is null");
		}
    }

	public final Experiment getExperiment() {
		// the experiment name is kept encoded and decoded on demand
		long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
		Object[] decoded = new Object[1];
		// Offset is one minus the sign of the timeout: a positive timeout gives 0, zero gives 1.
		// getDefaultSize(0, 0) returns 0, so length is 12, which with offset 0 spans the whole
		// array.
		decodeString(1 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1),
				(char) (29710 - (ViewConfiguration.getScrollBarFadeDuration() >> 16)),
				View.getDefaultSize(0, 0) + 12, decoded);
		// Goes through loadExperiment, so the experiment callback is notified when a value is
		// found.
		return loadExperiment(((String) decoded[0]).intern());
	}

	public final String getPaymentSuccessAnimationConfiguration() {
		Experiment experiment = fetchExperiment("PaymentSuccessAnimation");
		// Null both when the experiment is absent and when no refresh has succeeded yet.
		return experiment == null ? null : experiment._configuration;
	}

	public final boolean isPaymentSuccessAnimationEnabled() {
		return isEnabled("PaymentSuccessAnimation");
	}

	public final boolean isTenorGifDisabled() {
		return isEnabled("DisableTenorGif");
	}

	public final boolean isGiftWrappingDisabled() {
		return isEnabled("DisableGiftWrapping");
	}

	public final boolean isVoucherButtonInP2pGift() {
		return isEnabled("VoucherButtonInP2pGift");
	}

	public final boolean isRlAtMelrivel() {
		return isEnabled("RLAtMelrivel");
	}

	public final String getVoucherButtonInP2pGiftConfiguration() {
		Experiment experiment = fetchExperiment("VoucherButtonInP2pGift");
		return experiment == null ? null : experiment._configuration;
	}

	/**
	 * Unlike fetchExperiment, this does not wait for a successful refresh; a null service yields
	 * false.
	 */
	private boolean isEnabled(String key) {
		RemoteConfigurationService service = getRemoteConfigurationService();
		boolean serviceMatches = service != null;
		if (serviceMatches) {
			return service.isExperimentEnabled(key);
		} else {
			Logger.warn("business", "RemoteConfigurationService is null");
			return false;
		}
	}

	@Override
	public final void onRemoteConfigurationSuccess() {
		Logger.debug("business", "RemoteConfigurationServiceHelper#onRemoteConfigurationSuccess");
		// Set before persisting so later experiment lookups are allowed even if the preference
		// writes lag.
		this.remoteConfigurationUpdated = true;
		persistFlags();
	}

	/**
	 * Marks both a received update and the user as onboarded; each key is written through its own
	 * edit.
	 */
	private void persistFlags() {
		PreferenceKey gotRemoteConfigUpdate = PreferenceKey.GotRemoteConfigUpdate.INSTANCE;
		this.preferenceDelegate.preferences.edit().putBoolean(gotRemoteConfigUpdate.key, true).apply();
		PreferenceKey userOnboarded = PreferenceKey.UserOnboarded.INSTANCE;
		this.preferenceDelegate.preferences.edit().putBoolean(userOnboarded.key, true).apply();
	}

	@Override
	public final void onRemoteConfigurationError(ModuleError error) {
		// Errors are only logged, so remoteConfigurationUpdated stays unchanged and experiment
		// lookups keep returning null.
		Logger.error("business", error, new Object[]{"RemoteConfigurationServiceHelper#onRemoteConfigurationError silently failing"});
	}

	@Override
	public void onAuthenticationSuccess(AuthenticationResponse authenticationResponse, TokenStatus tokenStatus) {
		// Only a CAT1 category skips the refresh; any other value, including a null category,
		// counts as registered.
		boolean isClientRegistered = !ClientCategory.CAT1.equals(authenticationResponse.category);
		if (isClientRegistered) {
			refreshConfiguration();
		} else {
			Logger.debug("business", "User is not yet onboarded, remote configuration will not be updated");
		}
	}

	@Override
	public void onAuthenticationError(Throwable t) {
		// The refresh runs even after a failed authentication.
		refreshConfiguration();
	}

	@Override
	public void onAuthenticationCompleted() {
		refreshConfiguration();
	}

	private Experiment fetchExperiment(String name) {
		// Guard keeps experiment lookups from running before the first successful refresh,
		// returning null instead.
		if (!this.remoteConfigurationUpdated) {
			Logger.error("business", "RemoteConfigurationServiceHelper#getExperiment: " + name + " remote configuration was not updated at least once");
			return null;
		}
        RemoteConfigurationService service = getRemoteConfigurationService();
        if (service != null) {
			Experiment experiment = service.getExperiment(name);
			Logger.debug("business", "RemoteConfigurationServiceHelper#getExperiment: " + name + " " + experiment);
			return experiment;
		} else {
			Logger.warn("business", "RemoteConfigurationService is null");
			return null;
		}
	}

	private Experiment loadExperiment(String name) {
		Experiment experiment = fetchExperiment(name);
		// Listener is called only for a found experiment; null results are returned silently.
		if (experiment != null) {
			this.experimentCallback.onExperimentLoaded(experiment);
		}
		return experiment;
	}

	private RemoteConfigurationService getRemoteConfigurationService() {
		try {
			try {
				ModuleContext context;
				try {
					// the owner class is resolved at runtime and its accessor is invoked reflectively
					context = (ModuleContext) ((Class) EncryptedClassLoader.loadClass((char) (android.os.Process.getGidForName("") + 1),
							MotionEvent.axisFromString("") + 41,
							4788 - (android.os.Process.getThreadPriority(0) + 20 >> 6)))
							.getMethod("onMessageChannelReady", null).invoke(this.serviceOwner, null);
				} catch (Throwable e) {
					// Reflection wraps the accessor's own exception, so the cause is rethrown to
					// keep its real type visible to the handlers below.
					Throwable cause = e.getCause();
					if (cause != null) {
						throw cause;
					}
					throw e;
				}
				// Looks up the module stored at index 9 of the shared id table and casts it to the
				// service type.
				return (RemoteConfigurationService) context.moduleManager.getModule(ModuleContext.moduleIds[9]);
			} catch (AbstractModuleException e) {
				Logger.error("business", e, new Object[]{"Failed to get RemoteConfigurationService, this should not have happened!"});
				return null;
			}
		} catch (Throwable undeclared) {
			// Anything other than a module exception escapes unchanged, even checked exceptions.
			throw sneakyThrow(undeclared);
		}
	}

	private static void decodeString(int offset, char mask, int length, Object[] result) {
		String decoded;
		// Index is a shared static, so the lock stops concurrent decodes from corrupting each
		// other's positions.
		synchronized (DecryptionState.lock) {
			char[] chars = new char[length];
			DecryptionState.index = 0;
			while (DecryptionState.index < length) {
				// Each element is XORed with index times the key and with the mask; the long
				// result is cut to its low 16 bits by the char cast.
				chars[DecryptionState.index] = (char) (int) (encodedStrings[DecryptionState.index + offset] ^ DecryptionState.index * stringKey ^ mask);
				DecryptionState.index++;
			}
			decoded = new String(chars);
		}
		result[0] = decoded;
	}

	/**
	 * The cast to T is erased, so the original throwable is thrown unwrapped; the RuntimeException
	 * return type only lets callers write "throw".
	 */
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
