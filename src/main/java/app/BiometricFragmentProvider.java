/*
 * Declares one accessor that hands out a BiometricFragment.
 */
package app;

import androidx.biometric.BiometricFragment;

public interface BiometricFragmentProvider {
    BiometricFragment getBiometricFragment();
}
