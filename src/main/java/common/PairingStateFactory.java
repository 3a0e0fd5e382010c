/*
 * Holds one BeaconPairingHelperState in a final public field. The constructor is private, so the
 * only way to get an instance is Creator.INSTANCE.create.
 */
package common;

import ch.melrivel.payment.datatransfer.payment.enums.BeaconPairingHelperState;

/**
 * A beacon pairing state as the pairing listener receives it.
 */
public final class PairingStateFactory {
    public final BeaconPairingHelperState state;

    private PairingStateFactory(BeaconPairingHelperState state) {
        this.state = state;
    }

    public static final class Creator {
        public static final Creator INSTANCE = new Creator();

        private Creator() {
        }

        /**
         * The given state is wrapped unchanged, null included, and each call returns a new holder.
         */
        public PairingStateFactory create(BeaconPairingHelperState state) {
            return new PairingStateFactory(state);
        }
    }
}
