package common;

import android.content.Context;
import android.content.Intent;

import ch.melrivel.injection.annotation.qualifier.UIContext;
import ch.melrivel.payment.ui.activities.payment.type.PaymentTypePage;
import ch.melrivel.payment.ui.activities.payment.type.PaymentTypesActivity;

import javax.inject.Inject;

/**
 * Builds the screens' intents against the screen's own context (o/IntentFactory.java, whose class
 * name the Kotlin o.IntentFactory holds, is its second copy).
 */
public class BaseIntentHelper {
    public final Context context;

    @Inject
    public BaseIntentHelper(@UIContext Context context) {
        this.context = context;
    }

    /** The payment screen opened on the given page (QR code, beacon ...), not from a top-up. */
    public final Intent createIntent(PaymentTypePage paymentTypePage) {
        Intent intent = new Intent(context, PaymentTypesActivity.class);
        intent.putExtra("PaymentTypesActivity.key_paymentType", paymentTypePage);
        intent.putExtra("PaymentTypesActivity.key_launchedFromTopUp", false);
        return intent;
    }
}
