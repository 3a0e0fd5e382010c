/*
 * Exception for a rejected config, with a fixed key and a message that appends the config text; a
 * null config appends the word "null".
 */
package ch.melrivel.walletapp.lib.modules.backendcommunication.exceptions;

public class BackendModuleInvalidConfigException extends BackendModuleException {

    public BackendModuleInvalidConfigException(String config) {
        super("BackendModule.exception.invalidConfig", "The given config is null or invalid: " + config);
    }

    public BackendModuleInvalidConfigException(String config, Throwable e) {
        super("BackendModule.exception.invalidConfig", "The given config is null or invalid: " + config, e);
    }
}
