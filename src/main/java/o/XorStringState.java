package o;

/** The lock and scratch words RegistrationRequestHandler's string decoding shares. */
public final class XorStringState {
    public static final Object lock = new Object();
    public static int key;
    public static int index;
}
