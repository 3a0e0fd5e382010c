package o;

/**
 * Lifecycle controls for a scan.
 */
public interface ScanCallback {


    // -- Methods --

    /**
     * Starts the scan.
     */
    void start();

    /**
     * Stops the scan.
     */
    void stop();

    /**
     * Pauses the scan.
     */
    void pause();

    /**
     * Resumes the scan.
     */
    void resume();

    /**
     * Resets the scan.
     */
    void reset();


}
