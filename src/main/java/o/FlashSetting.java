package o;

/**
 * The flash setting that a preference change may switch.
 */
public class FlashSetting {
}
