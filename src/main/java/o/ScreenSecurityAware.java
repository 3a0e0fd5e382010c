package o;

/**
 * A screen that the screenshot controller may secure (no screenshots, no recents preview) and
 * mark with a watermark in debug builds.
 */
public interface ScreenSecurityAware {
    boolean shouldSecure();

    /** The debug watermark; null adds none. */
    default String getWatermarkText() {
        return null;
    }
}
