package o;

/**
 * Holds the system UI to hide.
 */
public class SystemUiController {
    public SystemUi systemUi;

    public interface SystemUi {
        void hideSystemUi();
    }
}
