/*
 * On execute, starts a phone intent for the number in the settings_button_phone_number string
 * resource, using the injected UI context. The intent comes from IntentFactory's static method,
 * not from the stored instance.
 */
package o;

import android.content.Context;
import android.content.Intent;

import ch.bcv.melrivel.R;
import ch.melrivel.injection.annotation.qualifier.UIContext;

import javax.inject.Inject;

public final class PhoneNumberLauncher implements PresenterProvider {
    private Context context;
    private IntentFactory intentFactory;

    @Inject
    public PhoneNumberLauncher(@UIContext Context context, IntentFactory intentFactory) {
        this.context = context;
        this.intentFactory = intentFactory;
    }

    @Override
    public final void execute() {
        this.context.startActivity(IntentFactory.createPhoneIntent(this.context.getString(R.string.settings_button_phone_number)));
    }
}
