/*
 * Receives the outcome of loading JalleRiaItem objects: either the loaded list or a ModuleError.
 */
package common;

import ch.melrivel.walletapp.lib.commons.errors.ModuleError;
import ch.melrivel.walletapp.lib.modules.mobilemarketing.dto.JalleRiaItem;

import java.util.List;

public interface JalleRiaCallback {
    void onError(ModuleError moduleError);

    void onItemsLoaded(List<JalleRiaItem> list);
}
