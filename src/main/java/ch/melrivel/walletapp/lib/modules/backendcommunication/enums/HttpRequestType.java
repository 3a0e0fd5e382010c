package ch.melrivel.walletapp.lib.modules.backendcommunication.enums;

/**
 * The HTTP method of a backend request.
 */
public enum HttpRequestType {
    GET,
    POST,
    PUT,
    DELETE
}
