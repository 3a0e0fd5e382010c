/*
 * Builds a file URL by putting the base path of the environment held in the injected settings in
 * front of the relative path that FileUrlBuilder.createUrl derives from the resolution type, asset
 * type and id.
 */
package o;

import ch.melrivel.scheme.sdk.model.AssetType;
import ch.melrivel.scheme.sdk.model.FileResolutionType;
import ch.melrivel.walletapp.lib.commons.exceptions.CommonInvalidArgumentException;

import java.util.UUID;

public final class AssetPathResolver implements FileUrlBuilder {
   private AssetSettings settings;

   public AssetPathResolver(AssetSettings settings) {
      this.settings = settings;
   }

   @Override
   public final String buildUrl(FileResolutionType resolutionType, AssetType assetType, UUID id) throws CommonInvalidArgumentException {
      StringBuilder builder = new StringBuilder();
      // The environment is read from the settings on each call, and no separator is inserted
      // between the base path and the relative part.
      builder.append(this.settings.getEnvironment().getBasePath());
      builder.append(FileUrlBuilder.createUrl(resolutionType, assetType, id));
      return builder.toString();
   }
}
