/*
 * Builds logo and banner file URLs for a loyalty item from a resolution type and a UUID. Argument
 * errors from the shared URL builder are rethrown as the loyalty module's invalid-argument
 * exception.
 */
package o;

import ch.melrivel.scheme.sdk.model.AssetType;
import ch.melrivel.scheme.sdk.model.FileResolutionType;
import ch.melrivel.walletapp.lib.commons.exceptions.CommonInvalidArgumentException;
import ch.melrivel.walletapp.lib.modules.loyalty.LoyaltyModuleException;
import ch.melrivel.walletapp.lib.modules.loyalty.implementation.exceptions.LoyaltyInvalidArgumentException;

import java.util.UUID;

public final class LoyaltyAssetResolver {
    public static String getLogo(FileResolutionType fileResolutionType, UUID uuid) throws LoyaltyModuleException {
        try {
            // Both methods use the same builder and differ only in the asset type passed.
            return FileUrlBuilder.createUrl(fileResolutionType, AssetType.LOGO, uuid);
        } catch (CommonInvalidArgumentException e) {
            // The original exception is kept as the cause.
            throw new LoyaltyInvalidArgumentException(e);
        }
    }

    public static String getBanner(FileResolutionType fileResolutionType, UUID uuid) throws LoyaltyModuleException {
        try {
            return FileUrlBuilder.createUrl(fileResolutionType, AssetType.BANNER, uuid);
        } catch (CommonInvalidArgumentException e) {
            throw new LoyaltyInvalidArgumentException(e);
        }
    }
}
