/*
 * Callback interface for backend results: one method receives an error, and the others receive a
 * beacon entry or merchant information.
 */
package app;

import ch.melrivel.blepairing.BeaconEntry;
import ch.melrivel.scheme.sdk.model.MerchantInformationResponse;
import ch.melrivel.walletapp.lib.modules.backendcommunication.errors.BackendModuleError;

interface BackendResponseListener {
    void onBackendError(BackendModuleError error);

    void onBeaconEntry(BeaconEntry beaconEntry);

    void onMerchantInformation(MerchantInformationResponse merchantInfo);
}
