/*
 * Callback for a marketing load that reports either the loaded items of type T or a ModuleError.
 */
package o;

import ch.melrivel.walletapp.lib.commons.errors.ModuleError;
import ch.melrivel.walletapp.lib.modules.mobilemarketing.dto.MarketingItem;

import java.util.List;

public interface MarketingCallback<T extends MarketingItem> {
    void onError(ModuleError moduleError);

    void onItemsLoaded(List<T> list);
}
