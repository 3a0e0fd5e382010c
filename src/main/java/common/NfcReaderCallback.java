package common;

import android.nfc.NfcAdapter;
import android.nfc.Tag;

/**
 * The reader-mode callback of the screens in front: reader mode keeps tags from being dispatched to
 * other apps while the app is used, and the tags it reads are not used.
 */
public class NfcReaderCallback implements NfcAdapter.ReaderCallback {
    @Override
    public void onTagDiscovered(Tag tag) {
    }
}
