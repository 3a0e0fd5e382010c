package ch.melrivel.walletapp.lib;

/**
 * Thrown by the library's services when the library cannot serve a call, such as before it has
 * been initialized with a context; the cause says what is wrong.
 */
public class MelrivelLibraryException extends RuntimeException {

    public MelrivelLibraryException(Throwable cause) {
        super(cause);
    }
}
