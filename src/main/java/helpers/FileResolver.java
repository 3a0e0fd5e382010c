package helpers;

import ch.melrivel.scheme.sdk.model.AssetType;
import ch.melrivel.scheme.sdk.model.FileResolutionType;
import ch.melrivel.walletapp.lib.commons.exceptions.CommonInvalidArgumentException;

import java.util.UUID;

import o.FileUrlBuilder;

/**
 * The library's asset path helper under the name the payment module calls it; FileUrlBuilder
 * builds the path.
 */
public final class FileResolver {

    private FileResolver() {
    }

    public static String resolveAsset(FileResolutionType density, AssetType assetType, UUID uuid) throws CommonInvalidArgumentException {
        return FileUrlBuilder.createUrl(density, assetType, uuid);
    }
}
