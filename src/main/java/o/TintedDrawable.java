package o;

/**
 * What a ResponseValidator is made with beside the backend client and handler; no member is called.
 */
public interface TintedDrawable {
}
