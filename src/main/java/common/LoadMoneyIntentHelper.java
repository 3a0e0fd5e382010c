package common;

import android.content.Context;
import android.content.Intent;

import app.AppContextWrapper;

import ch.melrivel.injection.annotation.qualifier.UIContext;

import javax.inject.Inject;

import o.ResultActivity;

/**
 * The context the load-money screens start their next screens from, and the texts they put in
 * those intents.
 */
public class LoadMoneyIntentHelper {
    public final Context context;
    public final AppContextWrapper contextWrapper;

    @Inject
    public LoadMoneyIntentHelper(@UIContext Context context, AppContextWrapper contextWrapper) {
        this.context = context;
        this.contextWrapper = contextWrapper;
    }

    /** The result screen after the QR bill was sent by e-mail (loading by IBAN). */
    public Intent createIbanLoadedSuccessIntent() {
        Intent intent = new Intent(context, ResultActivity.class);
        intent.putExtra("ResultActivityTitle", contextWrapper.getString(ch.bcv.melrivel.R.string.pkapp_topUpCreditPaymentEmail_text_sent));
        intent.putExtra("ResultActivityButton", contextWrapper.getString(ch.bcv.melrivel.R.string.pkapp_commonScannerTopupSuccessScreen_button_confirm));
        intent.putExtra("ResultActivityAnalyticsScreenName", "/topUpCreditPaymentEmail/success");
        return intent;
    }
}
