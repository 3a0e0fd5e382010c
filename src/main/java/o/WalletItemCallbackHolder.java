/*
 * Fixes ItemCallback's item type to WalletItem under a shorter nested name.
 */
package o;

import ch.melrivel.walletapp.lib.modules.mobilemarketing.dto.WalletItem;

public interface WalletItemCallbackHolder
{
    interface Callback extends MediaControllerCompatApi24.ItemCallback<WalletItem>
    {
    }
}
