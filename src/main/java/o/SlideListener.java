/*
 * Extends ViewListener with two no-argument callbacks, onSlide and onReady.
 */
package o;

public interface SlideListener extends ViewListener {
    void onSlide();

    void onReady();
}
