/*
 * Error raised when the mobile configuration could neither be fetched from the backend nor read
 * from local data, with a fixed key and message.
 */
package ch.melrivel.walletapp.lib.modules.mobilemarketing.implementation.errors;

import ch.melrivel.walletapp.lib.commons.errors.ModuleError;

public class InvalidRemoteConfigurationError extends ModuleError {

	private static final long serialVersionUID = 6570360766406604058L;

	public InvalidRemoteConfigurationError() {
		super("RemoteConfigurationModule.errorpkapp_twintlibrary_error_invalid_remote_config",
				"Could not get mobile configuration from BE and local data was not available either");
	}

}
