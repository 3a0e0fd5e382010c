/*
 * Builds Android intents for dialing, texting, emailing, adding a contact, opening the
 * payment-type screen and opening the app's notification settings. Most builders are static. The
 * two instance methods use the injected UI context for the target activity class or for the
 * package name and uid. The builder and listener passed to the constructor are not stored.
 */
package o;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import ch.melrivel.injection.annotation.qualifier.UIContext;
import ch.melrivel.payment.dataaccess.contacts.dto.ContactDetailsDto;
import ch.melrivel.payment.ui.activities.payment.type.PaymentTypePage;
import ch.melrivel.payment.ui.activities.payment.type.PaymentTypesActivity;

import javax.inject.Inject;

public class IntentFactory {
    public final Context context;

    @Inject
    public IntentFactory(@UIContext Context uiContext, IntentBuilder intentBuilder, IntentListener activityFactory) {
        super();
        this.context = uiContext;
    }

    /**
     * Prefixes "tel:", so "123" becomes tel:123; the DIAL action opens the dialer with the number
     * filled in and does not place the call.
     */
    public static Intent dialIntent(String string) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("tel:");
        stringBuilder.append(string);
        string = stringBuilder.toString();
        Intent intent = IntentBuilder.newIntent();
        intent.setAction("android.intent.action.DIAL");
        intent.setData(Uri.parse(string));
        intent.addFlags(268435456);
        return intent;
    }

    /**
     * String.valueOf turns a null recipient into the literal "sms:null"; the body is stored both
     * under the standard text extra and under sms_body.
     */
    public static Intent smsIntent(String string, String string2) {
        Uri uri = Uri.parse("sms:".concat(String.valueOf(string)));
        Intent intent = new Intent("android.intent.action.SENDTO");
        intent.setData(uri);
        intent.putExtra("android.intent.extra.TEXT", string2);
        intent.putExtra("sms_body", string2);
        intent.putExtra("exit_on_sent", true);
        return intent;
    }

    /**
     * The mailto URI carries no address, so recipients come only from the EMAIL extra array, and
     * the chooser is built with no title.
     */
    public static Intent emailIntent(String[] stringArray) {
        Intent intent = IntentBuilder.newIntent();
        intent.setAction("android.intent.action.SENDTO");
        intent.setData(Uri.parse("mailto:"));
        intent.putExtra("android.intent.extra.EMAIL", stringArray);
        return Intent.createChooser(intent, null);
    }

    /**
     * Uses the injected context to target PaymentTypesActivity, and always marks the launch as not
     * coming from top-up.
     */
    public final Intent paymentTypeIntent(PaymentTypePage paymentTypePage) {
        Intent intent = IntentBuilder.newIntent();
        intent.setClass(context, PaymentTypesActivity.class);
        intent.putExtra("PaymentTypesActivity.key_paymentType", paymentTypePage);
        intent.putExtra("PaymentTypesActivity.key_launchedFromTopUp", false);
        return intent;
    }

    /**
     * The INSERT action with the contact directory type opens a new-contact editor, prefilled with
     * the name and phone number from the DTO.
     */
    public static Intent contactIntent(ContactDetailsDto contactDetailsDto) {
        Intent intent = new Intent("android.intent.action.INSERT");
        intent.setType("vnd.android.cursor.dir/contact");
        intent.putExtra("name", contactDetailsDto.displayName);
        intent.putExtra("phone", contactDetailsDto.phoneNumber);
        return intent;
    }

    /**
     * Both branches use the same action; only the extras differ by platform level.
     */
    public final Intent notificationSettingsIntent() {
        Intent intent = new Intent();
        // From API 26 on, the package goes in the standard extra; older levels get the package
        // under "app_package" and the uid under "app_uid".
        if (Build.VERSION.SDK_INT > 25) {
            intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
            intent.putExtra("android.provider.extra.APP_PACKAGE", this.context.getPackageName());
        } else {
            intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
            intent.putExtra("app_package", this.context.getPackageName());
            intent.putExtra("app_uid", this.context.getApplicationInfo().uid);
        }
        return intent;
    }
}
