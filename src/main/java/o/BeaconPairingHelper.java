package o;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import ch.melrivel.injection.annotation.scope.ApplicationScoped;
import ch.melrivel.payment.datatransfer.constants.PaymentTrigger;
import ch.melrivel.payment.datatransfer.payment.enums.BeaconPairingHelperState;

import common.PairingStateFactory;

import javax.inject.Inject;

/**
 * Beacon pairing as the screens drive it: whether pairing is enabled, what triggers it, and the
 * pairing states, which the listener publishes for the screens' presenters.
 */
@ApplicationScoped
public class BeaconPairingHelper {
    public interface Listener {
        void onStateChanged(PairingStateFactory event);
    }

    private final MutableLiveData<BeaconPairingHelperState> state = new MutableLiveData<>();
    public Listener listener = event -> state.postValue(event.state);
    public PaymentTrigger pairingTrigger = PaymentTrigger.THRESHOLD;
    public boolean pairingEnabled;

    @Inject
    public BeaconPairingHelper() {
    }

    public void setPairingEnabled(boolean enabled) {
        pairingEnabled = enabled;
    }

    public LiveData<BeaconPairingHelperState> getState() {
        return state;
    }
}
