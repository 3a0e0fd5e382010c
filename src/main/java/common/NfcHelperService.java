package common;

import android.content.Context;
import android.nfc.NfcAdapter;

import ch.melrivel.injection.annotation.qualifier.ApplicationContext;

import javax.inject.Inject;

/**
 * The device's NFC adapter; null on devices without NFC.
 */
public class NfcHelperService {
    public final NfcAdapter nfcAdapter;

    @Inject
    public NfcHelperService(@ApplicationContext Context context) {
        this.nfcAdapter = NfcAdapter.getDefaultAdapter(context);
    }
}
