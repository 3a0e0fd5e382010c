/*
 * Two origins a marketing item can come from: wallet or marketplace.
 */
package ch.melrivel.walletapp.lib.modules.mobilemarketing.dto.enums;

public enum MarketingItemSource {
    WALLET, MARKETPLACE
}
