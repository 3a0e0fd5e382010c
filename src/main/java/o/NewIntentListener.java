/*
 * Extends the AppCompatImageButton interface with an onNewIntent callback taking no arguments.
 */
package o;

public interface NewIntentListener extends AppCompatImageButton {

    void onNewIntent();
}
