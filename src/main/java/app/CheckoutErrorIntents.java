/*
 * Fills a caller's Intent with extras that mark a result screen as an error, with its title and
 * button text read from string resources through the injected StringResolver.
 */
package app;

import android.content.Context;
import android.content.Intent;

import ch.bcv.melrivel.R;
import ch.melrivel.injection.annotation.qualifier.UIContext;

import javax.inject.Inject;

public class CheckoutErrorIntents {
    public final Context context;
    public final StringResolver stringResolver;

    @Inject
    public CheckoutErrorIntents(@UIContext Context context, StringResolver stringResolver, ActivityNavigator activityNavigator) {
        this.context = context;
        this.stringResolver = stringResolver;
    }

    /**
     * The Intent passed in is changed in place and the same object is returned, so a call can be
     * chained.
     */
    public final Intent addErrorExtras(Intent intent) {
        intent.putExtra("ResultActivityError", true);
        intent.putExtra("ResultActivityTitle", this.stringResolver.getString(R.string.pkapp_registerExpressCheckoutUnsuccessful_text_message));
        intent.putExtra("ResultActivityButton", this.stringResolver.getString(R.string.pkapp_registerExpressCheckoutUnsuccessful_button_ok));
        // 32 << 20 is 0x02000000; setFlags replaces any flags already on the intent instead of
        // adding to them.
        intent.setFlags(32 << 20);
        return intent;
    }
}
