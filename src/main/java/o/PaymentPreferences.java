/*
 * Holds the SharedPreferences it is given in one public final field, with no accessors.
 */
package o;

import android.content.SharedPreferences;

/** The payment settings' preference file. */
public final class PaymentPreferences {
    public final SharedPreferences sharedPreferences;

    public PaymentPreferences(SharedPreferences sharedPreferences) {
        this.sharedPreferences = sharedPreferences;
    }
}
