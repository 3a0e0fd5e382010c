/*
 * Builds the relative path of a file-content request from a resolution, an asset type and a UUID.
 * A static default rejects null arguments, and implementers supply their own builder method.
 */
package o;

import ch.melrivel.scheme.sdk.model.AssetType;
import ch.melrivel.scheme.sdk.model.FileResolutionType;
import ch.melrivel.walletapp.lib.commons.exceptions.AbstractModuleException;
import ch.melrivel.walletapp.lib.commons.exceptions.CommonInvalidArgumentException;

import java.util.UUID;

public interface FileUrlBuilder {
    static String createUrl(FileResolutionType density, AssetType assetType, UUID uuid) throws CommonInvalidArgumentException {
        String string;
        // Arguments are checked in the order density, asset type, uuid, so only the first null one
        // is named in the exception message.
        if (density == null) {
            String str = "density";
            string = AbstractModuleException.nullArgumentMessage(str);
            throw new CommonInvalidArgumentException(string);
        }
        if (assetType == null) {
            string = "assetType";
            string = AbstractModuleException.nullArgumentMessage(string);
            throw new CommonInvalidArgumentException(string);
        }
        if (uuid == null) {
            string = "uuid";
            string = AbstractModuleException.nullArgumentMessage(string);
            throw new CommonInvalidArgumentException(string);
        }
        // Positional indices reorder the arguments: the UUID fills the path segment, the asset
        // type the format value and the density the resolution value, each in its string form.
        return String.format("smartphone/file/v5/files/%1$s/content?format=%2$s&resolution=%3$s", new Object[]{uuid, assetType, density});
    }

    String buildUrl(FileResolutionType density, AssetType assetType, UUID uuid) throws CommonInvalidArgumentException;
}
