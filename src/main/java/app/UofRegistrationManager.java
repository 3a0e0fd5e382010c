/*
 * Runs a user-on-file registration that starts from a scanned QR code. It stores the registration
 * response, signs that response's certificate signing request, and hands the resulting request and
 * identity to the attached view. It then polls a status URL until the connection is confirmed,
 * rejected or times out. Mutable fields hold the response, view, connection response, delegate and
 * combined-payment flag across callbacks, and resetState clears most of them after each outcome.
 * The expected order is onQrCodeProcessed, then startCsrSigning or retryCsrSigning, then
 * onConnectionResponse, then monitor or poll-error callbacks; cancellation reports to the delegate
 * given to cancelRegistration.
 */
package app;

import android.net.Uri;
import android.os.Handler;

import ch.melrivel.scheme.sdk.model.MonitorUofRegistrationResponse;
import ch.melrivel.scheme.sdk.model.QrCodeProcessingResponse;
import ch.melrivel.scheme.sdk.model.QrType;
import ch.melrivel.scheme.sdk.model.UofConnectionRegistrationState;
import ch.melrivel.scheme.sdk.model.UofConnectionResponse;
import ch.melrivel.scheme.sdk.model.UofRegistrationOrderState;
import ch.melrivel.scheme.sdk.model.UofRegistrationRequest;
import ch.melrivel.scheme.sdk.model.UofRegistrationResponse;
import ch.melrivel.walletapp.lib.commons.errors.ModuleError;
import ch.melrivel.walletapp.lib.commons.exceptions.AbstractModuleException;
import ch.melrivel.walletapp.lib.modules.backendcommunication.errors.BackendModuleError;
import ch.melrivel.walletapp.lib.modules.operationcontrol.enums.BlockingOperation;
import ch.melrivel.walletapp.lib.modules.useronfile.implementation.errors.UofModuleError;

import o.ClassLookup;
import o.ConnectionStatusDelegate;
import o.ConnectionStatusUpdater;
import o.Logger;
import o.RegistrationRequestHandler;
import o.RtlSpacingHelper;
import o.UofRegistrationCancellationService;

import org.joda.time.DateTime;

public final class UofRegistrationManager implements RegistrationHandler, RegistrationEventListener {

	private final ClientContext context;
	private final CsrSigner signer;
	private final RegistrationPoller<MonitorUofRegistrationResponse> poller;
	/**
	 * removeCallbacksAndMessages(null) is called on this handler in several places and drops
	 * everything queued on it, not only the 30 second timeout posted by scheduleTimeout.
	 */
	private final Handler handler;

	private RegistrationDelegate delegate;
	private UofRegistrationResponse registrationResponse;
	private RegistrationView layout;
	private UofConnectionResponse connectionResponse;
	/**
	 * When true, onTimeout skips the background cancellation call; resetState leaves it untouched,
	 * so only onQrCodeProcessed sets it.
	 */
	private boolean fromCombinedPayment = false;

	public UofRegistrationManager(ClientContext context, CsrSigner signer, RegistrationPoller<MonitorUofRegistrationResponse> poller,
			Handler handler, Uri userOnFileEndpoint) {
		this.context = context;
		this.signer = signer;
		this.poller = poller;
		this.handler = handler;
	}

	@Override
	public void onQrCodeProcessed(QrCodeProcessingResponse response) {
		// Both accepted types reset first so nothing from an earlier registration leaks in; an
		// unrecognised identifier throws before resetState, leaving any registration in progress
		// intact.
		if (response.identifier.equals(QrType.UOF)) {
			resetState();
			registrationResponse = response.uofRegistration;
			this.fromCombinedPayment = false;
		} else if (response.identifier.equals(QrType.PAYMENT_WITH_UOFREGISTRATION)) {
			resetState(); // QR code from combined payment
			registrationResponse = response.combinedPaymentUof.uofRegistration;
			this.fromCombinedPayment = true;
		} else {
			throw new IllegalArgumentException("cannot start registration with a non UOF_REGISTRATION code");
		}
	}

	@Override
	public void startCsrSigning(CertificateValidity csrConfig, Object activityContext, RegistrationView layout) {
		signRegistration(csrConfig, activityContext, layout, true);
	}

	/**
	 * The dates are captured when signing starts. On success the request is built with the stored
	 * order uuid, the identity and request go to the view, and only when notifyOnSuccess is true
	 * is the request sent to the backend with this class as listener, so that onConnectionResponse
	 * or onRegistrationSendError follow. retryCsrSigning passes false.
	 */
	private CsrCallback createCsrCallback(final DateTime creationDate, final DateTime expirationDate, final boolean notifyOnSuccess) {
		return new CsrCallback() {
			@Override
			public void onCsrSigned(String encodedCertificate, String certificateChain) {
				try {
					final UofRegistrationRequest registrationRequest = CsrSigner.createRequest(creationDate, expirationDate,
							registrationResponse.orderUuid, encodedCertificate, certificateChain);

					onSigningComplete(UofRegistrationManager.this, connectionResponse, createUofIdentity(encodedCertificate, certificateChain));
					sendRegistrationRequest(registrationRequest);

					if (notifyOnSuccess) {
						new RegistrationRequestHandler(context.appContext).register(registrationRequest, UofRegistrationManager.this);
					}
				} catch (Throwable thrown) {
					// createUofIdentity declares Throwable, which onCsrSigned cannot declare;
					// sneakyThrow rethrows it unchecked, and the throw keyword keeps the
					// compiler's flow analysis satisfied.
					throw sneakyThrow(thrown);
				}
			}

			@Override
			public void onCsrSigningFailed(AbstractModuleException e) {
				Logger.logWarning(MODULE_TAG, e, "Signing CSR for UOF registration failed");
				// State is not reset here, so the stored response remains and retryCsrSigning can
				// sign again.
				notifyLayoutError(new UofModuleError("pkapp_twintlibrary_uofregistration_csrsigning_impossible", "could not sign CSR", e));
			}
		};
	}

	@Override
	public void cancelRegistration(RegistrationDelegate delegate) {
		// The timeout is cleared before the state check, so even a call that then throws has
		// already stopped the pending timer.
		handler.removeCallbacksAndMessages(null);
		if (registrationResponse == null) {
			throw new IllegalStateException("cannot cancel UOF_REGISTRATION registration, nothing in progress");
		}
		// This replaces any earlier delegate; a null delegate (as passed by onTimeout) makes
		// deliverRegistrationResponse and reportError return without doing anything.
		this.delegate = delegate;
		// The service answers through onOrderStateChanged, onCancelError or onCancelNetworkError.
		new UofRegistrationCancellationService(context.appContext).cancelRegistration(getRegistrationResponse().orderUuid, this);
	}

	@Override
	public void onWindowFocusChanged(FocusEvent focusEvent) {
		new FocusEventSender(context.appContext).onFocusChanged(focusEvent);
	}

	@Override
	public void onConnectionSelected(UofConnectionResponse uofConnectionResponse, ConnectionStatusDelegate selector) {
		new ConnectionStatusUpdater(context.appContext).updateConnectionStatus(uofConnectionResponse, selector);
	}

	@Override
	public void retryCsrSigning(CertificateValidity csrConfig, Object activityContext, RegistrationView layout) {
		signRegistration(csrConfig, activityContext, layout, false);
	}

	@Override
	public void stopRegistration() {
		handler.removeCallbacksAndMessages(null);
		// Ends the registration silently: neither the view nor the delegate is notified.
		resetState();
	}

	private void signRegistration(CertificateValidity csrConfig, Object activityContext, RegistrationView layout, boolean notifyClient) {
		// Without a stored response the error goes straight to the passed layout, because
		// this.layout has not been set yet.
		if (registrationResponse == null) {
			Logger.logWarning(MODULE_TAG, "signRegistrationRequest attempted without valid UofRegistrationResponse.");
			layout.onError(new UofModuleError(".error.generalError", "Cannot sign registration request without valid UofRegistrationResponse"));
			return;
		}
		CertificateValidity config = csrConfig;
		if (csrConfig == null) {
			Logger.logWarning(MODULE_TAG, "Invalid csr configuration, falling back to default");

			// Falls back to the validity dates carried in the registration response itself; both
			// getters are called at once below, so the dates are read before any later reset.
			config = new CertificateValidity() {
				@Override
				public DateTime getCreationDate() {
					return registrationResponse.creationDate;
				}

				@Override
				public DateTime getExpirationDate() {
					return registrationResponse.expirationDate;
				}
			};
		}
		// This view receives every later notification until resetState clears it; each signing
		// attempt replaces it.
		this.layout = layout;
		CsrSigner.signCsr(activityContext, registrationResponse.certificateSigningRequest, config,
				createCsrCallback(config.getCreationDate(), config.getExpirationDate(), notifyClient));
	}

	@Override
	public UofRegistrationResponse getRegistrationResponse() {
		return registrationResponse;
	}

	@Override
	public boolean hasRegistrationInProgress() {
		return registrationResponse != null;
	}

	@Override
	public BlockingOperation getBlockingOperation() {
		return BlockingOperation.UOF_REGISTRATION;
	}

	@Override
	public void onMonitorResponse(Object monitorResponse) {
		// The cast throws ClassCastException if the poller delivers any other type.
		handleMonitorResponse((MonitorUofRegistrationResponse) monitorResponse);
	}

	private void handleMonitorResponse(MonitorUofRegistrationResponse state) {
		// Rebuilds the polling URL from the latest reported state and connection uuid and passes
		// it, with the server's polling interval, to the poller before the state is acted on. For
		// terminal states, handleMonitorState then resets, and resetState stops the poller.
		Object[] baseUriOut = new Object[1];
		decode(63, new int[] { 2079913441, -298719220, -962539611, 1836508837, 168702205, 828940373, 1707283939, -173080730,
				-1250993291, -2016148186, -592997960, -1323865416, 820455266, 1960635944, 336872371, -1612810525,
				1544594621, -1157799662, -1402605788, -234985637, 1291410731, -228099315, 356731724, -1939370441,
				1491366702, -975424453, 716466000, -499173780, 1818470649, -1215933386, -1831739938, 544149062 }, baseUriOut);
		Object[] stateParameterOut = new Object[1];
		decode(8, new int[] { -1067840318, 1706928378, -134079199, -1141393044 }, stateParameterOut);
		Object[] uuidParameterOut = new Object[1];
		decode(17, new int[] { 1936659541, -737694731, -1437453398, -1505260097, -1130435996, -1721551886, 1229383702, -875629962,
				-626723373, -1852337048 }, uuidParameterOut);

		String url = Uri.parse(((String) baseUriOut[0]).intern())
				.buildUpon()
				.appendQueryParameter(((String) stateParameterOut[0]).intern(),
						state.uofConnectionRegistrationState.registrationState.getValue())
				.appendQueryParameter(((String) uuidParameterOut[0]).intern(),
						state.uofConnectionRegistrationState.connection.uofConnectionUuid.toString())
				.build().toString();
		poller.onPollingInterval(url, state.pollingInterval);

		handleMonitorState(state);
	}

	private void handleMonitorState(MonitorUofRegistrationResponse state) {
		Logger.logDebug(MODULE_TAG, "order uuid of notification matches registration in progress");

		// The 30 second timeout is scheduled once in onConnectionResponse and is not renewed here,
		// so a registration still waiting for merchant confirmation after 30 seconds times out.
		switch (state.uofConnectionRegistrationState.registrationState) {
		// Non-terminal states keep polling and the pending timeout.
		case UNKNOWN:
		case WAITING_MERCHANT_CONFIRMATION:
			return;
		case SUCCESSFUL: {
			Logger.logInfo(MODULE_TAG, "uof connection has been successfully registered");
			// Passes the connection stored in onConnectionResponse, not the one inside the monitor
			// response.
			notifyLayoutConnection(connectionResponse);
			resetState();
			return;
		}
		case ERROR: {
			Logger.logInfo(MODULE_TAG, "uof registration cancellation notification received");
			notifyLayoutError(new UofModuleError("pkapp_merchantservice_error_registrationCanceled", "UOF_REGISTRATION registration was cancelled by merchant"));
			resetState();
			return;
		}
		default:
			// Resets without notifying the view.
			Logger.logWarning(MODULE_TAG, "order uuid matches uof registration, but notification not recognized");
			resetState();
		}
	}

	@Override
	public void onBackendPollError(BackendModuleError moduleError) {
		handleBackendPollError(moduleError);
	}

	private void handleBackendPollError(BackendModuleError moduleError) {
		// An error is reported only when both a response and a view are present. The timeout key
		// maps to the timed-out message and any other key to the cancellation message, and both
		// paths reset.
		if (registrationResponse != null) {
			if (layout != null) {
				if (!"NotificationModule.exception.timeout".equals(moduleError.key)) {
					Logger.logWarning(MODULE_TAG, "Polling error, but key not recognized for uof registration");
					notifyLayoutError(new UofModuleError("pkapp_merchantservice_error_registrationCanceled", "UOF_REGISTRATION registration status polling unknown failure", moduleError));
				} else {
					Logger.logError(MODULE_TAG, "Polling timeout error occurred during registration");
					notifyLayoutError(new UofModuleError("pkapp_twintlibrary_uofregistration_error_timedoutedRegistration", "UOF_REGISTRATION registration status polling timed out", moduleError));
				}
				resetState();
			} else {
				Logger.logError(MODULE_TAG, "polling error occurred, no registration in progress");
			}
		} else {
			Logger.logError(MODULE_TAG, "polling error occurred, no registration in progress");
		}
	}

	@Override
	public void onRegistrationSendError(ModuleError moduleError) {
		// Reported to the view before resetState clears it.
		notifyLayoutError(new UofModuleError("pkapp_twintlibrary_uofregistration_error_sendingregistration_failure", "could not send registration request", moduleError));
		resetState();
	}

	@Override
	public void onConnectionResponse(UofConnectionResponse response) {
		// Stores the connection, starts the 30 second timeout and begins observing with initial
		// state UNKNOWN and the connection uuid; later responses arrive at onMonitorResponse or
		// onBackendPollError.
		connectionResponse = response;
		scheduleTimeout();
		Object[] baseUriOut = new Object[1];
		decode(63, new int[] { 2079913441, -298719220, -962539611, 1836508837, 168702205, 828940373, 1707283939, -173080730,
				-1250993291, -2016148186, -592997960, -1323865416, 820455266, 1960635944, 336872371, -1612810525,
				1544594621, -1157799662, -1402605788, -234985637, 1291410731, -228099315, 356731724, -1939370441,
				1491366702, -975424453, 716466000, -499173780, 1818470649, -1215933386, -1831739938, 544149062 }, baseUriOut);
		Object[] stateParameterOut = new Object[1];
		decode(8, new int[] { -1067840318, 1706928378, -134079199, -1141393044 }, stateParameterOut);
		Object[] uuidParameterOut = new Object[1];
		decode(17, new int[] { 1936659541, -737694731, -1437453398, -1505260097, -1130435996, -1721551886, 1229383702, -875629962,
				-626723373, -1852337048 }, uuidParameterOut);

		String url = Uri.parse(((String) baseUriOut[0]).intern())
				.buildUpon()
				.appendQueryParameter(((String) stateParameterOut[0]).intern(), UofConnectionRegistrationState.UNKNOWN.getValue())
				.appendQueryParameter(((String) uuidParameterOut[0]).intern(), connectionResponse.uofConnectionUuid.toString())
				.build().toString();
		poller.startObserving(url, this);
	}

	@Override
	public void onOrderStateChanged(UofRegistrationOrderState orderInfo) {
		Logger.logDebug(MODULE_TAG, "UOF_REGISTRATION registration order state after cancellation:", orderInfo);
		// The delegate receives the response still stored from the QR code; this must happen
		// before resetState, which nulls both the response and the delegate.
		deliverRegistrationResponse(registrationResponse);
		resetState();
	}

	@Override
	public void onCancelError(ModuleError error) {
		// Cancel failures go only to the delegate, and state is kept, so cancelRegistration can be
		// called again.
		reportError(new UofModuleError("pkapp_twintlibrary_uofregistration_cancelation_error_registration_in_progress", "UOF_REGISTRATION Registration still in progress", error));
	}

	@Override
	public void onCancelNetworkError(BackendModuleError moduleError) {
		reportError(new UofModuleError("pkapp_twintlibrary_uofregistration_error_timedoutedRegistration_cancelation_impossible",
				"UOF_REGISTRATION registration cancellation network call failed", moduleError));
	}

	/**
	 * Forwards the identity to that manager's view; the null check there makes this a no-op once
	 * state has been reset.
	 */
	static void onSigningComplete(UofRegistrationManager manager, UofConnectionResponse response, Object uofIdentity) {
		manager.forwardSignedCsr(uofIdentity);
	}

	private void forwardSignedCsr(Object uofIdentity) {
		if (layout != null) {
			layout.onCsrSigned(uofIdentity);
		}
	}

	private void notifyLayoutConnection(UofConnectionResponse uofConnectionResponse) {
		// Clearing the handler first means the timeout cannot fire after a terminal outcome, even
		// when no view is attached.
		handler.removeCallbacksAndMessages(null);
		if (layout == null) {
			return;
		}
		layout.onConnectionResponse(uofConnectionResponse);
	}

	private void notifyLayoutError(ModuleError error) {
		handler.removeCallbacksAndMessages(null);
		if (layout != null) {
			layout.onError(error);
		}
	}

	private void deliverRegistrationResponse(UofRegistrationResponse uofRegistrationResponse) {
		if (delegate == null) {
			return;
		}
		delegate.onResponse(uofRegistrationResponse);
	}

	private void reportError(UofModuleError error) {
		if (delegate == null) {
			return;
		}
		delegate.onError(error);
	}

	private void sendRegistrationRequest(UofRegistrationRequest request) {
		if (layout != null) {
			layout.onRegistrationRequest(request);
		}
	}

	private void scheduleTimeout() {
		// The delay is 30000 ms, that is 30 seconds after the connection response.
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				onTimeout();
			}
		}, 30000L);
	}

	private void onTimeout() {
		Logger.logError(MODULE_TAG, "No update after confirming uof registration received after ", 30000,
				" milliseconds, calling on error on registration delegate and canceling the registration in background.");

		// cancelRegistration runs while registrationResponse is still set, so its state check
		// passes; with a null delegate the cancellation outcome goes nowhere.
		if (!fromCombinedPayment) {
			cancelRegistration(null);
		}

		notifyLayoutError(new UofModuleError("pkapp_twintlibrary_uofregistration_error_timedoutedRegistration", "UOF_REGISTRATION registration status polling timed out"));
		resetState();
	}

	private void resetState() {
		// The poller is stopped before the fields are cleared; the delegate is cleared too, so
		// cancellation results that arrive later are dropped.
		poller.onStopped();
		registrationResponse = null;
		layout = null;
		connectionResponse = null;
		delegate = null;
	}

	private static Object createUofIdentity(final String encodedCertificate, final String certificateChain) throws Throwable {
		try {
			// Loads a class through ClassLookup and constructs it reflectively from the
			// certificate and chain. Reflective construction wraps a constructor failure, for
			// example in InvocationTargetException, so the underlying cause is rethrown when
			// present.
			return ((Class<?>) ClassLookup.classFor((char) 0, 20, 5427))
					.getDeclaredConstructor(String.class, String.class).newInstance(encodedCertificate, certificateChain);
		} catch (Throwable cause) {
			if (cause.getCause() != null) {
				throw cause.getCause();
			} else {
				throw cause;
			}
		}
	}

	// Rethrows any throwable without declaring it.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}

	/**
	 * Eighteen words: decode uses key[0] to key[15] for its rounds and key[16] and key[17] after
	 * them, working on a clone each call.
	 */
	public static int[] keyTable = { -558715068, 503113444, 159120778, -1232749463, 425807206, 611644371,
			826016866, 252755089, -580656525, -1410367867, 1737703676, -424932253, 1344748247,
			1126993477, -1825073087, -1823909033, 1019982803, -630760876 };

	/**
	 * Tag passed to every Logger call in this class.
	 */
	private static String MODULE_TAG = "UserOnFileModule";

	// Decodes an obfuscated string of the given length into out[0].
	private static void decode(int length, int[] data, Object[] out) {
		String result;
		// The loop keeps its counters in static fields of RtlSpacingHelper, so the whole body runs
		// under that class's lock; without it, concurrent calls would overwrite each other's
		// counters.
		synchronized (RtlSpacingHelper.lock) {
			char[] block = new char[4];
			// Each pair of ints yields four chars from their high and low 16 bits. For example, 32
			// ints give 64 chars, trimmed to length 63, and 10 ints give 20, trimmed to 17.
			// data.length must be even because index thirdCounter + 1 is read.
			char[] chars = new char[data.length << 1];
			int[] key = (int[]) keyTable.clone();
			RtlSpacingHelper.thirdCounter = 0;
			while (RtlSpacingHelper.thirdCounter < data.length) {
				block[0] = (char) (data[RtlSpacingHelper.thirdCounter] >> 16);
				block[1] = (char) data[RtlSpacingHelper.thirdCounter];
				block[2] = (char) (data[RtlSpacingHelper.thirdCounter + 1] >> 16);
				block[3] = (char) data[RtlSpacingHelper.thirdCounter + 1];
				RtlSpacingHelper.firstCounter = (block[0] << 16) + block[1];
				RtlSpacingHelper.secondCounter = (block[2] << 16) + block[3];
				RtlSpacingHelper.reverse(key);
				// In each of the 16 rounds the left word is XORed with a key word and passed
				// through mixWord, the result is XORed into the right word, and the two words then
				// swap.
				for (int i = 0; i < 16; i++) {
					RtlSpacingHelper.secondCounter = RtlSpacingHelper.mixWord(RtlSpacingHelper.firstCounter ^= key[i]) ^ RtlSpacingHelper.secondCounter;
					int previous = RtlSpacingHelper.firstCounter;
					RtlSpacingHelper.firstCounter = RtlSpacingHelper.secondCounter;
					RtlSpacingHelper.secondCounter = previous;
				}
				// Undoes the last round's swap, then XORs the words with key[16] and key[17].
				int previous = RtlSpacingHelper.firstCounter;
				RtlSpacingHelper.firstCounter = RtlSpacingHelper.secondCounter;
				RtlSpacingHelper.secondCounter = previous;
				RtlSpacingHelper.secondCounter = previous ^ key[16];
				RtlSpacingHelper.firstCounter ^= key[17];
				int first = RtlSpacingHelper.firstCounter;
				int second = RtlSpacingHelper.secondCounter;
				block[0] = (char) (RtlSpacingHelper.firstCounter >>> 16);
				block[1] = (char) RtlSpacingHelper.firstCounter;
				block[2] = (char) (RtlSpacingHelper.secondCounter >>> 16);
				block[3] = (char) RtlSpacingHelper.secondCounter;
				RtlSpacingHelper.reverse(key);
				chars[RtlSpacingHelper.thirdCounter << 1] = block[0];
				chars[(RtlSpacingHelper.thirdCounter << 1) + 1] = block[1];
				chars[(RtlSpacingHelper.thirdCounter << 1) + 2] = block[2];
				chars[(RtlSpacingHelper.thirdCounter << 1) + 3] = block[3];
				RtlSpacingHelper.thirdCounter += 2;
			}
			// length drops the trailing chars of the last block beyond the wanted string length.
			result = new String(chars, 0, length);
		}
		out[0] = result;
	}

}
