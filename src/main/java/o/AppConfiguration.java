package o;

/**
 * The app's build and environment configuration (o.AppConfigurationImpl implements it).
 */
public interface AppConfiguration {
    /** The app's version code. */
    int getVersionCode();
}
