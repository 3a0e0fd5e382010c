package app;

import o.BiometricFragment;

/**
 * Supplies the BiometricFragment to whoever needs to show it.
 */
public interface BiometricFragmentProvider {
    BiometricFragment getBiometricFragment();
}
