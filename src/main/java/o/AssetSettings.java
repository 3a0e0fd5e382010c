package o;

import app.BaseUrlResolver;
import ch.melrivel.issuing.walletapp.common.BaseUrlType;

/**
 * The settings o.AssetPathResolver reads: the environment whose base path the relative asset paths
 * (FileUrlBuilder.createUrl) are resolved against.
 */
public interface AssetSettings {
    Environment getEnvironment();

    interface Environment {
        /** Ends with a slash, as the relative paths start without one. */
        String getBasePath();
    }

    /** The scheme backend's files. */
    static AssetSettings scheme(BaseUrlResolver baseUrls) {
        Environment environment = () -> baseUrls.baseUrl(BaseUrlType.SCHEME).replaceAll("/+$", "") + "/";
        return () -> environment;
    }
}
